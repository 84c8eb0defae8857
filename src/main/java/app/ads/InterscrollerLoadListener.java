package app.ads;

import app.ads.mediation.CustomAdapter;
import app.ads.mediation.InterstitialAdapterAd;

/** Takes a custom adapter's interscroller ad: it is kept on the wrapper and the load reported. */
public final class InterscrollerLoadListener extends CustomAdapterLoadListener {
    public final CustomAdapter adapter;

    public InterscrollerLoadListener(MediationAdapterWrapper wrapper, AdCallbackListener listener, CustomAdapter adapter) {
        super(wrapper, listener);
        this.adapter = adapter;
    }

    public void onSuccess(InterstitialAdapterAd ad) {
        wrapper.interstitialAdapterAd = ad;
        listener.onAdLoaded();
    }
}
