package app.ads;

/**
 * What one {@link CachedResourceLoader} learned about the cache: the cache key of its request and
 * whether the request was answered from the cache.
 */
public final class CacheStore {
    public volatile Object cacheKey;
    public volatile boolean cacheHit;
}
