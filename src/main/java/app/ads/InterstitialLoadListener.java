package app.ads;

import app.ads.mediation.MediationInterstitialAd;

/** Takes a custom adapter's interstitial: it is kept on the wrapper to show, and the load reported. */
public final class InterstitialLoadListener extends CustomAdapterLoadListener {
    public InterstitialLoadListener(MediationAdapterWrapper wrapper, AdCallbackListener listener) {
        super(wrapper, listener);
    }

    public void onSuccess(MediationInterstitialAd ad) {
        wrapper.mediationInterstitialAd = ad;
        listener.onAdLoaded();
    }
}
