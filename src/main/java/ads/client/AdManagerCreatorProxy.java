package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import app.ads.BinderProxy;
import app.ads.ParcelUtil;
import app.ads.RequestInfo;
import app.ads.ObjectWrapper;

public final class AdManagerCreatorProxy extends BinderProxy {
    public AdManagerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdManagerCreator");
    }

    /**
     * Arguments are written in the order the remote side reads them: context wrapper, size, ad
     * unit, request info, then 221310000 and i2. Changing this order breaks the call.
     */
    public final IBinder newAdManager(ObjectWrapper objectWrapper, AdSizeHolder adSizeHolder, String str, RequestInfo requestInfo, int i, int i2) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtil.writeStrongInterface(obtainRequestParcel, objectWrapper);
        ParcelUtil.writeParcelable(obtainRequestParcel, adSizeHolder);
        obtainRequestParcel.writeString(str);
        ParcelUtil.writeStrongInterface(obtainRequestParcel, requestInfo);
        obtainRequestParcel.writeInt(221310000);
        obtainRequestParcel.writeInt(i2);
        Parcel transactAndRead = transactAndRead(2, obtainRequestParcel);
        IBinder readStrongBinder = transactAndRead.readStrongBinder();
        // The binder read from the reply stays usable after the reply parcel is recycled.
        transactAndRead.recycle();
        return readStrongBinder;
    }
}
