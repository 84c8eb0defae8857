package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import app.api.Api;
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
 * What a sign-in asks for: the scopes, and the account when one is already chosen.
 */
public final class GoogleSignInOptions extends AbstractSafeParcelable implements Api.ApiOptions {
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new Parcelable.Creator<GoogleSignInOptions>() {
        @Override
        public GoogleSignInOptions createFromParcel(Parcel parcel) {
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
            return new GoogleSignInOptions(account, scopes == null ? Collections.<Scope>emptySet() : new HashSet<>(scopes));
        }

        @Override
        public GoogleSignInOptions[] newArray(int size) {
            return new GoogleSignInOptions[size];
        }
    };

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
