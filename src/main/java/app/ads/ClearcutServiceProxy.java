package app.ads;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Calls the ads clearcut logger of another process. Its calls have the layout the GASS clearcut
 * stub reads: 2 the context and log source, 3 log the event, 4 experiment ids, 5 the payload,
 * 6 the event code and 7 the flags.
 */
public final class ClearcutServiceProxy extends BinderProxy implements ICallbackService {
    public ClearcutServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.clearcut.IClearcut");
    }

    @Override
    public void onMessage(ObjectWrapper wrapper, String message) {
        Parcel parcel = obtainRequestParcel();
        ParcelUtil.writeStrongInterface(parcel, wrapper);
        parcel.writeString(message);
        transactVoid(2, parcel);
    }

    @Override
    public void onStart() {
        transactVoid(3, obtainRequestParcel());
    }

    @Override
    public void onIdsReceived(int[] ids) {
        Parcel parcel = obtainRequestParcel();
        parcel.writeIntArray(ids);
        transactVoid(4, parcel);
    }

    @Override
    public void onBytesReceived(byte[] data) {
        Parcel parcel = obtainRequestParcel();
        parcel.writeByteArray(data);
        transactVoid(5, parcel);
    }

    @Override
    public void onCodeReceived(int code) {
        Parcel parcel = obtainRequestParcel();
        parcel.writeInt(code);
        transactVoid(6, parcel);
    }

    @Override
    public void onStatus(int status) {
        Parcel parcel = obtainRequestParcel();
        parcel.writeInt(status);
        transactVoid(7, parcel);
    }
}
