/*
 * Rebuilds a RemoteServiceStub from a safe-parcel blob. It reads the object header to learn where
 * the object ends, then reads tagged fields up to that point, keeping fields 1 to 4 and skipping
 * any others. Fields absent from the parcel keep their defaults: zero for the two ints and null
 * for both accounts.
 */
package app.common;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AuthOptionsCreator implements Parcelable.Creator {
    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectHeader(parcel);
        int thirdField = 0;
        Account account = null;
        GoogleSignInAccount signInAccount = null;
        int firstField = 0;
        // The loop is bounded by the end offset from the header, so unknown field IDs are passed
        // over by skipField instead of spilling into whatever follows this object.
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1: {
                    firstField = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                }
                case 3: {
                    thirdField = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 4: {
                    signInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                }
                default: {
                    SafeParcelReader.skipField(parcel, header);
                }
            }
        }

        // Confirms the read position matches the end offset from the header before the object is
        // built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Constructor arguments follow field ID order: 1, 2, 3, then 4.
        return new RemoteServiceStub(firstField, account, thirdField, signInAccount);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        return new RemoteServiceStub[size];
    }
}
