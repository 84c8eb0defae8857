/*
 * Drives one sign-in attempt at a time. connect builds a fresh client on the handler's looper,
 * tags the settings with this object's identity hash as session id, then either starts sign-in or
 * posts a failure. A client response arrives in onResolveAccountResponse, which posts to the
 * handler; resolveAccount then checks the outer and inner results and reports to the stored
 * ClockSource. client and callbacks stay null until connect runs, so connect must come before any
 * callback; resolveAccount disconnects the client after reporting.
 */
package app.api.internal;

import app.api.Api;
import app.api.GoogleApiClient;
import app.client.ClientDefaults;
import app.client.ClientListener;
import app.client.ClientOptions;
import app.common.ClientSettings;
import app.common.Preconditions;
import app.common.ResolveAccountResult;
import app.signin.ResolveAccountResponse;
import app.signin.SignInCallbacks;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.Scope;

import zenririx.ConnectionResult;

import java.util.Set;

/**
 * Runs one sign-in client built from the given settings and reports the outcome to a ClockSource
 * through onSignInSuccess or onSignInFailed.
 */
public final class SignInCoordinator extends SignInCallbacks implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.ConnectionFailedListener {
    /**
     * Default factory for the sign-in client; the constructor always picks this one.
     */
    public static final Api.ClientBuilder<? extends ClientListener, ClientOptions> DEFAULT_CLIENT_BUILDER = ClientDefaults.BUILDER;

    public final Context context;
    public final Handler handler;
    public final ClientSettings settings;
    public final Set<Scope> scopes;
    /**
     * Null until connect; each connect disconnects the previous client and replaces it.
     */
    public ClientListener client;
    /**
     * Set by connect; read by the runnables, onResult and resolveAccount to report the outcome.
     */
    public ClockSource callbacks;
    public final Api.ClientBuilder<? extends ClientListener, ClientOptions> clientBuilder;

    public SignInCoordinator(Context context, Handler handler, ClientSettings clientSettings) {
        Api.ClientBuilder<? extends ClientListener, ClientOptions> builder = DEFAULT_CLIENT_BUILDER;
        this.context = context;
        this.handler = handler;
        // Null settings throw here with this message, before getScopes is called on them.
        this.settings = Preconditions.checkNotNull(clientSettings, "ClientSettings must not be null");
        // Scopes are read once; a null or empty set makes connect post a failure instead of
        // signing in.
        this.scopes = clientSettings.getScopes();
        this.clientBuilder = builder;
    }

    public final void connect(ClockSource listener) {
        ClientListener signInClient = this.client;
        // Disconnects the client from an earlier connect, so it does not stay connected beside the
        // new one.
        if (signInClient != null) {
            signInClient.disconnect();
        }
        // The session id is this coordinator's identity hash, so repeated connects on the same
        // coordinator reuse the same id.
        this.settings.setSessionId(System.identityHashCode(this));
        Api.ClientBuilder<? extends ClientListener, ClientOptions> builder = this.clientBuilder;
        Context context2 = this.context;
        Looper looper = this.handler.getLooper();
        ClientSettings clientSettings = this.settings;
        // The coordinator is passed twice, as connection callbacks and as failure listener, and
        // the client runs on the handler's looper.
        this.client = (ClientListener) builder.buildClient(
            context2,
            looper,
            clientSettings,
            clientSettings.getConsentLevel(),
            this,
            this
        );
        // Callbacks are stored before sign-in starts or the failure is posted, so either path can
        // find them.
        this.callbacks = listener;
        Set<Scope> set = this.scopes;
        if (set == null || set.isEmpty()) {
            // no scopes requested: report a failed sign-in
            this.handler.post(new ConnectionFailedRunnable(this));
        } else {
            this.client.signIn();
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // Once connected, the client gets this coordinator as its callback object.
        this.client.setCallback(this);
    }

    @Override
    public final void onConnectionSuspended(int i) {
        client.disconnect();
    }

    @Override
    public final void onResult(ConnectionResult connectionResult) {
        // Reports the failure directly on the calling thread, without posting to the handler.
        callbacks.onSignInFailed(connectionResult);
    }

    @Override
    public final void onResolveAccountResponse(ResolveAccountResponse resolveAccountResponse) {
        // Posting moves the account check in resolveAccount onto the handler's thread.
        this.handler.post(new ResolveAccountRunnable(this, resolveAccountResponse));
    }

    public final void disconnect() {
        // Does nothing if connect was never called.
        ClientListener signInClient = this.client;
        if (signInClient != null) {
            signInClient.disconnect();
        }
    }

    /**
     * Static accessor that ConnectionFailedRunnable uses to reach the stored callbacks.
     */
    public static ClockSource getCallbacks(SignInCoordinator coordinator) {
        return coordinator.callbacks;
    }

    /**
     * Two-stage check: the outer result must succeed, then the nested resolve result must succeed,
     * before onSignInSuccess gets the account and scopes.
     */
    public static void resolveAccount(SignInCoordinator coordinator, ResolveAccountResponse resolveAccountResponse) {
        ConnectionResult connectionResult = resolveAccountResponse.getConnectionResult();
        if (connectionResult.isSuccess()) {
            // Once the outer result succeeds, the nested resolve result goes through
            // checkNotNullRef before use.
            ResolveAccountResult resolveAccountResult = Preconditions.checkNotNullRef(resolveAccountResponse.getResolveAccountResult());
            connectionResult = resolveAccountResult.getConnectionResult();
            if (connectionResult.isSuccess()) {
                coordinator.callbacks.onSignInSuccess(resolveAccountResult.getAccount(), coordinator.scopes);
            } else {
                // An inner failure is logged with Log.wtf and a fresh Exception for its stack
                // trace, then reported as a failure.
                String valueOf = String.valueOf(connectionResult);
                // The capacity is the result text's length plus 48, the exact length of the prefix
                // appended next.
                StringBuilder sb = new StringBuilder(valueOf.length() + 48);
                sb.append("Sign-in succeeded with resolve account failure: ");
                sb.append(valueOf);
                Log.wtf("SignInCoordinator", sb.toString(), new Exception());
                coordinator.callbacks.onSignInFailed(connectionResult);
            }
        } else {
            // An outer failure is reported with the outer result, and the nested result is never
            // read.
            coordinator.callbacks.onSignInFailed(connectionResult);
        }
        // Every branch reaches this line, so the client is disconnected once one outcome has been
        // reported.
        coordinator.client.disconnect();
    }
}
