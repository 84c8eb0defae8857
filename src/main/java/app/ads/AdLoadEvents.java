package app.ads;

import ads.client.AdErrorParcel;

/** Told that an ad failed to show. */
public interface AdLoadEvents {
    void addPreloadListener(AdErrorParcel error);
}
