package app.signin;

import app.common.ResolveAccountResult;

import zenririx.ConnectionResult;

/**
 * The answer to a sign-in: whether it succeeded and, if so, the resolved account.
 */
public final class ResolveAccountResponse {
    public final ConnectionResult connectionResult;
    public final ResolveAccountResult resolveAccountResult;

    public ResolveAccountResponse(ConnectionResult connectionResult, ResolveAccountResult resolveAccountResult) {
        this.connectionResult = connectionResult;
        this.resolveAccountResult = resolveAccountResult;
    }

    public ConnectionResult getConnectionResult() {
        return connectionResult;
    }

    public ResolveAccountResult getResolveAccountResult() {
        return resolveAccountResult;
    }
}
