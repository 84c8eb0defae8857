/*
 * Default callbacks that throw UnsupportedOperationException for every result. A subclass
 * overrides only the results it expects, so any other result that arrives fails loudly.
 */
package signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class SignInCallbacksBase extends SignInCallbacksStub {

    @Override
    public void onSignInResult(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onAccountResult(GoogleSignInAccount account, Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onSignOutResult(Status status) {
        throw new UnsupportedOperationException();
    }
}
