package ads.client;

import android.os.IInterface;

/**
 * Ad lifecycle callbacks. A load failure comes either as an error parcel or as an int.
 */
public interface AdEventListener extends IInterface {
    void onAdClicked();

    void onAdClosed();

    void onAdImpression();

    void onAdLoaded();

    void onAdFailedToLoadWithError(AdErrorParcel adErrorParcel);

    void onAdOpened();

    void onAdFailedToLoad(int i);

    void onAdSwipeClicked();
}
