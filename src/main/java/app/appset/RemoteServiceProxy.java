/*
 * Base proxy around a remote binder. newRequestParcel starts a request with the interface token,
 * and transactVoid sends it synchronously and frees the parcels.
 */
package app.appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * 远程服务代理
 */
public class RemoteServiceProxy implements IInterface {

    public final IBinder binder;

    public final String descriptor;

    public RemoteServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final Parcel newRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(descriptor);
        return obtain;
    }

    public final void transactVoid(int code, Parcel data) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                binder.transact(code, data, obtain, 0);
                // readException rethrows any exception the remote side wrote into the reply, so
                // remote failures surface here.
                obtain.readException();
            } finally {
                // Both parcels are recycled in the finally block, so the caller must not touch the
                // request parcel after this call.
                data.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            // Checked exceptions such as RemoteException are rethrown without being wrapped or
            // declared.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
