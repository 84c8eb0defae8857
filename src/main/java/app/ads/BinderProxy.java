/*
 * Wraps an IBinder and its interface descriptor and sends Parcel transactions through it. A caller
 * takes a request from obtainRequestParcel and writes its arguments. It then passes the request to
 * transactVoid, transactAndRead or sendOneWay, each of which recycles it, so the request must not
 * be reused. Exceptions, checked ones included, reach the caller unwrapped through rethrow.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public BinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * Synchronous call with flag 0; readException rethrows any exception the remote side wrote
     * into the reply.
     */
    public final void transactVoid(int code, Parcel parcel) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.binder.transact(code, parcel, reply, 0);
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * On success the caller owns the returned reply and must recycle it; on a RuntimeException the
     * reply is recycled here before rethrowing.
     */
    public final Parcel transactAndRead(int code, Parcel parcel) {
        Parcel reply;
        try {
            reply = Parcel.obtain();
            try {
                this.binder.transact(code, parcel, reply, 0);
                reply.readException();
                return reply;
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Flag 1 makes the call one-way, so no reply parcel is used.
     */
    public final void sendOneWay(int code, Parcel parcel) throws RemoteException {
        try {
            this.binder.transact(code, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Writes the descriptor as the interface token at the start of the request.
     */
    public final Parcel obtainRequestParcel() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(this.descriptor);
        return request;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
