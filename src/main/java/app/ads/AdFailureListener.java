package app.ads;

import ads.client.AdErrorParcel;

/** Told that an ad failed, with the error. */
public interface AdFailureListener {
    void onAdFailed(AdErrorParcel error);
}
