package app.ads;

/** Fetches the request that carries the signals for a preload pool's configuration (CachedLoader). */
public interface SignalFetcher {
    /** A future of the {@link PackageRequest} built for this configuration. */
    ListenableFuture fetch(AdConfigParcel config);
}
