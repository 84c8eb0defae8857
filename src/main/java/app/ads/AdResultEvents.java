package app.ads;

import ads.client.AdResultParcel;

/** Receives the result of a loaded ad. */
public interface AdResultEvents {
    void setErrorListener(AdResultParcel result);
}
