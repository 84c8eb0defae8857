package app.appset;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;
import app.api.Api;
import app.api.internal.ConnectionResultListener;
import app.common.AccountAccessor;
import app.common.ClientSettings;
import app.common.ConnectionCallbacksAdapter;
import app.common.ResultForwarder;
import app.common.ServiceClient;
import com.google.android.gms.common.api.Scope;
import java.util.Set;
import zenririx.Feature;
import zenririx.PlayServicesUtil;

/**
 * The API client of the app-set service, built by AppSetClientFactory; it needs no sign-in, and its
 * connected service is the AppSetServiceProxy that AppSetRequestCaller calls.
 */
public final class AppSetServiceClient extends ServiceClient<AppSetServiceProxy> implements Api.Client {

    /**
     * The client settings carry nothing this client uses.
     */
    public AppSetServiceClient(Context context, Looper looper, ClientSettings clientSettings,
                               app.api.internal.ConnectionCallbacks connectionCallbacks,
                               ConnectionResultListener connectionResultListener) {
        super(context, looper, PlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE,
                new ConnectionCallbacksAdapter(connectionCallbacks),
                new ResultForwarder(connectionResultListener), null);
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

    @Override
    public int getVersion() {
        return getRequiredVersion();
    }

    @Override
    public String getEndpoint() {
        return getServicePackage();
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public Set<Scope> getScopes() {
        return getRequiredScopes();
    }

    @Override
    public String getRemoteServiceName() {
        return getRemotePackageName();
    }

    @Override
    public void requestServiceAccess(AccountAccessor accountAccessor, Set<Scope> scopes) {
        getRemoteService(accountAccessor, scopes);
    }

    @Override
    public void setAccessCallback(ConnectedListener listener) {
        notifyConnectedListener(listener);
    }

    @Override
    public void setConnectionCallbacks(ConnectionProgressCallbacks callbacks) {
        startConnect(callbacks);
    }

    @Override
    public void disconnect() {
        disconnect2();
    }

    @Override
    public Feature[] getAvailableFeatures() {
        return getCurrentFeatures();
    }
}
