package app.ads;

/** Told how long the click-signal engine's loading steps took, each from its start in wall-clock milliseconds. */
public interface RequestTimer {
    /** A load ended at the given position (a failure code or step) with a short description. */
    void onRequestFinished(int position, long startMillis, String extra);

    /** One loading step completed. */
    void onStepCompleted(int step, long startMillis);
}
