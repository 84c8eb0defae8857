/*
 * Looks up the WifiManager once, at construction, through the application context rather than the
 * context passed in.
 */
package app.ads;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Holds the application's {@link WifiManager}.
 */
public final class WifiHelper {

    public final WifiManager wifiManager;

    public WifiHelper(final Context context) {
        this.wifiManager = (WifiManager) context.getApplicationContext()
            .getSystemService(Context.WIFI_SERVICE);
    }
}
