/*
 * Rebuilds a ParcelableFileHolder from a safe-parcel stream: a file descriptor, three booleans and
 * a long. The loop reads one field header at a time up to the end offset from the object header
 * and assigns it by field id. Unknown ids are skipped, so extra fields written by a newer writer
 * do not break reading.
 */
package app.ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import app.parcel.SafeParcelReader;

public final class StateCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Fields missing from the parcel keep these defaults: null descriptor, false flags and 0
        // for the long.
        boolean thirdFlag = false;
        int off = SafeParcelReader.readObjectHeader(parcel);
        ParcelFileDescriptor parcelFileDescriptor = null;
        long longValue = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        // Each read advances dataPosition past its field, which is what moves the loop toward the
        // end offset.
        while (parcel.dataPosition() < off) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    parcelFileDescriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                case 3:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end offset before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, off);
        return new ParcelableFileHolder(parcelFileDescriptor, firstFlag, secondFlag, longValue, thirdFlag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns an array of nulls of the requested size, typed as ParcelableFileHolder.
        return new ParcelableFileHolder[i];
    }
}
