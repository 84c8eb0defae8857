package app.ads;

import ads.client.AdErrorParcel;

/** Told of an ad error. */
public interface ErrorReceiver {
    void onError(AdErrorParcel error);
}
