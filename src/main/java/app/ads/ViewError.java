package app.ads;

/** A view that failed to load, with its error code. */
public final class ViewError extends ErrorWithCode {
    public ViewError(int errorCode, String message) {
        super(errorCode, message);
    }
}
