/*
 * Broadcast receiver that runs its pending action when an intent's data names the package
 * com.google.android.gms, then unregisters itself from the stored context.
 */
package app.api.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Waits for the services app to be installed, then runs the action once and unregisters.
 */
public final class PackageAddedReceiver extends BroadcastReceiver {
    public final PendingAction action;
    public Context context;

    public PackageAddedReceiver(PendingAction action) {
        this.action = action;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // Other packages are ignored and the receiver stays registered; an intent with no data
        // compares as null and is also ignored.
        if ("com.google.android.gms".equals(data != null ? data.getSchemeSpecificPart() : null)) {
            action.run();
            unregister();
        }
    }

    /**
     * Synchronized and null-checked, so a repeated call does not unregister again; without
     * setContext it only clears the field.
     */
    public synchronized void unregister() {
        if (context != null) {
            context.unregisterReceiver(this);
        }
        context = null;
    }
}
