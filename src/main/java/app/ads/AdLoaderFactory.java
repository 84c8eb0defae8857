/*
 * Builds a new AdLoader on each get call from eight injected providers, fetching every dependency
 * at call time rather than when the factory is built. The config, url and view providers are cast
 * to narrower provider types and read through their own accessors. The rest are read through get,
 * and the result is cast. The casts, not the field names, fix what each provider must return:
 * listenerSupplier supplies the Clock and logSupplier the CacheResult.
 */
package app.ads;

import android.content.Context;
import app.util.Clock;

public final class AdLoaderFactory implements Provider3 {

    public final Provider2 configSupplier;
    public final Provider2 contextSupplier;
    public final Provider2 loaderSupplier;
    public final Provider2 viewSupplier;
    public final Provider2 logSupplier;
    public final Provider2 listenerSupplier;
    public final Provider2 tokenSupplier;
    public final Provider2 urlSupplier;

    public AdLoaderFactory(
            Provider2 loaderSupplier,
            Provider2 configSupplier,
            Provider2 urlSupplier,
            Provider2 tokenSupplier,
            Provider2 contextSupplier,
            Provider2 viewSupplier,
            Provider2 listenerSupplier,
            Provider2 logSupplier) {
        this.loaderSupplier = loaderSupplier;
        this.configSupplier = configSupplier;
        this.urlSupplier = urlSupplier;
        this.tokenSupplier = tokenSupplier;
        this.contextSupplier = contextSupplier;
        this.viewSupplier = viewSupplier;
        this.listenerSupplier = listenerSupplier;
        this.logSupplier = logSupplier;
    }

    @Override
    public final Object get() {
        // A provider of another type fails here with ClassCastException, at get time rather than
        // at construction.
        return new AdLoader(
                (LoaderService) this.loaderSupplier.get(),
                ((SessionSupplier) this.configSupplier).getTyped(),
                ((StringProvider) this.urlSupplier).get(),
                (String) this.tokenSupplier.get(),
                (Context) this.contextSupplier.get(),
                ((ViewInfoProvider) this.viewSupplier).getViewInfo(),
                (Clock) this.listenerSupplier.get(),
                (CacheResult) this.logSupplier.get());
    }
}
