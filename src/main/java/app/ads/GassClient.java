package app.ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import ads.ServiceClientBase;
import app.common.ServiceClient;

/**
 * The client of the services app's GASS service (IGassService), which ServiceConnectionClient
 * connects to on its own looper; it binds only when the services app is at least the given version.
 */
public final class GassClient extends ServiceClientBase {
    private final int minServicesVersion;

    public GassClient(Context context, Looper looper, ServiceClient.ConnectionCallbacks callbacks,
                      ServiceClient.ResultListener failedListener, int minServicesVersion) {
        super(context, looper, 0, callbacks, failedListener, null);
        this.minServicesVersion = minServicesVersion;
    }

    @Override
    public final int getRequiredVersion() {
        return minServicesVersion;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.gass.START";
    }

    @Override
    public final String getServiceClassName() {
        return "com.google.android.gms.gass.internal.IGassService";
    }

    @Override
    public final IInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.gass.internal.IGassService");
        return local != null ? local : new GassServiceProxy(binder);
    }
}
