/*
 * Binds a remote sign-in service through ApiServiceClient and, once connected, resolves the
 * account from the client settings with a raw binder transaction, then hands the parsed reply to a
 * SignInCallbacks. The constructor keeps the settings, the session id and the request extras that
 * configFrom builds. signIn connects, and it must come before setCallback, which reads the
 * connected service. shutdown disconnects.
 */
package app.internal;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import app.api.internal.ConnectionResultListener;
import app.client.ClientListener;
import app.common.ClientSettings;
import app.common.ResolveAccountResult;
import app.signin.ResolveAccountResponse;
import app.signin.SignInCallbacks;

import com.google.android.gms.common.api.Scope;

import zenririx.ConnectionResult;
import zenririx.PlayServicesUtil;

import java.util.Set;

/**
 * The sign-in client: binds the services app's sign-in service and asks it to resolve the account
 * of the client settings; the answer goes to the SignInCallbacks it is given once connected.
 */
public final class ServiceClient extends app.common.ApiServiceClient<IInterface> implements ClientListener {
    public static final int API_VERSION = PlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    /**
     * Serves both as the service class name and as the interface token written first into each
     * transaction, so the remote side can check which interface the caller speaks.
     */
    public static final String SERVICE_CLASS = "com.google.android.gms.signin.internal.ISignInService";

    public final boolean signInRequired;
    public final ClientSettings settings;
    public final Bundle config;
    public final Integer sessionId;

    public ServiceClient(Context context, Looper looper, boolean signInRequired, ClientSettings settings,
            Bundle config, ConnectionResultListener connectionFailedListener,
            app.api.internal.ConnectionCallbacks connectionCallbacks) {
        super(context, looper, connectionCallbacks, connectionFailedListener);
        this.signInRequired = signInRequired;
        this.settings = settings;
        this.config = config;
        // Read once here; setCallback writes it into the request, or 0 when it is null.
        this.sessionId = settings.getSessionId();
    }

    /**
     * The request extras that carry the settings' account, session id and real client package.
     */
    public static Bundle configFrom(ClientSettings settings) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("requested_account", settings.getAccount());
        // The session id is put only when it is set, so a request without one carries no
        // session_id key at all.
        if (settings.getSessionId() != null) {
            bundle.putInt("session_id", settings.getSessionId());
        }
        bundle.putString("real_client_package", settings.getRealClientPackage());
        return bundle;
    }

    @Override
    public IInterface asInterface(IBinder binder) {
        // Wraps the raw binder in an IInterface whose asBinder returns it, so setCallback can
        // transact on that binder directly; a null binder gives null.
        return binder == null ? null : () -> binder;
    }

    @Override
    public String getServiceClassName() {
        return SERVICE_CLASS;
    }

    @Override
    public String getServiceDescriptor() {
        return "com.google.android.gms.signin.service.SIGN_IN";
    }

    @Override
    public Bundle getExtraArgs() {
        // A fresh Bundle copied from config, so whoever fills in the request cannot change the
        // stored extras.
        return new Bundle(config);
    }

    @Override
    public void signIn() {
        connect();
    }

    /**
     * Asks the connected sign-in service (code 1: the account and session id) for the account's
     * accessor; the reply holds the result code and the accessor binder. A failed call answers
     * with code 8.
     */
    @Override
    public void setCallback(SignInCallbacks callback) {
        ResolveAccountResponse response;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The request is written in this order: interface token, account parcel, then session
            // id.
            data.writeInterfaceToken(SERVICE_CLASS);
            Account account = settings.getAccountOrDefault();
            account.writeToParcel(data, 0);
            data.writeInt(sessionId == null ? 0 : sessionId);
            getConnectedService().asBinder().transact(1, data, reply, 0);
            // readException must come first because it rethrows a remote failure recorded in the
            // reply. Only then are the result code and the accessor binder read, in that order.
            // Any exception it raises is a RuntimeException and is caught below.
            reply.readException();
            ConnectionResult result = new ConnectionResult(reply.readInt());
            response = new ResolveAccountResponse(result,
                    new ResolveAccountResult(1, reply.readStrongBinder(), result, false, false));
        } catch (RemoteException | RuntimeException e) {
            Log.w("SignInClientImpl", "Remote service probably died when signIn is called", e);
            response = new ResolveAccountResponse(new ConnectionResult(8), null);
        } finally {
            // Both parcels go back to the pool on every path, success or failure.
            reply.recycle();
            data.recycle();
        }
        // The callback is called outside the try, after the parcels are recycled, so an exception
        // thrown by the callback does not become a code-8 response.
        callback.onResolveAccountResponse(response);
    }

    @Override
    public void shutdown() {
        disconnect2();
    }

    @Override
    public boolean requiresSignIn() {
        return signInRequired;
    }

    @Override
    public boolean isAvailable() {
        return signInRequired;
    }

    @Override
    public Set<Scope> getScopes() {
        return settings.getAllScopes();
    }
}
