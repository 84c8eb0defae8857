/*
 * Forwards app-open load results to an AppOpenAdLoadCallback. A loaded ad is wrapped in a
 * RemoteClient with the ad unit id, and an error parcel is converted to a LoadAdError. A null
 * callback makes both paths do nothing.
 */
package app.ads;

import app.ads.appopen.AppOpenAdLoader;
import ads.client.AdErrorParcel;
import ads.client.AdLoadListener;
import adcore.LoadAdError;

public final class CallbackAdapter extends AdLoadListener {
    public final AppOpenAdLoader.AppOpenAdLoadCallback listener;
    public final String adUnitId;

    public CallbackAdapter(
            AppOpenAdLoader.AppOpenAdLoadCallback appOpenAdLoadCallback,
            String callbackKey) {
        this.listener = appOpenAdLoadCallback;
        this.adUnitId = callbackKey;
    }

    @Override
    public final void onAdLoaded(AppOpenAd adResponse) {
        if (listener != null) {
            RemoteClient client =
                    new RemoteClient(adResponse, adUnitId);
            listener.onAdLoaded(client);
        }
    }

    @Override
    public final void onAdResult(AdErrorParcel adError) {
        if (listener != null) {
            LoadAdError error = adError.toAdError();
            listener.onAdFailedToLoad(error);
        }
    }

    @Override
    public final void onAdError(int i) {}
}
