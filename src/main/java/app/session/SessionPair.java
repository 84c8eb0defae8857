package app.session;

import app.connection.ConnectionBundle;
import app.connection.ConnectionListener;

/** Holds a connection-failed listener together with its connection bundle. */
public final class SessionPair {
    public final ConnectionListener.ConnectionFailedListener listener;
    public final ConnectionBundle session;

    /**
     * Both fields are final and assigned once here; neither is checked, so either may be null.
     */
    public SessionPair(ConnectionListener.ConnectionFailedListener listener, ConnectionBundle session) {
        this.listener = listener;
        this.session = session;
    }
}
