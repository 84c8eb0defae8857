package app.ads;

import android.os.IInterface;

import ads.client.AdErrorParcel;

/**
 * What a mediation adapter tells the ad client of one ad it loads and shows
 * (IMediationAdapterListener); {@link MediationAdapterListenerProxy} sends each call under its
 * transaction code.
 */
public interface AdCallbackListener extends IInterface {
    void onAdRequest();

    void onAdLoaded();

    void onAdFailedToLoad(int code);

    void onAdClosed();

    void onAdLeftApplication();

    void onAdImpression();

    void onAdExpired();

    void onAppEvent(String name, String data);

    void onAdOpened();

    void onAdShown(ShowInfo info, String unused);

    void onVideoStarted();

    void onVideoCompleted();

    void onRewarded(VersionedService rewardItem);

    void onVideoComplete();

    void onVideoPlay(String placementId);

    void onAdError(int code);

    void onAdFailedWithMessage(int code, String message);

    void onViewableImpression(AdErrorParcel error);

    void onAdMetadata(AdMetadata metadata);

    void onAdSkipped();

    void onAdDismissed(AdErrorParcel errorParcel);
}
