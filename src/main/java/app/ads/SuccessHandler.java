package app.ads;

/** Handles the result of a task. */
public interface SuccessHandler {
    void handle(Object result);
}
