/*
 * Bridges ServiceClient to Api.Client. The constructor wraps the API's connection callbacks and
 * failure listener in adapters the base class understands and sets the required version to the
 * platform's version code. Each Api.Client method then calls its ServiceClient counterpart, so
 * subclasses supply only the binder conversion and the service names.
 */
package app.common;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import app.api.Api;
import app.api.internal.ConnectionResultListener;

import com.google.android.gms.common.api.Scope;

import zenririx.Feature;
import zenririx.PlayServicesUtil;

import java.util.Set;

/**
 * A ServiceClient that is an API's client: Api.Client's members are answered by ServiceClient's
 * own. By default the client needs no sign-in.
 */
public abstract class ApiServiceClient<T extends IInterface> extends ServiceClient<T> implements Api.Client {

    public ApiServiceClient(Context context, Looper looper, app.api.internal.ConnectionCallbacks connectionCallbacks,
            ConnectionResultListener connectionFailedListener) {
        super(context, looper, PlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE, new ConnectionCallbacksAdapter(connectionCallbacks),
                new ResultForwarder(connectionFailedListener), null);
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
        // Answers false unless a subclass overrides it, so the client connects without an account.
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
        // Setting the callbacks also starts connecting, so call it only when a connection is
        // wanted.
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
