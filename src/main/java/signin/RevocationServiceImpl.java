/*
 * Serves the revocation binder calls, and each call first rejects callers whose UID is not Google
 * Play services. signOut reads the saved account: if there is one, it builds a sign-in client from
 * the saved options and revokes access; otherwise it uses the default options and only signs out.
 * revokeAccess calls reset on the EventTracker for the context.
 */
package signin;

import android.content.Context;
import android.os.Binder;

import auth.SignInClient;
import pipelines.UidVerifier;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class RevocationServiceImpl extends RevocationServiceStub {

    /**
     * The context is needed in order determine if the caller is GMS or not.
     */
    public final Context context;

    public RevocationServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public final void signOut() {
        enforceGooglePlayCaller();
        EventBridge signInConfiguration = EventBridge.getInstance(context);
        GoogleSignInAccount account = signInConfiguration.getSavedAccount();
        GoogleSignInOptions options = GoogleSignInOptions.DEFAULT_SIGN_IN;
        // The saved options are read only when an account is saved; with no account the defaults
        // stay.
        if (account != null) {
            options = signInConfiguration.getSavedOptions();
        }
        SignInClient client = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(context, options);
        if (account != null) {
            client.revokeAccess();
        } else {
            client.signOut();
        }
    }

    @Override
    public final void revokeAccess() {
        enforceGooglePlayCaller();
        EventTracker.getInstance(context).reset();
    }

    /**
     * Check that the caller is Play services.
     */
    public final void enforceGooglePlayCaller() {
        // Binder.getCallingUid gives the remote caller's UID only while a binder transaction is
        // being handled on this thread.
        int callingUid = Binder.getCallingUid();
        if (!UidVerifier.isGooglePlayServicesUid(context, callingUid)) {
            throw new SecurityException(new StringBuilder(52).append("Calling UID ")
                    .append(callingUid).append(" is not Google Play services.").toString());
        }
    }
}
