package app.ads;

import android.os.IInterface;

/** Binder listener of a rewarded video ad, as {@link RewardedVideoAdStub} receives it. */
public interface StateCallback extends IInterface {
    void onAdLoaded();

    void onAdOpened();

    void onCreated();

    void onClosed();

    void onRewarded(VersionedService reward);

    void onLoaded();

    void onValue(int errorCode);

    void onAdFailed();
}
