package app.ads;

/** Told of what happens to a shown ad: opened, closed, left the app, clicked, and the rewarded video's progress and reward. */
public interface AdLifecycleListener {
    void onAdOpened();

    void onAdClosed();

    void onAdLeftApplication();

    void onRewarded(RewardItem reward, String adId, String logPrefix);

    void onRewardedVideoCompleted();

    void onRewardedVideoStarted();

    void onAdClicked();
}
