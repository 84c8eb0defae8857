package sponge;

/** Told when a queued network request fails. */
public interface ErrorListener {
    void onError(ErrorInfo error);
}
