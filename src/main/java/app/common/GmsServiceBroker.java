package app.common;

import android.os.IInterface;

public interface GmsServiceBroker extends IInterface {
    /**
     * Takes a callbacks binder and a request, and declares no checked RemoteException.
     */
    void getService(StatusCallbacks callbacks, GetServiceRequest request);
}
