package bridge;

/**
 * The page side of the web-message bridge.
 */
public final class EventBridge {

    /**
     * Receives the value of an outcome.
     */
    public interface Callback {
        void onResult(String value);
    }
}
