package app.ads;

import java.util.concurrent.Executor;

public final class ChainedLoader implements ChainStep {

    public final ResultListener exceptionHandler = new CacheHitCallback(this);

    public final CacheDataSource dataSource;
    public final Executor executor;

    public ChainedLoader(CacheDataSource cacheDataSource, Executor executor) {
        this.dataSource = cacheDataSource;
        this.executor = executor;
    }

    @Override // app.ads.ChainStep
    public final Object getCacheKey() {
        return null;
    }

    @Override // app.ads.ChainStep
    public final ListenableFuture fetch(TokenConfigPair pair, ViewRefsKey key, Object obj) {
        return fetchChain(pair, key, null);
    }

    public final ListenableFuture fetchChain(final TokenConfigPair pair, final ViewRefsKey key, final LoadContext loadContext) {
        return FutureUtil.catchingAsync(FutureUtil.transformAsync(ChainableFuture.from(new CachedLoader(this.dataSource, loadContext, this.executor).load()), new FutureTransformer() {
            @Override // app.ads.FutureTransformer
            public final ListenableFuture apply(Object obj) {
                return ChainedLoader.this.buildChain(loadContext, (RequestHolder2) obj);
            }
        }, this.executor), Exception.class, new FailureFallback(this), this.executor);
    }

    public final ListenableFuture buildChain(LoadContext loadContext, RequestHolder2 holder) {
        ListenableFuture lifecycle;
        ConfigData config = holder.config;
        PackageRequest request = holder.request;
        AdLoadState loadState = null;
        if (config != null) {
            loadState = this.dataSource.readState(config);
        }
        if (config == null) {
            lifecycle = FutureUtil.immediateFuture(null);
        } else {
            if (!(loadState == null || request == null)) {
                FutureUtil.addCallback(loadContext.getSource().getSink(request), this.exceptionHandler, this.executor);
            }
            lifecycle = FutureUtil.immediateFuture(new ViewRefs(config, request, loadState));
        }
        return lifecycle;
    }
}
