package app.ads;

/** Keeps the cache key a {@link CachedResourceLoader} computed in its cache store. */
public final class CacheKeyCallback implements ResultListener {
    public final CachedResourceLoader loader;

    public CacheKeyCallback(CachedResourceLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onSuccess(Object key) {
        CachedResourceLoader.cacheOf(this.loader).cacheKey = key;
    }

    @Override
    public final void onFailure(Throwable error) {
        AdLog.warn("Failed to get the cache key", error);
    }
}
