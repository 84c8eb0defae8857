package app.core;

/**
 * Told when a web view fails.
 */
public interface WebListener {
    void onError(Outcome outcome);
}
