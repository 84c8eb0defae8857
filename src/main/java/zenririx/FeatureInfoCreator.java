/*
 * Parcelable creator that rebuilds Feature objects from a safe-parcel stream. createFromParcel
 * reads the object header to find the end position. It then loops over field headers, taking a
 * string from id 1, an int from id 2 and a long from id 3, and skipping any other id.
 */
package zenririx;

import app.parcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class FeatureInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String name = null;
        int intValue = 0;
        // Defaults apply when a field is absent: a null name, 0 for the int and -1 for the long.
        long longValue = -1;
        int end = SafeParcelReader.readObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    name = SafeParcelReader.readString(parcel, header);
                    break;
                case 2:
                    intValue = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Rejects the parcel if reading did not stop exactly at the header's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Feature(name, intValue, longValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Feature[size];
    }
}
