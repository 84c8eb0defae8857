/*
 * Carries an account, a session id and a sign-in account for an authenticated request, written as
 * four tagged parcel fields. Its CREATOR reads it back, so the ids and types in writeToParcel must
 * match that reader.
 */
package app.common;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * The account options of an authenticated request; field ids 1 to 4 as AuthOptionsCreator reads
 * them.
 */
public final class RemoteServiceStub extends AbstractSafeParcelable {
    /**
     * The reader that rebuilds this object from the fields written below.
     */
    public static final Parcelable.Creator<RemoteServiceStub> CREATOR = new AuthOptionsCreator();

    public final int version;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccount;

    /**
     * Stores the values as given; account and signInAccount may be null.
     */
    public RemoteServiceStub(int version, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes ints for ids 1 and 3 and parcelables for ids 2 and 4, all between a header and
        // its closing, so that a reader can skip the whole object.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeParcelable(parcel, 2, account, flags, false);
        SafeParcelWriter.writeInt(parcel, 3, sessionId);
        SafeParcelWriter.writeParcelable(parcel, 4, signInAccount, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
