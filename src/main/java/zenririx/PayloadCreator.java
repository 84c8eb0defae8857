/*
 * Rebuilds a ConfigParcel from a parcel by reading fields by id up to the end position given by
 * the object header, then checking that it ended exactly there.
 */
package zenririx;

import app.parcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class PayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readObjectHeader = SafeParcelReader.readObjectHeader(parcel);
        boolean flag = false;
        String text = null;
        int firstValue = 0;
        int secondValue = 0;
        // Ids map as follows: 1 is the flag, 2 the text, 3 the first int and 4 the second int.
        // Other ids are skipped, and fields that are missing keep false, null or 0.
        while (parcel.dataPosition() < readObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int type = SafeParcelReader.getFieldId(readHeader);
            if (type == 1) {
                flag = SafeParcelReader.readBoolean(parcel, readHeader);
            } else if (type == 2) {
                text = SafeParcelReader.readString(parcel, readHeader);
            } else if (type == 3) {
                firstValue = SafeParcelReader.readInt(parcel, readHeader);
            } else if (type != 4) {
                SafeParcelReader.skipField(parcel, readHeader);
            } else {
                secondValue = SafeParcelReader.readInt(parcel, readHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, readObjectHeader);
        return new ConfigParcel(flag, text, firstValue, secondValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConfigParcel[size];
    }
}
