package app.ads;

import app.ads.mediation.MediationRewardedAd;

/** Takes a custom adapter's rewarded ad: it is kept on the wrapper to show, and the load reported. */
public final class RewardedLoadListener extends CustomAdapterLoadListener {
    public RewardedLoadListener(MediationAdapterWrapper wrapper, AdCallbackListener listener) {
        super(wrapper, listener);
    }

    public void onSuccess(MediationRewardedAd ad) {
        wrapper.rewardedAd = ad;
        listener.onAdLoaded();
    }
}
