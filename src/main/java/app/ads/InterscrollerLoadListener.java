package app.ads;

import adcore.AdError;
import app.ads.mediation.CustomAdapter;
import app.ads.mediation.InterstitialAdapterAd;

/** Takes a custom adapter's interscroller ad: it is kept on the wrapper and the load reported. */
public final class InterscrollerLoadListener {
    public final MediationAdapterWrapper wrapper;
    public final AdCallbackListener listener;
    public final CustomAdapter adapter;

    public InterscrollerLoadListener(MediationAdapterWrapper wrapper, AdCallbackListener listener, CustomAdapter adapter) {
        this.wrapper = wrapper;
        this.listener = listener;
        this.adapter = adapter;
    }

    public void onSuccess(InterstitialAdapterAd ad) {
        wrapper.interstitialAdapterAd = ad;
        listener.onAdLoaded();
    }

    public void onFailure(AdError error) {
        listener.onAdFailedWithMessage(error.code, error.message);
    }
}
