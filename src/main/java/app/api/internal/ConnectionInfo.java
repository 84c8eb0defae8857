package app.api.internal;

import zenririx.ConnectionResult;

/**
 * A connection failure waiting for resolution, with the id of the client that failed.
 */
public final class ConnectionInfo {
    public final ConnectionResult connectionResult;
    public final int clientId;

    public ConnectionInfo(ConnectionResult connectionResult, int clientId) {
        this.connectionResult = connectionResult;
        this.clientId = clientId;
    }

    public ConnectionResult getConnectionResult() {
        return connectionResult;
    }

    public int getClientId() {
        return clientId;
    }
}
