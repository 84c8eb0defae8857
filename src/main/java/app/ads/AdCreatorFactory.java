/*
 * Builds a new BaseAdView on every get() call. Five of its six inputs come from the injected
 * providers' get(), each cast to the type the constructor expects. The version instead comes from
 * casting clientProvider itself to SessionSupplier and calling getTyped.
 */
package app.ads;

import android.content.Context;

public final class AdCreatorFactory implements Provider3 {
    public final Provider2 configProvider;
    public final Provider2 contextProvider;
    public final Provider2 adUnitIdProvider;
    public final Provider2 requestProvider;
    public final Provider2 signalsProvider;
    public final Provider2 clientProvider;

    public AdCreatorFactory(Provider2 configProvider, Provider2 contextProvider, Provider2 adUnitIdProvider, Provider2 requestProvider, Provider2 signalsProvider, Provider2 clientProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.adUnitIdProvider = adUnitIdProvider;
        this.requestProvider = requestProvider;
        this.signalsProvider = signalsProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        AppServices config = (AppServices) this.configProvider.get();
        Context context = (Context) this.contextProvider.get();
        String adUnitId = (String) this.adUnitIdProvider.get();
        AdRequestBuilder4 requestBuilder = (AdRequestBuilder4) this.requestProvider.get();
        AdPresenter listener = (AdPresenter) this.signalsProvider.get();
        // clientProvider must itself be a SessionSupplier, or this cast throws ClassCastException.
        VersionInfo version = ((SessionSupplier)this.clientProvider).getTyped();
        // Nothing is cached, so every call yields a distinct view.
        return new BaseAdView(config, context, adUnitId, requestBuilder, listener, version);
    }
}
