package app.ads;

/** Makes the cache key of an ad request and reports a request answered from the cache. */
public interface CacheKeyFactory {
    ListenableFuture cacheHit(PackageRequest request);

    Object cacheKey(PackageRequest request);
}
