package app.ads;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * The default-network callback of a {@link NetworkTransportTracker}: keeps the default network's
 * latest capabilities in the tracker, and none once the network is lost.
 */
public final class NetworkCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkTransportTracker tracker;

    public NetworkCallback(NetworkTransportTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        synchronized (NetworkTransportTracker.class) {
            NetworkTransportTracker.setCapabilities(tracker, capabilities);
        }
    }

    @Override
    public final void onLost(Network network) {
        synchronized (NetworkTransportTracker.class) {
            NetworkTransportTracker.setCapabilities(tracker, null);
        }
    }
}
