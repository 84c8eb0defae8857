/*
 * Tracks the capabilities of the device's default network and reports its transport as a number.
 * On API 24 and above it registers a NetworkCallback bound to this tracker, and setCapabilities
 * stores values into the shared field. getTransportType reads the field under a class-wide lock
 * and maps VPN to 2, Wi-Fi to 1 and cellular to 0. Any other transport, or having no capabilities
 * yet, gives -1.
 */
package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;

public final class NetworkTransportTracker {
    public NetworkCapabilities capabilities;

    public NetworkTransportTracker(ConnectivityManager connectivityManager) {
        // With no manager, or below API 24 where registerDefaultNetworkCallback is unavailable, no
        // callback is registered, and getTransportType keeps returning -1.
        if (connectivityManager == null || Build.VERSION.SDK_INT < 24) {
            return;
        }
        try {
            connectivityManager.registerDefaultNetworkCallback(new NetworkCallback(this));
        } catch (RuntimeException e) {
            // A failed registration clears the capabilities under the same class lock that
            // getTransportType uses.
            synchronized (NetworkTransportTracker.class) {
                this.capabilities = null;
            }
        }
    }

    public static void setCapabilities(NetworkTransportTracker tracker, NetworkCapabilities networkCapabilities) {
        tracker.capabilities = networkCapabilities;
    }

    /**
     * Returns null for a null context, so callers must check the result before using it.
     */
    public static NetworkTransportTracker create(Context context) {
        if (context != null) {
            return new NetworkTransportTracker((ConnectivityManager) context.getSystemService("connectivity"));
        }
        return null;
    }

    public final long getTransportType() {
        synchronized (NetworkTransportTracker.class) {
            NetworkCapabilities networkCapabilities = this.capabilities;
            if (networkCapabilities != null) {
                // The order of checks sets priority: a network that has both VPN and Wi-Fi
                // transports reports 2, not 1.
                if (networkCapabilities.hasTransport(4)) {
                    return 2L;
                }
                if (this.capabilities.hasTransport(1)) {
                    return 1L;
                }
                if (this.capabilities.hasTransport(0)) {
                    return 0L;
                }
            }
            return -1L;
        }
    }

    public final NetworkCapabilities getCapabilities() {
        return this.capabilities;
    }
}
