/*
 * Rebuilds a Token from a parcel by reading fields up to the end position taken from the object
 * header. Field 1 is the token string and field 2 is the version.
 */
package appset;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class TokenCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int objectHeader = SafeParcelReader.readObjectHeader(parcel);
        String token = null;
        // Without field 2, the version stays 0, and without field 1 the token stays null.
        int version = 0;
        while (parcel.dataPosition() < objectHeader) {
            int header = SafeParcelReader.readHeader(parcel);
            // Unknown field ids are skipped, so extra fields do not break reading and order does
            // not matter.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    token = SafeParcelReader.readString(parcel, header);
                    break;
                case 2:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipField(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, objectHeader);
        return new Token(token, version);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Token[size];
    }
}
