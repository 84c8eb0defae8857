/*
 * Runnable that, when run, reports a failed sign-in with ConnectionResult code 4 to the callbacks
 * a SignInCoordinator holds at that moment.
 */
package app.api.internal;

import zenririx.ConnectionResult;

public final class ConnectionFailedRunnable implements Runnable {
    public final SignInCoordinator client;

    public ConnectionFailedRunnable(SignInCoordinator coordinator) {
        this.client = coordinator;
    }

    @Override
    public final void run() {
        SignInCoordinator.getCallbacks(this.client).onSignInFailed(new ConnectionResult(4));
    }
}
