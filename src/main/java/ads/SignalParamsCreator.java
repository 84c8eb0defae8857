/*
 * Rebuilds a MapOptions from a safe-parcel. It reads the object header to find where the object
 * ends, then reads tagged fields up to that position, keeping each value whose field id it knows
 * and skipping the rest. Fields missing from the parcel keep the defaults false, 0, 0.0f and null.
 * newArray supplies typed arrays for the Parcelable machinery.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

public final class SignalParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectHeader(parcel);
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        float f = 0.0f;
        int i = 0;
        boolean z4 = false;
        boolean z5 = false;
        boolean z6 = false;
        String str = null;
        // A field id that appears twice keeps the last value read.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    z = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    z2 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    str = SafeParcelReader.readString(parcel, header);
                    break;
                case 5:
                    z3 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    f = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    z4 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    z5 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    z6 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown ids, including 1, are skipped using the size in their header, so a
                    // parcel that carries extra fields still reads.
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Checks the read position against end before the result is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows field ids 2 through 10, with the string from id 4 in third place.
        return new MapOptions(z, z2, str, z3, f, i, z4, z5, z6);
    }

    /**
     * Elements of the returned array start as null.
     */
    @Override
    public final Object[] newArray(int i) {
        return new MapOptions[i];
    }
}
