package app.ads.mediation;

import android.content.Context;

/** An interstitial a custom adapter has loaded. */
public interface MediationInterstitialAd {
    void show(Context context);
}
