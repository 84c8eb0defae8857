package app.ads;

/**
 * The checked failure of a call into a mediation adapter. The adapter's own error, or the
 * RemoteException of the call, is kept as the cause.
 */
public final class JsonTypeException extends Exception {
    public JsonTypeException(Throwable cause) {
        super(cause);
    }
}
