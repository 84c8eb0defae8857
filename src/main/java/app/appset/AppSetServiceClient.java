package app.appset;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;
import app.api.internal.ConnectionResultListener;
import app.common.ClientSettings;
import app.common.ApiServiceClient;

/**
 * The API client of the app-set service, built by AppSetClientFactory; it needs no sign-in, and its
 * connected service is the AppSetServiceProxy that AppSetRequestCaller calls.
 */
public final class AppSetServiceClient extends ApiServiceClient<AppSetServiceProxy> {

    /**
     * The client settings carry nothing this client uses.
     */
    public AppSetServiceClient(Context context, Looper looper, ClientSettings clientSettings,
                               app.api.internal.ConnectionCallbacks connectionCallbacks,
                               ConnectionResultListener connectionResultListener) {
        super(context, looper, connectionCallbacks, connectionResultListener);
    }

    @Override
    public AppSetServiceProxy asInterface(IBinder binder) {
        return binder == null ? null : new AppSetServiceProxy(binder);
    }

    @Override
    public String getServiceClassName() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public String getServiceDescriptor() {
        return "com.google.android.gms.appset.service.START";
    }
}
