package app.ads;

/** Told when a {@link ResponseTask} has finished; it gets the task itself. */
public interface ResponseTaskListener {
    void onResult(ResponseTask task);
}
