package app.ads;

/** Marks in the cache store of a {@link CachedResourceLoader} that its request was answered from the cache. */
public final class CacheHitCallback implements ResultListener {
    public final CachedResourceLoader loader;

    public CacheHitCallback(CachedResourceLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onSuccess(Object result) {
        CachedResourceLoader.cacheOf(this.loader).cacheHit = true;
    }

    @Override
    public final void onFailure(Throwable error) {
        AdLog.warn("Failed to notify the cache hit", error);
    }
}
