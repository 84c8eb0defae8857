/*
 * Supplies ApiServiceClient with what it needs for the sign-in service: a proxy built around a
 * bound binder and two service name strings. It also carries the sign-in options passed in at
 * construction, read back unchanged through getSignInOptions.
 */
package signin;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import app.api.internal.ConnectionResultListener;
import app.common.ApiServiceClient;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * The sign-in client: binds the services app's sign-in service and holds the options it signs in
 * with.
 */
public final class NumberValue extends ApiServiceClient<SignInServiceProxy> {
    public final GoogleSignInOptions options;

    public NumberValue(Context context, Looper looper, GoogleSignInOptions options, app.api.internal.ConnectionCallbacks connectionCallbacks,
            ConnectionResultListener connectionFailedListener) {
        super(context, looper, connectionCallbacks, connectionFailedListener);
        this.options = options;
    }

    public GoogleSignInOptions getSignInOptions() {
        return options;
    }

    @Override
    public SignInServiceProxy asInterface(IBinder binder) {
        // A null binder gives a null proxy instead of a proxy wrapping nothing.
        return binder == null ? null : new SignInServiceProxy(binder);
    }

    @Override
    public String getServiceClassName() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    public String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }
}
