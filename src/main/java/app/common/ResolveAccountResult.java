/*
 * Holds the outcome of resolving an account: the accessor as a raw binder together with a
 * ConnectionResult and two flags. It travels as five tagged parcel fields that its CREATOR reads
 * back. Callers get a typed accessor through getAccount instead of touching the binder.
 */
package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

import zenririx.ConnectionResult;

/**
 * The account a sign-in resolved: an AccountAccessor binder with the result of resolving it; field
 * ids 1 to 5 as StatusCreator reads them.
 */
public final class ResolveAccountResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolveAccountResult> CREATOR = new StatusCreator();

    public final int version;
    public final IBinder accountAccessor;
    public final ConnectionResult connectionResult;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public ResolveAccountResult(int version, IBinder accountAccessor, ConnectionResult connectionResult,
            boolean firstFlag, boolean secondFlag) {
        this.version = version;
        this.accountAccessor = accountAccessor;
        this.connectionResult = connectionResult;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    /**
     * Wraps the stored binder again on each call through the stub's asInterface, so each call may
     * return a new wrapper object.
     */
    public AccountAccessor getAccount() {
        return AccountAccessor.AccountAccessorStub.asInterface(accountAccessor);
    }

    public ConnectionResult getConnectionResult() {
        return connectionResult;
    }

    /**
     * Keep ids 1 to 5 and their types (int, binder, parcelable, boolean, boolean) in step with the
     * CREATOR that reads them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeIBinder(parcel, 2, accountAccessor, false);
        SafeParcelWriter.writeParcelable(parcel, 3, connectionResult, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 4, firstFlag);
        SafeParcelWriter.writeBoolean(parcel, 5, secondFlag);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
