// Stand-in for the services app's service broker: the binder another app gets when it binds one of
// the services app's service actions. It answers getService (transaction 46) by calling the
// request's callbacks back with onPostInit and the binder of the service it was made for; a broker
// made with the features its service offers answers with onServiceReady, which carries them.
package servicesapp;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.common.GetServiceRequest;
import app.common.ServiceRequest;

import zenririx.Feature;

import java.util.ArrayList;
import java.util.List;

public final class ServiceBroker extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.IGmsServiceBroker";
    public static final String CALLBACKS_DESCRIPTOR = "com.google.android.gms.common.internal.IGmsCallbacks";

    public final IBinder service;
    public final Feature[] features;
    public final List<GetServiceRequest> requests = new ArrayList<>();

    public ServiceBroker(IBinder service, Feature... features) {
        this.service = service;
        this.features = features;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 46) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        IBinder callbacks = data.readStrongBinder();
        requests.add(data.readInt() != 0 ? GetServiceRequest.CREATOR.createFromParcel(data) : null);
        Parcel call = Parcel.obtain();
        Parcel answer = Parcel.obtain();
        try {
            call.writeInterfaceToken(CALLBACKS_DESCRIPTOR);
            call.writeInt(0);
            call.writeStrongBinder(service);
            if (features.length == 0) {
                call.writeInt(0);
                callbacks.transact(1, call, answer, 0);
            } else {
                call.writeInt(1);
                new ServiceRequest(null, features, 0, null).writeToParcel(call, 0);
                callbacks.transact(3, call, answer, 0);
            }
            answer.readException();
        } finally {
            answer.recycle();
            call.recycle();
        }
        reply.writeNoException();
        return true;
    }
}
