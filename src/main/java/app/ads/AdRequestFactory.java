/*
 * Builds a new BannerAd on each get call from six injected providers: services, context, ad unit
 * id, size, presenter and version info. The factory holds no state apart from the providers, so
 * every call asks each provider again.
 */
package app.ads;

import android.content.Context;

public final class AdRequestFactory implements Provider3 {
    public final Provider2 adUnitProvider;
    public final Provider2 configProvider;
    public final Provider2 contextProvider;
    public final Provider2 presenterProvider;
    public final Provider2 sessionProvider;
    public final Provider2 sizeProvider;

    public AdRequestFactory(Provider2 sessionProvider, Provider2 contextProvider, Provider2 adUnitProvider, Provider2 sizeProvider, Provider2 presenterProvider, Provider2 configProvider) {
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
        this.adUnitProvider = adUnitProvider;
        this.sizeProvider = sizeProvider;
        this.presenterProvider = presenterProvider;
        this.configProvider = configProvider;
    }

    @Override // app.ads.Provider3
    public final Object get() {
        AppServices appServices = (AppServices) this.sessionProvider.get();
        Context context = (Context) this.contextProvider.get();
        String str = (String) this.adUnitProvider.get();
        AdSize adSize = (AdSize) this.sizeProvider.get();
        AdPresenter adPresenter = (AdPresenter) this.presenterProvider.get();
        // This provider is not read through get. It is cast to SessionSupplier and read through
        // getTyped, so it must be a SessionSupplier or the cast fails.
        VersionInfo pair = ((SessionSupplier) this.configProvider).getTyped();
        return new BannerAd(appServices, context, str, adSize, adPresenter, pair);
    }
}
