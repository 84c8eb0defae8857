package app.ads;

import ads.client.AdErrorParcel;

/** Told that an ad failed to load. */
public interface AdErrorEvents {
    void onResult(AdErrorParcel error);
}
