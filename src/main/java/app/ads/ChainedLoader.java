/*
 * Fetches a cached entry through CachedLoader and turns it into ViewRefs, running every stage on
 * the given executor. Any Exception in the chain is handed to FailureFallback instead of failing
 * the returned future, and cache hits are reported separately, with CacheHitCallback taking their
 * result.
 */
package app.ads;

import java.util.concurrent.Executor;

public final class ChainedLoader implements ChainStep {

    public final ResultListener exceptionHandler = new CacheHitCallback(this);

    public final AdPool dataSource;
    public final Executor executor;

    public ChainedLoader(AdPool cacheDataSource, Executor executor) {
        this.dataSource = cacheDataSource;
        this.executor = executor;
    }

    @Override // app.ads.ChainStep
    public final Object getCacheKey() {
        return null;
    }

    @Override // app.ads.ChainStep
    public final ListenableFuture fetch(TokenConfigPair pair, ComponentBuilderFactory key, Object obj) {
        // The third argument is cast to LoadContext, so any other type throws ClassCastException.
        return fetchChain(pair, key, (LoadContext) obj);
    }

    public final ListenableFuture fetchChain(final TokenConfigPair pair, final ComponentBuilderFactory key, final LoadContext loadContext) {
        return FutureUtil.catchingAsync(FutureUtil.transformAsync(FutureWrapper.from(new CachedLoader(this.dataSource, loadContext, this.executor).loadCache()), new AsyncFunction() {
            @Override // app.ads.AsyncFunction
            public final ListenableFuture apply(Object obj) {
                return ChainedLoader.this.buildChain(loadContext, (RequestHolder2) obj);
            }
        }, this.executor), Exception.class, new FailureFallback(this), this.executor);
    }

    /**
     * A null pool key gives a future of null. Otherwise the pool is polled for that key, a cache
     * hit is reported only when both the polled state and the request are non-null, and ViewRefs
     * wraps the key, the request and the polled state, either of the last two possibly null.
     */
    public final ListenableFuture buildChain(LoadContext loadContext, RequestHolder2 holder) {
        ListenableFuture lifecycle;
        PoolKey config = holder.config;
        PackageRequest request = holder.request;
        AdLoadState loadState = null;
        if (config != null) {
            loadState = this.dataSource.poll(config);
        }
        if (config == null) {
            lifecycle = FutureUtil.immediateFuture(null);
        } else {
            if (!(loadState == null || request == null)) {
                // The hit notification runs on its own; its result goes to exceptionHandler and
                // does not delay the returned future.
                FutureUtil.addCallback(loadContext.getSource().notifyCacheHit(request), this.exceptionHandler, this.executor);
            }
            lifecycle = FutureUtil.immediateFuture(new ViewRefs(config, request, loadState));
        }
        return lifecycle;
    }
}
