package app.analytics2;

/**
 * The process's main-thread checker, set when the engine is built, before any of its components.
 */
public final class EventBridgeHolder {
    public static volatile MainThreadChecker bridge;

    private EventBridgeHolder() {
    }
}
