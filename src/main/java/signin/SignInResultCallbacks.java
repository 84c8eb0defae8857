package signin;

import android.os.RemoteException;

import api.ApiClient;
import api.ApiSpec;
import app.api.HasStatus;

import com.google.android.gms.common.api.Status;

public final class SignInResultCallbacks extends ApiCall {

    public SignInResultCallbacks(ApiClient client) {
        super(client);
    }

    @Override
    public final HasStatus createFailedResult(Status status) {
        // The failure Status itself serves as the result.
        return status;
    }

    @Override
    public final void execute(ApiSpec.ClientMarker clientMarker) throws RemoteException {
        // The marker must be a NumberValue, or this cast throws ClassCastException.
        NumberValue signInClient = (NumberValue) clientMarker;
        SignInServiceProxy service = (SignInServiceProxy) signInClient.getService();
        // The result is set through TaskSignInCallbacks.onSignOutResult.
        service.signOut(new TaskSignInCallbacks(this), signInClient.getSignInOptions());
    }
}
