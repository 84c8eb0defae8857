package auth;

import android.content.Context;
import android.os.Looper;

import app.api.Api;
import app.api.GoogleApi;
import app.api.HasStatus;
import app.api.PendingResult;
import app.api.internal.ConnectionCallbacks;
import app.api.internal.ConnectionResultListener;
import app.common.ClientSettings;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import signin.EventBridge;
import signin.NumberValue;
import signin.SignInResultCallbacks;

/**
 * Signs the app's user out at the services app's sign-in service. The sign-in interface has no
 * call of its own for revoking, so revoking signs out there too; locally a sign-out forgets the
 * stored account, a revoke the stored options as well.
 */
public final class SignInClient extends GoogleApi<GoogleSignInOptions> {
    public static final Api.ClientKey<NumberValue> CLIENT_KEY = new Api.ClientKey<>();
    public static final Api<GoogleSignInOptions> API = new Api<>("Auth.GOOGLE_SIGN_IN_API",
            new Api.ClientBuilder<NumberValue, GoogleSignInOptions>() {
                @Override
                public NumberValue buildClient(Context context, Looper looper, ClientSettings settings,
                        GoogleSignInOptions options, ConnectionCallbacks callbacks, ConnectionResultListener listener) {
                    return new NumberValue(context, looper, options, callbacks, listener);
                }
            }, CLIENT_KEY);

    public SignInClient(Context context, GoogleSignInOptions options) {
        super(context, API, options, Settings2.DEFAULT_SETTINGS);
    }

    public PendingResult<HasStatus> signOut() {
        EventBridge store = EventBridge.getInstance(getContext());
        store.save(null, store.getSavedOptions());
        return doWrite(new SignInResultCallbacks(getClient()));
    }

    public PendingResult<HasStatus> revokeAccess() {
        EventBridge.getInstance(getContext()).clear();
        return doWrite(new SignInResultCallbacks(getClient()));
    }
}
