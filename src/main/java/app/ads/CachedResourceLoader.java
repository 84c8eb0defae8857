/*
 * Builds the asynchronous pipeline that obtains an ad response, either from a preloaded response
 * or from a server transaction, and then renders it. Each stage goes through the dispatcher's
 * newSingleRequest with a KeyRequest label, and the resulting chain is built into a future. A
 * ready server result in pending, when set, replaces the network request. The cache key and cache
 * hit stages attach callbacks that run on the executor, and render failures go to a handler that
 * holds this loader.
 */
package app.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import ads.ServiceLocator;
import ads.client.AdServiceRegistry;
import ads.client.AdErrorParcel;
import ads.client.AdRequestParcel;

public final class CachedResourceLoader {

    public final PreloadFetcher fetcher;

    public final MediaConfig requests;

    public final SessionKeyFetcher dispatcher;

    public final ResultListener listener;

    public final RenderStep fallback;

    public final CacheStore cache;

    /**
     * When non-null, loadFromServer wraps this result in an immediate future instead of issuing a
     * request; setPending can replace it after construction.
     */
    public ServerResult pending;

    public final CacheKeyFactory keyFactory;

    public final RequestSource keyProvider;

    public final Executor executor;

    public final ResponseMapper responseMapper;

    public final ErrorMapper errorMapper;

    public CachedResourceLoader(PreloadFetcher preloadFetcher, MediaConfig mediaConfig, SessionKeyFetcher keyFetcher, ResultListener resultListener, RenderStep renderStep, CacheStore cacheStore, ServerResult serverResult, CacheKeyFactory cacheKeyFactory, RequestSource requestSource, Executor executor2, ResponseMapper mapper, ErrorMapper errorMapper2) {
        this.fetcher = preloadFetcher;
        this.requests = mediaConfig;
        this.dispatcher = keyFetcher;
        this.listener = resultListener;
        this.fallback = renderStep;
        this.cache = cacheStore;
        this.pending = serverResult;
        this.keyFactory = cacheKeyFactory;
        this.keyProvider = requestSource;
        this.executor = executor2;
        this.responseMapper = mapper;
        this.errorMapper = errorMapper2;
    }

    public static CacheStore cacheOf(CachedResourceLoader loader) {
        return loader.cache;
    }

    public final void setPending(ServerResult serverResult) {
        this.pending = serverResult;
    }

    /**
     * Informs the listener first, then returns the same result unchanged.
     */
    public final ServerResult notifyResult(ServerResult serverResult) {
        this.listener.onSuccess(serverResult);
        return serverResult;
    }

    /**
     * A descriptor with either cached field set takes the preloaded path; only when both are null
     * is a new request from keyProvider sent to loadFromServer.
     */
    public final ListenableFuture load() {
        AdRequestParcel adRequestParcel = this.requests.descriptor;
        // Preloaded requests skip the server transaction.
        if (adRequestParcel.cachedResponse != null || adRequestParcel.cachedExtras != null) {
            SessionKeyFetcher keyFetcher = this.dispatcher;
            KeyRequest stage = KeyRequest.PRELOADED_LOADER;
            return keyFetcher.newSingleRequest(stage, this.fetcher.fetch()).build();
        }
        return loadFromServer(this.keyProvider.request());
    }

    public final ListenableFuture loadFromServer(ListenableFuture listenableFuture) {
        FutureChain chain;
        ServerResult serverResult = this.pending;
        // With a pending result, the supplied future is ignored and no request is marked on the
        // event bus.
        if (serverResult != null) {
            SessionKeyFetcher keyFetcher = this.dispatcher;
            KeyRequest stage = KeyRequest.SERVER_TRANSACTION;
            chain = keyFetcher.newSingleRequest(stage, FutureUtil.immediateFuture(serverResult));
        } else {
            ServiceLocator.getEventBus().markRequest();
            FutureChain started = this.dispatcher.newSingleRequest(KeyRequest.SERVER_TRANSACTION, listenableFuture);
            ResponseMapper mapper = this.responseMapper;
            // The request value is cast to PackageRequest before mapping, so a value of any other
            // type fails the chain with ClassCastException.
            chain = started.transformSync(request -> mapper.map((PackageRequest) request));
        }
        return chain.build();
    }

    public final ListenableFuture render(ListenableFuture listenableFuture) {
        FutureChain started = this.dispatcher.newSingleRequest(KeyRequest.RENDERER, listenableFuture);
        RenderFailureHandler failureHandler = new RenderFailureHandler(this);
        // Any Throwable from the renderer stage goes to RenderFailureHandler first, and the render
        // step then transforms either the original value or the handler's recovered value.
        FutureChain handled = started.catching(Throwable.class, failureHandler);
        RenderStep renderStep = this.fallback;
        FutureChain chain = handled.transformSync(renderStep);
        // The timeout applies unless SKIP_RENDER_TIMEOUT is true; its length in seconds comes from
        // RENDER_TIMEOUT_SECONDS, so a value of 5 bounds the chain to 5 seconds.
        if (!((Boolean) AdServiceRegistry.getInstance().get(Flags.SKIP_RENDER_TIMEOUT)).booleanValue()) {
            chain = chain.withTimeout(((Integer) AdServiceRegistry.getInstance().get(Flags.RENDER_TIMEOUT_SECONDS)).intValue(), TimeUnit.SECONDS);
        }
        return chain.build();
    }

    public final AdErrorParcel toError(Throwable th) {
        return ErrorConverter.convert(th, this.errorMapper);
    }

    public final ListenableFuture notifyCacheHit(PackageRequest packageRequest) {
        NamedFuture future = this.dispatcher.newSingleRequest(KeyRequest.NOTIFY_CACHE_HIT, this.keyFactory.cacheHit(packageRequest)).build();
        CacheHitCallback callback = new CacheHitCallback(this);
        // The callback runs on the executor, and the same future is also returned to the caller.
        FutureUtil.addCallback(future, callback, this.executor);
        return future;
    }

    public final CacheStore getCache() {
        return this.cache;
    }

    public final ListenableFuture loadCacheKey(AdConfigParcel config) {
        NamedFuture future = this.dispatcher.newSingleRequest(KeyRequest.GET_CACHE_KEY, this.keyProvider.request()).transformSync(request -> {
            PackageRequest packageRequest = (PackageRequest) request;
            // config is stored in callbackRef before keyFactory derives the key, so the key
            // factory sees it on the request.
            packageRequest.callbackRef = config;
            return this.keyFactory.cacheKey(packageRequest);
        }).build();
        CacheKeyCallback callback = new CacheKeyCallback(this);
        FutureUtil.addCallback(future, callback, this.executor);
        return future;
    }
}
