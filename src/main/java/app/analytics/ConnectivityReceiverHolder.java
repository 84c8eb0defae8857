/*
 * Listens for broadcasts and, whenever one arrives while the device is online, wakes the API
 * manager of the AnalyticsCore passed to the receiver's constructor; broadcasts received while
 * offline are only logged at debug level.
 */
package app.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectivityReceiverHolder {
    public static final SdkLogger log = SdkLogger.create(ConnectivityReceiverHolder.class.getSimpleName());
    public static SdkLogger getLog() { return log; }
    
    public static class ConnectivityReceiver extends BroadcastReceiver {
        public final AnalyticsCore core;

        public ConnectivityReceiver(AnalyticsCore core) {
            this.core = core;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            getLog().logDebugFormat("onReceive() action=%s ", intent.getAction());
            if (SdkInfo.isOnline(context)) core.getApiManager().wakeUp();
        }
    }
}
