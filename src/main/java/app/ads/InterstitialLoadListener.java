package app.ads;

import adcore.AdError;
import app.ads.mediation.MediationInterstitialAd;

/** Takes a custom adapter's interstitial: it is kept on the wrapper to show, and the load reported. */
public final class InterstitialLoadListener {
    public final MediationAdapterWrapper wrapper;
    public final AdCallbackListener listener;

    public InterstitialLoadListener(MediationAdapterWrapper wrapper, AdCallbackListener listener) {
        this.wrapper = wrapper;
        this.listener = listener;
    }

    public void onSuccess(MediationInterstitialAd ad) {
        wrapper.mediationInterstitialAd = ad;
        listener.onAdLoaded();
    }

    public void onFailure(AdError error) {
        listener.onAdFailedWithMessage(error.code, error.message);
    }
}
