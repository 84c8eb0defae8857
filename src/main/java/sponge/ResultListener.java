package sponge;

/** Told the parsed result of a queued network request. */
public interface ResultListener {
    void onResult(Object result);
}
