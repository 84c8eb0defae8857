package app.ads;

import app.common.ServiceClient;
import zenririx.ConnectionResult;

/**
 * Listener that sets an error on the {@link DelegatingFuture} when
 * the service connection fails.
 */
public final class ConnectionFailureListener implements ServiceClient.ResultListener {

    public final DelegatingFuture resultCallback;

    public ConnectionFailureListener(
            final ConnectionOwner casCaller,
            final DelegatingFuture resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onConnectionFailed(final ConnectionResult connectionResult) {
        resultCallback.setException(
                new RuntimeException("Connection failed."));
    }

}  // END CLASS
