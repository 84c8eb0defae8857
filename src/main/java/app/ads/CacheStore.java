package app.ads;

/** What one {@link CachedResourceLoader} learned about the cache: the cache key of its request. */
public final class CacheStore {
    public volatile Object cacheKey;
}
