package app.common;

import android.os.IInterface;
import android.os.RemoteException;

public interface GmsServiceBroker extends IInterface {
    /**
     * Takes a callbacks binder and a request.
     */
    void getService(StatusCallbacks callbacks, GetServiceRequest request) throws RemoteException;
}
