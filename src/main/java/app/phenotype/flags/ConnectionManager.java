/*
 * Parcelable creator that rebuilds a FlagConfigParcel from the safe-parcel format. It reads the
 * object header to learn where the object ends, then reads field headers one at a time and
 * dispatches on the field id until it reaches that position.
 */
package app.phenotype.flags;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/**
 * Reads a FlagConfigParcel: version (field 1) and name (field 2).
 */
public final class ConnectionManager implements Parcelable.Creator<FlagConfigParcel> {
    @Override
    public FlagConfigParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectHeader(parcel);
        int version = 0;
        String name = null;
        // Fields may arrive in any order, and ids other than 1 and 2 are skipped. A missing field
        // leaves version at 0 or name at null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    name = SafeParcelReader.readString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FlagConfigParcel(version, name);
    }

    @Override
    public FlagConfigParcel[] newArray(int size) {
        return new FlagConfigParcel[size];
    }
}
