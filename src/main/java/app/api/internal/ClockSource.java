/*
 * Callback for the outcome of a sign-in: success delivers an account accessor with the granted
 * scopes, and failure delivers the connection result.
 */
package app.api.internal;

import app.common.AccountAccessor;

import com.google.android.gms.common.api.Scope;

import zenririx.ConnectionResult;

import java.util.Set;

/**
 * Receives the outcome of a sign-in.
 */
public interface ClockSource {
    void onSignInSuccess(AccountAccessor accessor, Set<Scope> scopes);

    void onSignInFailed(ConnectionResult result);
}
