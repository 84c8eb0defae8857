package ads.client;

import android.os.IInterface;

/**
 * Loads native ads for an ad loader (IAdLoader): codes 1 to 5 as AdLoaderStub dispatches them.
 */
public interface AdLoader extends IInterface {
    void loadAd(AdRequestParcel request);

    String getMediationAdapterClassName();

    boolean isLoading();

    String getAdId();

    void loadAds(AdRequestParcel request, int count);
}
