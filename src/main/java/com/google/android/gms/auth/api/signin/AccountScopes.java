/*
 * Shared base of the sign-in account and options: it keeps an account and an unmodifiable copy of
 * a scope set, writes both into a safe parcel, and builds a Creator that reads them back and
 * passes them to a subclass constructor. A subclass supplies only its constructor and array
 * factory to creator.
 */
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
import java.util.function.BiFunction;
import java.util.function.IntFunction;

/**
 * An account (or none) with a set of scopes, parcelled as field 1 (the account) and field 2 (the
 * scopes): the shape of both the sign-in account and the sign-in options.
 */
abstract class AccountScopes extends AbstractSafeParcelable {
    public final Account account;
    public final Set<Scope> scopes;

    AccountScopes(Account account, Set<Scope> scopes) {
        this.account = account;
        // Copying into a new HashSet keeps later changes to the caller's set from showing here,
        // and collapses scopes with the same URI; a null set throws NullPointerException.
        this.scopes = Collections.unmodifiableSet(new HashSet<>(scopes));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, account, flags, false);
        // The set goes out as a list, in HashSet iteration order, so equal objects need not write
        // their scopes in the same order.
        SafeParcelWriter.writeParcelableList(parcel, 2, new ArrayList<>(scopes), false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    static <T> Parcelable.Creator<T> creator(BiFunction<Account, Set<Scope>, T> create, IntFunction<T[]> newArray) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel parcel) {
                int end = SafeParcelReader.readObjectHeader(parcel);
                Account account = null;
                List<Scope> scopes = null;
                // Reads headers until the object's end; unknown field ids are skipped, so extra
                // fields from a writer do not stop reading.
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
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
                // A missing field 2 gives an empty set and a missing field 1 leaves the account
                // null; repeated scope URIs in the list collapse into one.
                return create.apply(account, scopes == null ? Collections.<Scope>emptySet() : new HashSet<>(scopes));
            }

            @Override
            public T[] newArray(int size) {
                return newArray.apply(size);
            }
        };
    }
}
