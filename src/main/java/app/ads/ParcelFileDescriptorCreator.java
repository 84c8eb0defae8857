/*
 * Reads a ParcelFileHolder from a safe-parcel encoded Parcel, keeping only field 2 as a
 * ParcelFileDescriptor and skipping every other field. If field 2 is absent, the holder gets null;
 * if it appears more than once, the last value wins.
 */
package app.ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import app.parcel.SafeParcelReader;


public final class ParcelFileDescriptorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectHeader(parcel);
        ParcelFileDescriptor parcelFileDescriptor = null;
        // The loop stops at the end position taken from the object header, and that same position
        // is then passed to ensureAtEnd.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipField(parcel, header);
            } else {
                parcelFileDescriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelFileHolder(parcelFileDescriptor);
    }

    @Override
    public final Object[] newArray(int i) {
        // The returned array is sized i and holds only nulls, as Parcelable.Creator expects.
        return new ParcelFileHolder[i];
    }
}
