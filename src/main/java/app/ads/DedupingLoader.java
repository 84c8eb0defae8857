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
    public final QueuedRequest key;

    /**
     * A future wrapping the loaded item.
     */
    public final ListenableFuture future;

    public boolean reused = false;

    public boolean failed = false;

    public DedupingLoader(AdPool cache, EventQueue queue, QueuedRequest requestKey) {
        this.key = requestKey;
        // Under the lock, the result leaves the queue; if no caller took the future over, it is
        // cached by id and the future yields null, otherwise it yields the result wrapped with its
        // key.
        future = FutureUtil.catching(FutureUtil.transform(queue.submit(requestKey), input -> {
            synchronized (DedupingLoader.this) {
                // failed is set on success too, so once the load settles, findCached returns null
                // either way.
                failed = true;
                AdLoadState result = (AdLoadState) input;
                queue.remove(result);
                if (!reused) {
                    cache.offer(requestKey.getSignals(), result);
                    return null;
                }
                return new PrefetchValue(result, requestKey);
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
    public final synchronized ListenableFuture findCached(QueuedRequest other) {
        if (failed) {
            return null;
        }

        if (reused) {
            return null;
        }

        // Null ids never match, and reused lets at most one caller take the future.
        if (key.getSignals() != null && other.getSignals() != null && key.getSignals().equals(other.getSignals())) {
            reused = true;
            return future;
        }

        return null;
    }
}
