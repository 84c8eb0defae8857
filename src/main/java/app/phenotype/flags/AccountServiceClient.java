package app.phenotype.flags;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import app.api.Api;
import app.api.internal.ConnectionResultListener;
import app.common.AccountAccessor;
import app.common.ConnectionCallbacksAdapter;
import app.common.ResultForwarder;
import app.common.ServiceClient;

import com.google.android.gms.common.api.Scope;

import zenririx.Feature;
import zenririx.PlayServicesUtil;

import java.util.Set;

/**
 * The API client of the services app's account service; it needs no sign-in.
 */
public final class AccountServiceClient extends ServiceClient<ScriptContext> implements Api.Client {
    public AccountServiceClient(Context context, Looper looper, app.api.internal.ConnectionCallbacks connectionCallbacks,
            ConnectionResultListener connectionFailedListener) {
        super(context, looper, PlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE, new ConnectionCallbacksAdapter(connectionCallbacks),
                new ResultForwarder(connectionFailedListener), null);
    }

    @Override
    public ScriptContext asInterface(IBinder binder) {
        return binder == null ? null : new ScriptContext.Proxy(binder);
    }

    @Override
    public String getServiceClassName() {
        return ScriptContext.DESCRIPTOR;
    }

    @Override
    public String getServiceDescriptor() {
        return "com.google.android.gms.phenotype.service.START";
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
