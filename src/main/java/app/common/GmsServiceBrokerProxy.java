/*
 * Client proxy for the service broker: getService marshals the callbacks binder and the request
 * into a parcel, sends transaction code 46, and rethrows any remote exception carried back in the
 * reply.
 */
package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class GmsServiceBrokerProxy implements GmsServiceBroker {
    public final IBinder remote;

    public GmsServiceBrokerProxy(IBinder remote) {
        super();
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override  // com.google.android.gms.common.internal.IGmsServiceBroker
    public final void getService(StatusCallbacks callbacks, GetServiceRequest request) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                // A null callbacks object is sent as a null binder.
                IBinder callbackBinder = null;
                if(callbacks != null) {
                    callbackBinder = callbacks.asBinder();
                }
                data.writeStrongBinder(callbackBinder);
                // A leading 0 or 1 tells the reader whether a request body follows.
                if(request == null) {
                    data.writeInt(0);
                } else {
                    data.writeInt(1);
                    GetServiceRequestCreator.write(request, data, 0);
                }
                this.remote.transact(46, data, reply, 0);
                // readException turns an exception written by the remote side into one thrown
                // here.
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch(RemoteException e) {
            // RemoteException is checked, but the interface method does not declare it, so rethrow
            // passes it out unchecked; the throw statement is never reached since rethrow always
            // throws.
            throw rethrow(e);
        }
    }

    // Throws the checked exception unchanged although the interface method does not declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
