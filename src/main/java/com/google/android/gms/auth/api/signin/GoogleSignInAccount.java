/*
 * Exposes the shared base's account and scope set as the account and its granted scopes, and takes
 * its parcel reading and writing from that base.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * A signed-in account with the scopes granted to it.
 */
public final class GoogleSignInAccount extends AccountScopes {
    /**
     * Reads through the shared creator, so a parcel without scopes yields an account with an empty
     * granted set.
     */
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = creator(GoogleSignInAccount::new, GoogleSignInAccount[]::new);

    public GoogleSignInAccount(Account account, Set<Scope> grantedScopes) {
        super(account, grantedScopes);
    }

    public Account getAccount() {
        return account;
    }

    public Set<Scope> getGrantedScopes() {
        return scopes;
    }
}
