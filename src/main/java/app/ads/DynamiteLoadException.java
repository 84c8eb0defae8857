package app.ads;

/** A remote module's creator class could not be loaded or did not give a binder. */
public final class DynamiteLoadException extends Exception {
    public DynamiteLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
