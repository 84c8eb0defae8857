package app.ads;

/**
 * Why a request through the services app's ad request service failed: status 1 when the service
 * cannot be reached or its call fails, 2 when the connector was already used for the other kind of
 * request (RemoteServiceConnector2).
 */
public final class RemoteServiceException extends Exception {
    public final int status;

    public RemoteServiceException(int status) {
        super("Remote ad request service failed, status " + status);
        this.status = status;
    }
}
