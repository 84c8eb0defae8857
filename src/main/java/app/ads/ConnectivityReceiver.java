/*
 * Turns every broadcast it receives into a connectivity-change notification for its owning
 * ConnectivityMonitor, without inspecting the context or intent.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public final ConnectivityMonitor owner;

    public ConnectivityReceiver(ConnectivityMonitor owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ConnectivityMonitor.onConnectivityChanged(this.owner);
    }
}
