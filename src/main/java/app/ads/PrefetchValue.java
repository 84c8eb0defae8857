package app.ads;

/**
 * A preloaded ad taken over by a caller while its load was still running: the loaded state and
 * the request it was loaded for.
 */
public final class PrefetchValue {
    public final AdLoadState loadState;
    public final QueuedRequest pending;

    public PrefetchValue(AdLoadState loadState, QueuedRequest pending) {
        this.loadState = loadState;
        this.pending = pending;
    }
}
