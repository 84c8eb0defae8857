package app.ads;

/**
 * Tells a listener about the default display, for as long as the listener is registered.
 */
public interface DisplayHelper {
    void register(DisplayListener listener);

    void unregister();
}
