package app.ads;

import ads.client.AdErrorParcel;

/** The ad event listener of {@link CallbackDispatcher}. */
public interface AdEventCallback2 {
    void onLoaded();

    void onAdLoaded();

    void afterAdLoaded();

    void onAdClicked();

    void onRewarded(VersionedService service);

    void onAdFailedToLoad(int errorCode);

    void onAdFailedToLoad(AdErrorParcel error);
}
