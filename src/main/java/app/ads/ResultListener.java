package app.ads;

/**
 * Told how a future ended: its value on success, its cause on failure or cancellation.
 */
public interface ResultListener {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
