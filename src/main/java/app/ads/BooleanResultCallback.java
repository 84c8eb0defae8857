package app.ads;

/** Receives a boolean result. */
public interface BooleanResultCallback {
    void onResult(boolean result);
}
