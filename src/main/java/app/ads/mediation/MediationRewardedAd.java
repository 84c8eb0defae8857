package app.ads.mediation;

import android.content.Context;

/** A rewarded ad a custom adapter has loaded. */
public interface MediationRewardedAd {
    void show(Context context);
}
