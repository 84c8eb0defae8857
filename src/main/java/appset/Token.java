/*
 * Parcelable token string with an int version. They are written as safe-parcel fields 1 and 2, and
 * TokenCreator reads them back.
 */
package appset;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import app.parcel.SafeParcelWriter;

public final class Token extends AbstractSafeParcelable {
    public final String token;
    public final int version;

    public Token(String token, int version) {
        this.token = token;
        this.version = version;
    }

    public final String getToken() {
        return this.token;
    }

    public final int getVersion() {
        return this.version;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int objectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, token, false);
        // The version goes in field 2 as an int; TokenCreator reads it back with readInt.
        SafeParcelWriter.writeInt(parcel, 2, version);
        SafeParcelWriter.finishObject(parcel, objectHeader);
    }

    public static final Parcelable.Creator<Token> CREATOR = new TokenCreator();
}
