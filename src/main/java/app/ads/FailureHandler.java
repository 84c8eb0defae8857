package app.ads;

/** Told that a task failed. */
public interface FailureHandler {
    void handle();
}
