package app.ads;

/** The JSON value that a request yields once it completes, as a future. */
public interface JsonValue extends ListenableFuture {
}
