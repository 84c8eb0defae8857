/*
 * Adapts an InterstitialAdapterAd to MediationViewAdapter: readiness reports whether the ad
 * handles its own clicks, and getView wraps the ad's view through ObjectUnwrapper.
 */
package app.ads;

import app.ads.ObjectUnwrapper;
import app.ads.ObjectWrapper;
import app.ads.mediation.InterstitialAdapterAd;

public final class NativeAdViewAdapter extends MediationViewAdapter {
    public final InterstitialAdapterAd view;

    public NativeAdViewAdapter(InterstitialAdapterAd nativeAdView) {
        this.view = nativeAdView;
    }

    @Override
    public final boolean isReady() {
        return this.view.handlesClicks();
    }

    @Override
    public final ObjectWrapper getView() {
        return ObjectUnwrapper.wrap(this.view.getView());
    }
}
