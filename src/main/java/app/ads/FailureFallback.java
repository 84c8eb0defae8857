package app.ads;

/**
 * When the pool lookup of a {@link ChainedLoader} fails, the load goes on as if the pool had no
 * ad: the chain yields no view refs.
 */
public final class FailureFallback implements AsyncFunction {
    public final ChainedLoader loader;

    public FailureFallback(ChainedLoader loader) {
        this.loader = loader;
    }

    @Override
    public final ListenableFuture apply(Object error) {
        AdLog.warn("Pool lookup failed", (Throwable) error);
        return FutureUtil.immediateFuture(null);
    }
}
