/*
 * Rebuilds a ConfigParcel from a safe-parcel stream. It reads the object header to learn where the
 * object ends, reads fields by id up to that position, then passes them to the constructor in id
 * order.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.SafeParcelReader;

/** Reads a {@link ConfigParcel}, fields 1 to 8 with the types its writeToParcel writes. */
public final class ConfigParcelCreator implements Parcelable.Creator<ConfigParcel> {
    @Override
    public ConfigParcel createFromParcel(Parcel parcel) {
        // end is the data position where this object's fields stop; the loop must not read past
        // it.
        int end = SafeParcelReader.readObjectHeader(parcel);
        // Every field starts at its default, so an id missing from the parcel reaches the
        // constructor as false, null or 0.
        boolean enabled = false;
        String tag = null;
        int count = 0;
        byte[] payload = null;
        String[] names = null;
        String[] values = null;
        boolean flag = false;
        long timestamp = 0;
        // Fields may arrive in any order; if an id repeats, the later value overwrites the earlier
        // one.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    tag = SafeParcelReader.readString(parcel, header);
                    break;
                case 3:
                    count = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    payload = SafeParcelReader.readByteArray(parcel, header);
                    break;
                case 5:
                    names = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 6:
                    values = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 7:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                // Unknown ids are skipped by their header's size, so a parcel that carries extra
                // fields still reads.
                default:
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConfigParcel(enabled, tag, count, payload, names, values, flag, timestamp);
    }

    @Override
    public ConfigParcel[] newArray(int size) {
        return new ConfigParcel[size];
    }
}
