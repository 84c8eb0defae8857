/*
 * Links a connectivity receiver to a listener and delivers each change notification on the
 * supplied handler's thread rather than the caller's.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;

public final class ConnectivityMonitor {
    public final Context appContext;
    public final ConnectivityReceiver receiver;
    public final Handler handler;
    public final ConnectivityListener listener;

    public ConnectivityMonitor(Context context, Handler handler, ConnectivityListener connectivityListener) {
        // Keeps the application context so the monitor does not hold a shorter-lived context.
        this.appContext = context.getApplicationContext();
        this.handler = handler;
        this.listener = connectivityListener;
        // The receiver is given this monitor only after every other field is assigned.
        this.receiver = new ConnectivityReceiver(this);
    }

    /** Tells the monitor's listener of the change on the monitor's handler. */
    public static void onConnectivityChanged(ConnectivityMonitor monitor) {
        monitor.handler.post(monitor.listener::onConnectivityChanged);
    }
}
