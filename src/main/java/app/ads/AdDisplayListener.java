package app.ads;

import ads.client.AdErrorParcel;

/** Told that an ad failed to show. */
public interface AdDisplayListener {
    void addPreloadListener(AdErrorParcel error);
}
