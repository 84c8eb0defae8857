package app.ads;

/**
 * Callback that takes one payload and returns nothing.
 */
public interface ValueCallback2 {
    // Runs a callback with a single provided payload and no return value.
    void accept(Object o);
}
