/*
 * Binds to the services app's account service and wraps its binder in a ScriptContext proxy. The
 * base ApiServiceClient runs the connection and reports to the given callbacks. AnalyticsService's
 * API builder creates one of these for each connection.
 */
package app.phenotype.flags;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import app.api.internal.ConnectionResultListener;
import app.common.ApiServiceClient;

/**
 * The API client of the services app's account service; it needs no sign-in.
 */
public final class AccountServiceClient extends ApiServiceClient<ScriptContext> {
    public AccountServiceClient(Context context, Looper looper, app.api.internal.ConnectionCallbacks connectionCallbacks,
            ConnectionResultListener connectionFailedListener) {
        super(context, looper, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public ScriptContext asInterface(IBinder binder) {
        // A null binder gives null rather than a proxy around nothing.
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
}
