/*
 * Turns incoming binder calls into the two AdLoadCallback methods. Code 1 carries no data. Code 2
 * carries an AdErrorParcel, which must be the only data in the parcel.
 */
package ads.client;

import android.os.Parcel;

import app.ads.BinderBase;
import app.ads.ParcelUtil;

/**
 * Binder side of {@link AdLoadCallback}: code 1 loaded, code 2 failed with the error, as
 * AdLoadCallbackProxy sends them.
 */
public abstract class AdLoadCallbackStub extends BinderBase implements AdLoadCallback {

    public AdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            onAdLoaded();
        } else if (code == 2) {
            AdErrorParcel error = ParcelUtil.readParcelable(data, AdErrorParcel.CREATOR);
            ParcelUtil.enforceNoDataAvail(data);
            onAdFailedToLoad(error);
        } else {
            // No reply is written for an unknown code.
            return false;
        }
        // Both known codes reach this point, so they get the same empty reply.
        reply.writeNoException();
        return true;
    }
}
