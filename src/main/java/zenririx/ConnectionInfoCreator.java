/*
 * Rebuilds a ConnectionInfo from a parcel. The reader returns the object's end position, fields
 * are read by id until that position, and then the reader checks that it stopped exactly there.
 */
package zenririx;

import app.parcel.SafeParcelReader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readObjectHeader = SafeParcelReader.readObjectHeader(parcel);
        String text = null;
        IBinder binder = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        // Ids map as follows: 1 is the text, 2 the first flag, 3 the second flag, 4 the binder and
        // 5 the third flag. Unknown ids are skipped, and fields that are missing keep null or
        // false.
        while (parcel.dataPosition() < readObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int type = SafeParcelReader.getFieldId(readHeader);
            if (type == 1) {
                text = SafeParcelReader.readString(parcel, readHeader);
            } else if (type == 2) {
                firstFlag = SafeParcelReader.readBoolean(parcel, readHeader);
            } else if (type == 3) {
                secondFlag = SafeParcelReader.readBoolean(parcel, readHeader);
            } else if (type == 4) {
                binder = SafeParcelReader.readIBinder(parcel, readHeader);
            } else if (type != 5) {
                SafeParcelReader.skipField(parcel, readHeader);
            } else {
                thirdFlag = SafeParcelReader.readBoolean(parcel, readHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, readObjectHeader);
        // The constructor order differs from the id order: the binder (id 4) comes after flags 2
        // and 3, and the flag with id 5 comes last.
        return new ConnectionInfo(text, firstFlag, secondFlag, binder, thirdFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionInfo[size];
    }
}
