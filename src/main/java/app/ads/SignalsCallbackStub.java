/*
 * Binder stub that decodes incoming transactions and routes them to the AdCallbacks methods a
 * subclass implements.
 */
package app.ads;

import android.os.Parcel;

import ads.client.AdErrorParcel;

public abstract class SignalsCallbackStub extends BinderBase implements AdCallbacks {
    public SignalsCallbackStub() {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.ISignalsCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        // Code 1 carries a string for onAdShown, code 2 a string for onAdFailed, and code 3 an
        // AdErrorParcel for onAdDataLoaded; enforceNoDataAvail runs after each read and before the
        // callback.
        if (code == 1) {
            String signals = parcel.readString();
            ParcelUtil.enforceNoDataAvail(parcel);
            onAdShown(signals);
        } else if (code == 2) {
            String error = parcel.readString();
            ParcelUtil.enforceNoDataAvail(parcel);
            onAdFailed(error);
        } else {
            // Unknown codes return false without writing a reply.
            if (code != 3) {
                return false;
            }
            AdErrorParcel adErrorParcel = (AdErrorParcel) ParcelUtil.readParcelable(parcel, AdErrorParcel.CREATOR);
            ParcelUtil.enforceNoDataAvail(parcel);
            onAdDataLoaded(adErrorParcel);
        }
        reply.writeNoException();
        return true;
    }
}
