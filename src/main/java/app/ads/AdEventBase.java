package app.ads;

import ads.client.AdErrorParcel;

/** Told of an ad error. */
public interface AdEventBase {
    void onError(AdErrorParcel error);
}
