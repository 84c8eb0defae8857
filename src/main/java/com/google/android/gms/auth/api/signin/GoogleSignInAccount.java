package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelReader;
import app.parcel.SafeParcelWriter;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A signed-in account with the scopes granted to it.
 */
public final class GoogleSignInAccount extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.readObjectHeader(parcel);
            Account account = null;
            List<Scope> scopes = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getType(header)) {
                    case 1:
                        account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                        break;
                    case 2:
                        scopes = SafeParcelReader.createTypedArrayList(parcel, header, Scope.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new GoogleSignInAccount(account, scopes == null ? Collections.<Scope>emptySet() : new HashSet<>(scopes));
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

    public final Account account;
    public final Set<Scope> grantedScopes;

    public GoogleSignInAccount(Account account, Set<Scope> grantedScopes) {
        this.account = account;
        this.grantedScopes = Collections.unmodifiableSet(new HashSet<>(grantedScopes));
    }

    public Account getAccount() {
        return account;
    }

    public Set<Scope> getGrantedScopes() {
        return grantedScopes;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, account, flags, false);
        SafeParcelWriter.writeParcelableList(parcel, 2, new ArrayList<>(grantedScopes), false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
