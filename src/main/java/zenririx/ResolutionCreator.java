/*
 * Rebuilds a ConnectionResult from a parcel. Fields are read by id up to the end position from the
 * object header, and the reader then checks that it ended exactly there.
 */
package zenririx;

import app.parcel.SafeParcelReader;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResolutionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readObjectHeader = SafeParcelReader.readObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        String text = null;
        int firstValue = 0;
        int secondValue = 0;
        // Ids map as follows: 1 is the first int, 2 the second int, 3 a PendingIntent read with
        // PendingIntent.CREATOR and 4 the text. Other ids are skipped, and fields that are missing
        // stay 0 or null.
        while (parcel.dataPosition() < readObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int type = SafeParcelReader.getFieldId(readHeader);
            if (type == 1) {
                firstValue = SafeParcelReader.readInt(parcel, readHeader);
            } else if (type == 2) {
                secondValue = SafeParcelReader.readInt(parcel, readHeader);
            } else if (type == 3) {
                pendingIntent = SafeParcelReader.createParcelable(parcel, readHeader, PendingIntent.CREATOR);
            } else if (type != 4) {
                SafeParcelReader.skipField(parcel, readHeader);
            } else {
                text = SafeParcelReader.readString(parcel, readHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, readObjectHeader);
        // The constructor order matches the id order.
        return new ConnectionResult(firstValue, secondValue, pendingIntent, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionResult[size];
    }
}
