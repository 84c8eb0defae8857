package app.ads;

/**
 * Listener that sets an error on the {@link DelegatingFuture} when
 * the service connection fails.
 */
public final class ConnectionFailureListener implements ServiceClient.Callbacks.ConnectionFailedListener {

    public final DelegatingFuture resultCallback;

    public ConnectionFailureListener(
            final ServiceConnector casCaller,
            final DelegatingFuture resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onConnectionFailed(final ConnectionStatus.Result connectionResult) {
        resultCallback.setException(
                new RuntimeException("Connection failed."));
    }

}  // END CLASS
