package app.api.internal;

import app.api.Api;

import zenririx.ConnectionResult;

/**
 * Handles, on the manager's thread, the result of binding an API client to its service broker: on
 * success the service is requested, after sign-in for clients that need it; a failure fails the
 * client's ApiManager.
 */
public final class SignInFailureRunnable implements Runnable {
    public final SignInResponseHandler handler;
    public final ConnectionResult result;

    public SignInFailureRunnable(SignInResponseHandler handler, ConnectionResult result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void run() {
        ApiManager<?> apiManager = (ApiManager<?>) ConnectionManager.getApiInstances(handler.client)
                .get(SignInResponseHandler.getApiKey(handler));
        if (apiManager == null) {
            return;
        }
        if (!result.isSuccess()) {
            apiManager.onResult(result);
            return;
        }
        SignInResponseHandler.markConnected(handler, true);
        Api.Client client = SignInResponseHandler.getStatusCallback(handler);
        if (client.isAvailable()) {
            SignInResponseHandler.flushPendingResponse(handler);
        } else {
            client.requestServiceAccess(null, client.getScopes());
        }
    }
}
