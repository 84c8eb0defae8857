/*
 * Binder callback interface that reports ad events as int codes, errors as parcels, and results.
 */
package app.ads;

import android.os.IInterface;

import ads.client.AdErrorParcel;

public interface IAdCallback extends IInterface {
    void onAdEvent(int event);

    void onAdError(AdErrorParcel errorParcel);

    void onAdResult(CallbackResult result);

}
