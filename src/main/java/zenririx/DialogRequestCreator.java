/*
 * Rebuilds a DialogRequest from a parcel. Fields are read by id up to the end position from the
 * object header, and the reader then checks that it ended exactly there.
 */
package zenririx;

import app.parcel.SafeParcelReader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class DialogRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readObjectHeader = SafeParcelReader.readObjectHeader(parcel);
        String text = null;
        IBinder binder = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        // Ids map as follows: 1 is the text, 2 the binder, 3 the first flag and 4 the second flag.
        // Any other id is skipped, and fields that are missing stay null or false, in constructor
        // order.
        while (parcel.dataPosition() < readObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int type = SafeParcelReader.getFieldId(readHeader);
            if (type == 1) {
                text = SafeParcelReader.readString(parcel, readHeader);
            } else if (type == 2) {
                binder = SafeParcelReader.readIBinder(parcel, readHeader);
            } else if (type == 3) {
                firstFlag = SafeParcelReader.readBoolean(parcel, readHeader);
            } else if (type != 4) {
                SafeParcelReader.skipField(parcel, readHeader);
            } else {
                secondFlag = SafeParcelReader.readBoolean(parcel, readHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, readObjectHeader);
        return new DialogRequest(text, binder, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DialogRequest[size];
    }
}
