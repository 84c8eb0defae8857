package app.ads;

import android.content.Context;
import android.os.Handler;

/**
 * Keeps the application context rather than the given one, so an Activity is not retained.
 */
public final class ConnectivityMonitor {
    public final Context appContext;
    public final ConnectivityReceiver receiver;

    public ConnectivityMonitor(Context context, Handler handler, ConnectivityListener connectivityListener) {
        this.appContext = context.getApplicationContext();
        this.receiver = new ConnectivityReceiver(this, handler, connectivityListener);
    }
}
