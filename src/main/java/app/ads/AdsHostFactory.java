/*
 * Builds one CachedResourceLoader per get() call from twelve injected providers. The constructor
 * only stores the providers. Each get() asks every provider again and casts each result to the
 * type the loader's constructor expects at that position. Java evaluates arguments left to right,
 * so the providers are queried in the same order as the fields. A provider that returns the wrong
 * type makes get() throw ClassCastException before any loader exists.
 */
package app.ads;

import java.util.concurrent.Executor;

/** Factory that provides a new {@link CachedResourceLoader} from its twelve providers, in its constructor's order. */
public final class AdsHostFactory implements Provider3 {
    /**
     * Each field is set once, in the constructor, and never reassigned. Each field's position must
     * match the loader constructor parameter that its value is cast to in get().
     */
    public final Provider2 preloadFetcherProvider;
    public final Provider2 mediaConfigProvider;
    public final Provider2 sessionKeyFetcherProvider;
    public final Provider2 resultListenerProvider;
    public final Provider2 renderStepProvider;
    public final Provider2 cacheStoreProvider;
    public final Provider2 serverResultProvider;
    public final Provider2 cacheKeyFactoryProvider;
    public final Provider2 requestSourceProvider;
    public final Provider2 executorProvider;
    public final Provider2 responseMapperProvider;
    public final Provider2 errorMapperProvider;

    /**
     * Stores the providers without calling them, so nothing is built and no provider runs until
     * get() is called.
     */
    public AdsHostFactory(
            Provider2 preloadFetcherProvider,
            Provider2 mediaConfigProvider,
            Provider2 sessionKeyFetcherProvider,
            Provider2 resultListenerProvider,
            Provider2 renderStepProvider,
            Provider2 cacheStoreProvider,
            Provider2 serverResultProvider,
            Provider2 cacheKeyFactoryProvider,
            Provider2 requestSourceProvider,
            Provider2 executorProvider,
            Provider2 responseMapperProvider,
            Provider2 errorMapperProvider) {
        this.preloadFetcherProvider = preloadFetcherProvider;
        this.mediaConfigProvider = mediaConfigProvider;
        this.sessionKeyFetcherProvider = sessionKeyFetcherProvider;
        this.resultListenerProvider = resultListenerProvider;
        this.renderStepProvider = renderStepProvider;
        this.cacheStoreProvider = cacheStoreProvider;
        this.serverResultProvider = serverResultProvider;
        this.cacheKeyFactoryProvider = cacheKeyFactoryProvider;
        this.requestSourceProvider = requestSourceProvider;
        this.executorProvider = executorProvider;
        this.responseMapperProvider = responseMapperProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public final Object get() {
        // Swapping two providers here or in the constructor fails at runtime, not at compile time.
        // Every provider is typed only as Provider2, so the compiler cannot catch the mistake; the
        // casts catch it only when the types differ.
        return new CachedResourceLoader(
                (PreloadFetcher) preloadFetcherProvider.get(),
                (MediaConfig) mediaConfigProvider.get(),
                (SessionKeyFetcher) sessionKeyFetcherProvider.get(),
                (ResultListener) resultListenerProvider.get(),
                (RenderStep) renderStepProvider.get(),
                (CacheStore) cacheStoreProvider.get(),
                (ServerResult) serverResultProvider.get(),
                (CacheKeyFactory) cacheKeyFactoryProvider.get(),
                (RequestSource) requestSourceProvider.get(),
                (Executor) executorProvider.get(),
                (ResponseMapper) responseMapperProvider.get(),
                (ErrorMapper) errorMapperProvider.get());
    }
}
