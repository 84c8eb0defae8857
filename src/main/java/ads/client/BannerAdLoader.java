/*
 * Holds the inputs that AdLoaderBase's three creation hooks need, so that each hook can build the
 * banner's manager without further arguments. All three paths use the same context, size, ad unit
 * and adapter creator.
 */
package ads.client;

import android.content.Context;

import app.ads.CallbackHolder;
import app.ads.ObjectUnwrapper;

/**
 * Creates a banner's ad manager in one of three ways: the client API (code 1), the remote creator
 * with type 1, or a local LiteAdManager.
 */
public final class BannerAdLoader extends AdLoaderBase {
    public final AdBackend backend;
    public final Context context;
    public final AdSizeHolder adSize;
    public final String adUnit;
    public final CallbackHolder adapterCreator;

    public BannerAdLoader(AdBackend backend, Context context, AdSizeHolder adSize, String adUnit, CallbackHolder adapterCreator) {
        this.backend = backend;
        this.context = context;
        this.adSize = adSize;
        this.adUnit = adUnit;
        this.adapterCreator = adapterCreator;
    }

    @Override
    public final Object createFromClientApi(ClientApi clientApi) {
        // Wraps the context for the binder and passes the same version number that
        // AdManagerCreator sends. ClientApiImpl's createBannerAdManager returns null.
        return clientApi.createBannerAdManager(ObjectUnwrapper.wrap(this.context), this.adSize, this.adUnit, this.adapterCreator, 221310000);
    }

    @Override
    public final Object createRemote() {
        // AdManagerCreator's newAdManager returns null when loading the creator or calling it
        // throws.
        return AdBackend.adManagerCreatorOf(this.backend).newAdManager(this.context, this.adSize, this.adUnit, this.adapterCreator, 1);
    }

    @Override
    public final Object createLocal() {
        AdBackend.reportFallback(this.context, "banner");
        return new LiteAdManager();
    }
}
