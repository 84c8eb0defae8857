/*
 * Binder callback interface through which sign-in, account and sign-out results arrive, each
 * carrying a Status.
 */
package signin;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface SignInCallbacks extends IInterface {

    void onSignInResult(Status status);

    void onAccountResult(GoogleSignInAccount account, Status status);

    void onSignOutResult(Status status);
}
