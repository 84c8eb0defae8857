package app.ads;

/**
 * Reports a caught throwable with a message naming where it was caught, either always or sampled
 * at the given rate.
 */
public interface ErrorLogger {
    void log(Throwable throwable, String message, float sampleRate);

    void log(Throwable throwable, String message);
}
