/*
 * Binder stub that turns incoming transactions into onLoaded, onMessage or onError calls. It
 * registers under a fixed interface descriptor.
 */
package app.ads;

import android.os.Parcel;

import ads.client.AdErrorParcel;

public abstract class NativeCallbackStub extends BinderBase implements NativeCallbackApi {
    public NativeCallbackStub() {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Code 1 reads a strong binder and converts it to an AdService, code 2 reads a string, and
        // code 3 reads an AdErrorParcel. Any other code returns false without touching the reply.
        if (i == 1) {
            AdService service = NativeAdMapperWrapper.asInterface(parcel.readStrongBinder());
            ParcelUtil.enforceNoDataAvail(parcel);
            onLoaded(service);
        } else if (i != 2) {
            if (i != 3) {
                return false;
            }
            AdErrorParcel adErrorParcel = (AdErrorParcel) ParcelUtil.readParcelable(parcel, AdErrorParcel.CREATOR);
            ParcelUtil.enforceNoDataAvail(parcel);
            onError(adErrorParcel);
        } else {
            String readString = parcel.readString();
            ParcelUtil.enforceNoDataAvail(parcel);
            onMessage(readString);
        }
        // Only the three handled codes reach here; they write a no-exception reply and return
        // true.
        parcel2.writeNoException();
        return true;
    }
}
