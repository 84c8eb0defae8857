/*
 * Assembles an AdServiceImpl from nineteen injected providers. get reads fourteen of them straight
 * away and wraps the other five (storage, policy, network, clock and logger) with
 * LazyProviders.lazy, passing those on as LazyProvider handles rather than their values. Many
 * providers are used by casting either the provider or its result to a specific type. A binding of
 * the wrong type therefore shows up as a ClassCastException in get, not when the factory is built.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Provider3 {

    public final Provider2 coreComponentsProvider;

    public final Provider2 executorProvider;

    public final Provider2 nativeAdProvider;

    public final Provider2 adCacheProvider;

    public final Provider2 overlayProvider;

    public final Provider2 mediaProvider;

    public final Provider2 settingsProvider;

    public final Provider2 storageProvider;

    public final Provider2 policyProvider;

    public final Provider2 networkProvider;

    public final Provider2 clockProvider;

    public final Provider2 loggerProvider;

    public final Provider2 networkConfigProvider;

    public final Provider2 cacheProvider;

    public final Provider2 sessionProvider;

    public final Provider2 contextProvider;

    public final Provider2 currentHolderProvider;

    public final Provider2 callbackProvider;

    public final Provider2 reservedProvider;

    /**
     * Each argument goes to the field of the same name. All parameters share the type Provider2,
     * so a swapped argument is not caught at compile time and only fails, or yields the wrong
     * object, when get runs.
     */
    public ServiceFactory(
            Provider2 coreComponentsProvider,
            Provider2 executorProvider,
            Provider2 nativeAdProvider,
            Provider2 adCacheProvider,
            Provider2 overlayProvider,
            Provider2 mediaProvider,
            Provider2 settingsProvider,
            Provider2 storageProvider,
            Provider2 policyProvider,
            Provider2 networkProvider,
            Provider2 clockProvider,
            Provider2 loggerProvider,
            Provider2 networkConfigProvider,
            Provider2 cacheProvider,
            Provider2 sessionProvider,
            Provider2 contextProvider,
            Provider2 currentHolderProvider,
            Provider2 callbackProvider,
            Provider2 reservedProvider) {
        this.coreComponentsProvider = coreComponentsProvider;
        this.executorProvider = executorProvider;
        this.nativeAdProvider = nativeAdProvider;
        this.adCacheProvider = adCacheProvider;
        this.overlayProvider = overlayProvider;
        this.mediaProvider = mediaProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
        this.policyProvider = policyProvider;
        this.networkProvider = networkProvider;
        this.clockProvider = clockProvider;
        this.loggerProvider = loggerProvider;
        this.networkConfigProvider = networkConfigProvider;
        this.cacheProvider = cacheProvider;
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
        this.currentHolderProvider = currentHolderProvider;
        this.callbackProvider = callbackProvider;
        this.reservedProvider = reservedProvider;
    }

    @Override
    public final Object get() {
        // Seven providers are cast themselves and then asked for their value through a typed
        // accessor: core components, native ad, overlay, settings, network config, session and
        // context. The rest are read with get() and the result is cast.
        CoreComponents core =
                ((CoreComponentsSupplier) this.coreComponentsProvider).get();
        Executor executor = (Executor) this.executorProvider.get();
        NativeAdHolder nativeadHolder =
                ((NativeAdSource) this.nativeAdProvider).getNativeAd();
        AdCache adCache = (AdCache) this.adCacheProvider.get();
        AdOverlayController overlayHolder =
                ((OverlayControllerSource) this.overlayProvider).get();
        MediaLoader mediaLoader = (MediaLoader) this.mediaProvider.get();
        AdSettings2 settings =
                ((ValidatedProvider) this.settingsProvider).getValidated();
        // Several locals reuse field names, so fields are read through this. Without it, the
        // initializer would refer to the local being declared and would not compile.
        LazyProvider storageProvider =
                LazyProviders.lazy(this.storageProvider);
        LazyProvider policyProvider = LazyProviders.lazy(this.policyProvider);
        LazyProvider networkProvider =
                LazyProviders.lazy(this.networkProvider);
        LazyProvider clockProvider = LazyProviders.lazy(this.clockProvider);
        LazyProvider loggerProvider = LazyProviders.lazy(this.loggerProvider);
        NetworkConfig config =
                ((NetworkConfigSource) this.networkConfigProvider).get();
        // The locals validatedProvider and reservedProvider hold resolved objects, not providers.
        CacheResult validatedProvider =
                (CacheResult) this.cacheProvider.get();
        VersionInfo typed =
                ((SessionSupplier) this.sessionProvider).getTyped();
        Context context = ((ContextHolder) this.contextProvider).getContext();
        CurrentHolder currentHolder =
                (CurrentHolder) this.currentHolderProvider.get();
        CallbackHolder callbackHolder =
                (CallbackHolder) this.callbackProvider.get();
        ReservedHolder2 reservedProvider =
                (ReservedHolder2) this.reservedProvider.get();
        // Values are passed in the order AdServiceImpl's constructor expects, with the five lazy
        // handles after the settings and before the network config.
        return new AdServiceImpl(
                core,
                executor,
                nativeadHolder,
                adCache,
                overlayHolder,
                mediaLoader,
                settings,
                storageProvider,
                policyProvider,
                networkProvider,
                clockProvider,
                loggerProvider,
                config,
                validatedProvider,
                typed,
                context,
                currentHolder,
                callbackHolder,
                reservedProvider);
    }
}
