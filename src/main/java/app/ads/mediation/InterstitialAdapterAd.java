package app.ads.mediation;

import android.view.View;

/**
 * An ad a mediation adapter has loaded and shows in its own view, which the adapter wrapper keeps
 * and hands out through NativeAdViewAdapter.
 */
public interface InterstitialAdapterAd {
    View getView();

    /** True when the ad handles its own clicks. */
    boolean handlesClicks();
}
