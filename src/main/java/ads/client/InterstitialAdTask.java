package ads.client;

import android.content.Context;

import app.ads.RequestInfo;
import app.ads.ObjectUnwrapper;

/**
 * Creates an interstitial ad manager in one of three ways: the client API, the remote creator with
 * code 2, or a local LiteAdManager.
 */
public final class InterstitialAdTask extends AdLoaderBase {
    public final AdBackend backend;
    public final Context context;
    public final AdSizeHolder adSize;
    public final String adUnit;
    public final RequestInfo requestInfo;

    public InterstitialAdTask(AdBackend AdBackend, Context context2, AdSizeHolder AdSizeHolder, String str, RequestInfo o) {
        this.backend = AdBackend;
        this.context = context2;
        this.adSize = AdSizeHolder;
        this.adUnit = str;
        this.requestInfo = o;
    }

    @Override
    public final Object createFromClientApi(ClientApi clientApi) {
        return clientApi.createInterstitialAdManager(ObjectUnwrapper.wrap(this.context), this.adSize, this.adUnit, this.requestInfo, 221310000);
    }

    @Override
    public final Object createRemote() {
        return AdBackend.adManagerCreatorOf(this.backend).newAdManager(this.context, this.adSize, this.adUnit, this.requestInfo, 2);
    }

    @Override
    public final Object createLocal() {
        AdBackend.reportFallback(this.context, "interstitial");
        return new LiteAdManager();
    }
}
