package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * What a sign-in asks for: the scopes, and the account when one is already chosen.
 */
public final class GoogleSignInOptions extends AbstractSafeParcelable {
    /** Signs in with no account chosen and no scopes. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN =
            new GoogleSignInOptions(null, Collections.<Scope>emptySet());

    public final Account account;
    public final Set<Scope> scopes;

    public GoogleSignInOptions(Account account, Set<Scope> scopes) {
        this.account = account;
        this.scopes = Collections.unmodifiableSet(new HashSet<>(scopes));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, account, flags, false);
        SafeParcelWriter.writeParcelableList(parcel, 2, new ArrayList<>(scopes), false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
