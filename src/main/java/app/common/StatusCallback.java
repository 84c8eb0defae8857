package app.common;

import android.os.Bundle;

import zenririx.ConnectionResult;

/**
 * The outcome of binding a ServiceClient to its service broker: status 0 reports success to the
 * client's connection progress callbacks, any other status reports it as a failed connection.
 */
public final class StatusCallback extends PendingResult {

    public StatusCallback(ServiceClient client, int statusCode, Bundle extras) {
        super(client, statusCode, extras);
    }

    @Override
    public boolean isReady() {
        client.connectionCallbacks.onResult(ConnectionResult.SUCCESS);
        return true;
    }

    @Override
    public void onResult(ConnectionResult connectionResult) {
        client.connectionCallbacks.onResult(connectionResult);
        client.onConnectionFailed(connectionResult);
    }
}
