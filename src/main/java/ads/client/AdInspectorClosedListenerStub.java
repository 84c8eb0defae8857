package ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import app.ads.BinderBase;
import app.ads.ParcelUtil;

public abstract class AdInspectorClosedListenerStub extends BinderBase implements AdInspectorListener {
    public AdInspectorClosedListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Only code 1 is handled, and it carries one error parcel. Other codes return false and
        // get no reply written.
        if (i != 1) {
            return false;
        }
        AdErrorParcel adErrorParcel = (AdErrorParcel) ParcelUtil.readParcelable(parcel, AdErrorParcel.CREATOR);
        ParcelUtil.enforceNoDataAvail(parcel);
        onAdInspectorClosed(adErrorParcel);
        parcel2.writeNoException();
        return true;
    }
}
