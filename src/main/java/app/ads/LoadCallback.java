package app.ads;

/**
 * Told once whether a web view loaded.
 */
public interface LoadCallback {
    void onSuccess();

    void onError(ViewError error);
}
