package app.ads;

import android.os.IInterface;

/**
 * Binder listener of a mediated rewarded video ad (codes 1 to 11 of
 * {@link RewardedVideoAdListenerStub}); each call names the adapter by its wrapper.
 */
public interface InitCallback extends IInterface {
    void onAdLoaded(ObjectWrapper adapter);

    void onInitializationFailed(ObjectWrapper adapter, int errorCode);

    void onAdOpened(ObjectWrapper adapter);

    void onVideoStarted(ObjectWrapper adapter);

    void onAdClosed(ObjectWrapper adapter);

    void onAdLeftApplication(ObjectWrapper adapter);

    void onRewarded(ObjectWrapper adapter, RewardItem rewardItem);

    void onVideoCompleted(ObjectWrapper adapter);

    void onProgress(ObjectWrapper adapter, int amount);

    void onInitializationSucceeded(ObjectWrapper adapter);

    void onComplete(ObjectWrapper adapter);
}
