package app.ads;

/**
 * Lifecycle callbacks for a signal handler.
 */
public interface SignalLifecycle {

    /**
     * Called on initialization.
     */
    void onInit();

    /**
     * Called on shutdown.
     */
    void onShutdown();

    /**
     * Called whenever a message is received.
     */
    void onMessage(MetaInfo message);

}  // END INTERFACE
