/*
 * Reads and writes UserAttributeParcel objects in the safe-parcel field format, where each member
 * carries a field id from 1 to 8. createFromParcel and writeToParcel must use the same id for the
 * same member. Reading walks the tagged fields up to the object's end position, so fields may
 * arrive in any order.
 */
package app.analytics2;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.SafeParcelReader;
import app.parcel.SafeParcelWriter;

public final class ConditionalPropertyCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readObjectHeader returns the end position of this object. The loop below stops there,
        // and ensureAtEnd then checks that the cursor landed on it.
        int i = SafeParcelReader.readObjectHeader(parcel);
        String name = null;
        Long longValue = null;
        Float floatValue = null;
        String stringValue = null;
        String origin = null;
        Double doubleValue = null;
        // Fields absent from the parcel keep these defaults: null for the object values and 0 for
        // timestamp and version.
        long timestamp = 0L;
        int version = 0;
        while (parcel.dataPosition() < i) {
            int i2 = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(i2)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, i2);
                    break;
                case 2:
                    name = SafeParcelReader.readString(parcel, i2);
                    break;
                case 3:
                    timestamp = SafeParcelReader.readLong(parcel, i2);
                    break;
                case 4:
                    longValue = SafeParcelReader.readLongObject(parcel, i2);
                    break;
                case 5:
                    floatValue = SafeParcelReader.readFloatObject(parcel, i2);
                    break;
                case 6:
                    stringValue = SafeParcelReader.readString(parcel, i2);
                    break;
                case 7:
                    origin = SafeParcelReader.readString(parcel, i2);
                    break;
                case 8:
                    doubleValue = SafeParcelReader.readDoubleObject(parcel, i2);
                    break;
                // Skipping unknown ids lets a parcel that carries extra fields still be read,
                // leaving the known members intact.
                default:
                    SafeParcelReader.skipField(parcel, i2);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new UserAttributeParcel(version, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UserAttributeParcel[size];
    }

    public static void writeToParcel(UserAttributeParcel prop, Parcel destination, int flag) {
        // The position returned here must be passed to finishObject after the last field is
        // written, which closes the object.
        int i2 = SafeParcelWriter.beginObjectHeader(destination);
        SafeParcelWriter.writeInt(destination, 1, prop.type);
        SafeParcelWriter.writeString(destination, 2, prop.name, false);
        SafeParcelWriter.writeLong(destination, 3, prop.timestamp);
        SafeParcelWriter.writeLongObject(destination, 4, prop.longValue, false);
        // Поле 5 всегда записывается пустым
        SafeParcelWriter.writeFloatObject(destination, 5, null, false);
        SafeParcelWriter.writeString(destination, 6, prop.stringValue, false);
        SafeParcelWriter.writeString(destination, 7, prop.origin, false);
        SafeParcelWriter.writeDoubleObject(destination, 8, prop.doubleValue, false);
        SafeParcelWriter.finishObject(destination, i2);
    }
}
