/*
 * The client for the services app's ad request service. It names the service action and the
 * interface descriptor that its base class binds with, and turns the bound binder into an
 * AdRequestService.
 */
package app.ads;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import ads.ServiceClientBase;
import app.common.ServiceClient;

/** The client of the services app's ad request service that a RemoteServiceConnector connects. */
public final class ServiceSession extends ServiceClientBase {
    public ServiceSession(Context context, Looper looper, ServiceClient.ConnectionCallbacks callbacks,
                          ServiceClient.ResultListener failedListener) {
        super(context, looper, 0, callbacks, failedListener, null);
    }

    /** The connected service; throws DeadObjectException once it has died. */
    public final AdRequestService getService() throws DeadObjectException {
        return (AdRequestService) getConnectedService();
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.ads.service.REQUEST";
    }

    @Override
    public final String getServiceClassName() {
        return AdRequestServiceProxy.DESCRIPTOR;
    }

    @Override
    public final IInterface asInterface(IBinder binder) {
        // A null binder maps to a null interface.
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(AdRequestServiceProxy.DESCRIPTOR);
        // A binder from this process already carries a local AdRequestService, which is returned
        // as is; a binder from another process is wrapped in an AdRequestServiceProxy.
        return local instanceof AdRequestService ? local : new AdRequestServiceProxy(binder);
    }
}
