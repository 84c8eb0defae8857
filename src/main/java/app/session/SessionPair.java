package app.session;

import app.api.GoogleApiClient;

/** Holds a connection-failed listener together with its connection bundle. */
public final class SessionPair {
    public final GoogleApiClient.ConnectionFailedListener listener;
    public final GoogleApiClient session;

    /**
     * Both fields are final and assigned once here; neither is checked, so either may be null.
     */
    public SessionPair(GoogleApiClient.ConnectionFailedListener listener, GoogleApiClient session) {
        this.listener = listener;
        this.session = session;
    }
}
