package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcelable;

import app.api.Api;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

/**
 * What a sign-in asks for: the scopes, and the account when one is already chosen.
 */
public final class GoogleSignInOptions extends AccountScopes implements Api.ApiOptions {
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = creator(GoogleSignInOptions::new, GoogleSignInOptions[]::new);

    /** Signs in with no account chosen and no scopes. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN =
            new GoogleSignInOptions(null, Collections.<Scope>emptySet());

    public GoogleSignInOptions(Account account, Set<Scope> scopes) {
        super(account, scopes);
    }
}
