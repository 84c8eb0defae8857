package app.ads;

/** Gives the render input of a preloaded ad, for a request that skips the server transaction. */
public interface PreloadFetcher {
    ListenableFuture fetch();
}
