/*
 * Rebuilds a ByteArrayParcelable from safe-parcel data by reading fields by id up to the end
 * position taken from the object header. The version defaults to 0 and the data to null when their
 * fields are absent.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.SafeParcelReader;

/** Reads a {@link ByteArrayParcelable}: the version (field 1) and the data (field 2). */
public final class ByteArrayParcelableCreator implements Parcelable.Creator<ByteArrayParcelable> {
    @Override
    public ByteArrayParcelable createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectHeader(parcel);
        int version = 0;
        byte[] data = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    data = SafeParcelReader.readByteArray(parcel, header);
                    break;
                default:
                    // Any id other than 1 or 2 is skipped by the length in its header, leaving the
                    // position at the next field.
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // The object is built only after confirming that the loop ended exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ByteArrayParcelable(version, data);
    }

    @Override
    public ByteArrayParcelable[] newArray(int size) {
        return new ByteArrayParcelable[size];
    }
}
