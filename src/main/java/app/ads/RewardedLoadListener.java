package app.ads;

import adcore.AdError;
import app.ads.mediation.MediationRewardedAd;

/** Takes a custom adapter's rewarded ad: it is kept on the wrapper to show, and the load reported. */
public final class RewardedLoadListener {
    public final MediationAdapterWrapper wrapper;
    public final AdCallbackListener listener;

    public RewardedLoadListener(MediationAdapterWrapper wrapper, AdCallbackListener listener) {
        this.wrapper = wrapper;
        this.listener = listener;
    }

    public void onSuccess(MediationRewardedAd ad) {
        wrapper.rewardedAd = ad;
        listener.onAdLoaded();
    }

    public void onFailure(AdError error) {
        listener.onAdFailedWithMessage(error.code, error.message);
    }
}
