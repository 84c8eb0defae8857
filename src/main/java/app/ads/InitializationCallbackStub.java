package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The receiving side of the initialization callback (IInitializationCallback): code 1 carries the
 * adapter statuses as a typed list, as InitializationCallbackProxy writes them.
 */
public abstract class InitializationCallbackStub extends BinderBase implements ResultCallback {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.initialization.IInitializationCallback";

    public InitializationCallbackStub() {
        super(DESCRIPTOR);
    }

    /** Null for a null binder, the callback itself in this process, else a proxy to it. */
    public static ResultCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof ResultCallback ? (ResultCallback) local : new InitializationCallbackProxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        java.util.List statuses = data.createTypedArrayList(StatusParcel.CREATOR);
        ParcelUtil.enforceNoDataAvail(data);
        onResult(statuses);
        reply.writeNoException();
        return true;
    }
}
