package ads.client;

import android.content.Context;
import app.ads.ObjectUnwrapper;

public final class SearchAdLoader extends AdLoaderBase {
    public final AdBackend backend;
    public final Context context;
    public final AdSizeHolder adSize;
    public final String adUnit;

    public SearchAdLoader(AdBackend AdBackend, Context context2, AdSizeHolder AdSizeHolder, String str) {
        this.backend = AdBackend;
        this.context = context2;
        this.adSize = AdSizeHolder;
        this.adUnit = str;
    }

    @Override
    public final Object createFromClientApi(ClientApi clientApi) {
        return clientApi.createSearchAdManager(ObjectUnwrapper.wrap(this.context), this.adSize, this.adUnit, 221310000);
    }

    /**
     * This passes no request info and the code 3. InterstitialAdTask passes its request info and
     * 2.
     */
    @Override
    public final Object createRemote() {
        return AdBackend.adManagerCreatorOf(this.backend).newAdManager(this.context, this.adSize, this.adUnit, null, 3);
    }

    @Override
    public final Object createLocal() {
        AdBackend.reportFallback(this.context, "search");
        return new LiteAdManager();
    }
}
