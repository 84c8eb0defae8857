/*
 * Runnable that carries a sign-in response into SignInCoordinator.resolveAccount, so that work can
 * be posted to the coordinator's handler.
 */
package app.api.internal;

import app.signin.ResolveAccountResponse;

public final class ResolveAccountRunnable implements Runnable {
    public final SignInCoordinator client;
    public final ResolveAccountResponse result;

    public ResolveAccountRunnable(SignInCoordinator coordinator, ResolveAccountResponse response) {
        this.client = coordinator;
        this.result = response;
    }

    @Override
    public final void run() {
        SignInCoordinator.resolveAccount(this.client, this.result);
    }
}
