package app.ads;

import android.os.IInterface;
import ads.client.AdErrorParcel;

/** The full-screen content callback of an app-open ad, here or in another process. */
public interface AppOpenFullScreenCallback extends IInterface {
    void onAdClicked();

    void onAdImpression();

    void onDismissed();

    void onFailedToShow(AdErrorParcel error);

    void onShown();
}
