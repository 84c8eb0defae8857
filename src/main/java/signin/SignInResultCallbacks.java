/*
 * An API call that signs out through the connected sign-in service and completes with the Status
 * that comes back. doExecute takes the connected service proxy from the client and sends a
 * sign-out request with the client's options and a TaskSignInCallbacks, which sets this call's
 * result. A failed result is simply the given Status.
 */
package signin;

import android.os.RemoteException;

import app.api.Api;
import app.api.GoogleApiClient;
import app.api.HasStatus;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public final class SignInResultCallbacks extends BaseImplementation.ApiMethodImpl<HasStatus, Api.ClientMarker> {

    public SignInResultCallbacks(GoogleApiClient client) {
        super(client);
    }

    @Override
    public final HasStatus createFailedResult(Status status) {
        return status;
    }

    @Override
    public final void doExecute(Api.ClientMarker clientMarker) throws RemoteException {
        // The cast requires the client for this API to be a NumberValue whose connected service is
        // a SignInServiceProxy.
        NumberValue signInClient = (NumberValue) clientMarker;
        SignInServiceProxy service = (SignInServiceProxy) signInClient.getConnectedService();
        service.signOut(new TaskSignInCallbacks(this), signInClient.getSignInOptions());
    }
}
