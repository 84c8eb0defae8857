/*
 * Turns foreground changes into message 1 on the connection manager's handler, with the foreground
 * flag as the message object, so the change is handled on that handler's looper.
 */
package app.api.internal;

/**
 * Forwards foreground changed events into the connection manager handler.
 */
public final class ConnectivityForwarder implements ForegroundTracker.ForegroundListener {
    public final ConnectionManager manager;


    public ConnectivityForwarder(ConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onBackgroundStateChanged(boolean foreground) {
        if (foreground) {
            ConnectionManager.getHandler(manager)
                    .sendMessage(ConnectionManager.getHandler(manager)
                            .obtainMessage(1, true));
        } else {
            ConnectionManager.getHandler(manager)
                    .sendMessage(ConnectionManager.getHandler(manager)
                            .obtainMessage(1, false));
        }
    }
}
