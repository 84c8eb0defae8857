package zenririx;

import app.parcel.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class PayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The header's return value is the end position, and the loop reads fields until it
        // reaches it. Field ids 1 to 4 fill flag, text, firstValue and secondValue. Unknown ids
        // are skipped. Absent fields keep false, null or 0.
        int readObjectHeader = ParcelReader.readObjectHeader(parcel);
        boolean flag = false;
        String text = null;
        int firstValue = 0;
        int secondValue = 0;
        while (parcel.dataPosition() < readObjectHeader) {
            int readHeader = ParcelReader.readHeader(parcel);
            int type = ParcelReader.getType(readHeader);
            if (type == 1) {
                flag = ParcelReader.readBoolean(parcel, readHeader);
            } else if (type == 2) {
                text = ParcelReader.readString(parcel, readHeader);
            } else if (type == 3) {
                firstValue = ParcelReader.readInt(parcel, readHeader);
            } else if (type != 4) {
                ParcelReader.skipField(parcel, readHeader);
            } else {
                secondValue = ParcelReader.readInt(parcel, readHeader);
            }
        }
        ParcelReader.ensureAtEnd(parcel, readObjectHeader);
        return new ConfigParcel(flag, text, firstValue, secondValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConfigParcel[size];
    }
}
