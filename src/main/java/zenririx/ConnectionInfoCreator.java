package zenririx;

import app.parcel.ParcelReader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads fields until the end position from the header. Ids map as follows: 1 text, 2
        // firstFlag, 3 secondFlag, 4 binder, 5 thirdFlag. Unknown ids are skipped. Absent fields
        // stay null or false. The constructor takes them in id order.
        int readObjectHeader = ParcelReader.readObjectHeader(parcel);
        String text = null;
        IBinder binder = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        while (parcel.dataPosition() < readObjectHeader) {
            int readHeader = ParcelReader.readHeader(parcel);
            int type = ParcelReader.getType(readHeader);
            if (type == 1) {
                text = ParcelReader.readString(parcel, readHeader);
            } else if (type == 2) {
                firstFlag = ParcelReader.readBoolean(parcel, readHeader);
            } else if (type == 3) {
                secondFlag = ParcelReader.readBoolean(parcel, readHeader);
            } else if (type == 4) {
                binder = ParcelReader.readIBinder(parcel, readHeader);
            } else if (type != 5) {
                ParcelReader.skipField(parcel, readHeader);
            } else {
                thirdFlag = ParcelReader.readBoolean(parcel, readHeader);
            }
        }
        ParcelReader.ensureAtEnd(parcel, readObjectHeader);
        return new ConnectionInfo(text, firstFlag, secondFlag, binder, thirdFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionInfo[size];
    }
}
