package signin;

import com.google.android.gms.common.api.Status;

/**
 * A {@link SignInCallbacks} implementation that forwards the sign-out result to a
 * {@link SignInResultCallbacks}.
 */
public final class TaskSignInCallbacks extends SignInCallbacksBase {

    /**
     * Only onSignOutResult is overridden; sign-in or account results throw from the base class.
     */
    public final SignInResultCallbacks callback;

    /**
     * @param callback The callback to notify.
     */
    public TaskSignInCallbacks(SignInResultCallbacks callback) {
        this.callback = callback;
    }

    @Override
    public final void onSignOutResult(Status status) {
        callback.setResult(status);
    }
}
