package app.ads;

import android.os.IInterface;

import ads.client.AdErrorParcel;

/** Binder callback of a bidding interstitial; {@link InterstitialCallbackProxy} sends its error with code 4. */
public interface InterstitialCallback extends IInterface {
    void onAdError(AdErrorParcel error);
}
