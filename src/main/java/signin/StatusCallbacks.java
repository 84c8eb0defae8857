/*
 * Passes the Status from a sign-in result to the ServiceBroker's setResult; other results still
 * throw through SignInCallbacksBase.
 */
package signin;

import com.google.android.gms.common.api.Status;

public final class StatusCallbacks extends SignInCallbacksBase {

    public final ServiceBroker callback;

    /**
     * @param callback The callback to notify.
     */
    public StatusCallbacks(ServiceBroker callback) {
        this.callback = callback;
    }

    @Override
    public final void onSignInResult(Status status) {
        callback.setResult(status);
    }
}
