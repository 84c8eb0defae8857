package app.ads;

import ads.client.AdResultParcel;

/** Receives the result of a loaded ad. */
public interface ResultCallback3 {
    void onResult(AdResultParcel result);
}
