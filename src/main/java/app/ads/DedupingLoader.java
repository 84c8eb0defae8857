package app.ads;

/**
 * Deduplicating loader that wraps a base loader and keeps the resulting
 * listenable future so that a later request with the same id can take it
 * over instead of re-running the loader.
 */
public final class DedupingLoader {

    /**
     * The key that identifies this loaded value.
     */
    public final CacheKey key;

    /**
     * A future wrapping the loaded item.
     */
    public final ListenableFuture future;

    public boolean reused = false;

    public boolean failed = false;

    public DedupingLoader(ResultCache cache, EventQueue queue, CacheKey requestKey) {
        this.key = requestKey;
        // Under the lock, the result leaves the queue; if no caller took the future over, it is
        // cached by id and the future yields null, otherwise it yields the result wrapped with its
        // key.
        future = FutureUtil.catching(FutureUtil.transform(queue.load(requestKey), input -> {
            synchronized (DedupingLoader.this) {
                // failed is set on success too, so once the load settles, findCached returns null
                // either way.
                failed = true;
                LoadResult result = (LoadResult) input;
                queue.remove(result);
                if (!reused) {
                    cache.put(requestKey.getId(), result);
                    return FutureUtil.immediateFuture(null);
                }
                return FutureUtil.immediateFuture(new CachedResult(result, requestKey));
            }
        }, requestKey.getExecutor()), Exception.class, input -> {
            // Errors mark the loader done and are rethrown, so the future still fails.
            synchronized (DedupingLoader.this) {
                failed = true;
            }
            throw (Exception) input;
        }, requestKey.getExecutor());
    }

    public final synchronized void addCallback(ResultListener listener) {

        // Listeners receive values passed through ResultMapper, on the key's executor.
        ListenableFuture unwrapped = FutureUtil.transform(future, ResultMapper.INSTANCE, key.getExecutor());
        FutureUtil.addCallback(unwrapped, listener, key.getExecutor());
    }

    /**
     * @return the shared future, once, if {@code other} has the same id as this loader's key; otherwise {@code null}.
     */
    public final synchronized ListenableFuture findCached(CacheKey other) {
        if (failed) {
            return null;
        }

        if (reused) {
            return null;
        }

        // Null ids never match, and reused lets at most one caller take the future.
        if (key.getId() != null && other.getId() != null && key.getId().equals(other.getId())) {
            reused = true;
            return future;
        }

        return null;
    }
}
