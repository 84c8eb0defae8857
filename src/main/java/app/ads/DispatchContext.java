package app.ads;

/** The context a deferred dispatch runs in. */
public interface DispatchContext {
}
