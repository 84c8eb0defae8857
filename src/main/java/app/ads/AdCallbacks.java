/*
 * Binder interface with three ad callbacks: data loaded with an error parcel, and failed or shown
 * with a reason string.
 */
package app.ads;

import android.os.IInterface;

import ads.client.AdErrorParcel;

public interface AdCallbacks extends IInterface {

    void onAdDataLoaded(AdErrorParcel error);

    void onAdFailed(String reason);

    void onAdShown(String reason);
}
