/*
 * Encodes fields in the header-plus-payload layout SafeParcelReader decodes. Fixed-width values
 * get a packed header holding their byte size; variable-length values get a header with all high
 * bits set, a zero placeholder int and the payload, after which finishObjectHeader seeks back and
 * stores the real length. A whole object is wrapped the same way by beginObjectHeader and
 * finishObject, and each start position returned must be passed back once its payload is written.
 * For nullable values, writeNull chooses between a size-0 header, which readers turn into null,
 * and leaving the field out entirely.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SafeParcelWriter {
    public static void writeLong(Parcel parcel, int id, long value) {
        // Fixed 8-byte payload, matching the 8 that readLong expects.
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeLongObject(Parcel parcel, int id, Long value, boolean writeNull) {
        // A null written with writeNull becomes a size-0 header that the boxed reader returns as
        // null; without writeNull the id never appears in the parcel.
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
        } else {
            writeHeader(parcel, id, 8);
            parcel.writeLong(value.longValue());
        }
    }

    public static void writeBooleanObject(Parcel parcel, int id, Boolean value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
        } else {
            writeHeader(parcel, id, 4);
            parcel.writeInt((value.booleanValue() ? 1 : 0));
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
        } else {
            // writeToParcel output forms the payload with no extra length prefix; the surrounding
            // object header alone records its size.
            int start = SafeParcelWriter.writeObjectHeader(parcel, id);
            value.writeToParcel(parcel, flags);
            SafeParcelWriter.finishObjectHeader(parcel, start);
        }
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
        } else {
            int start = SafeParcelWriter.writeObjectHeader(parcel, id);
            parcel.writeStrongBinder(value);
            SafeParcelWriter.finishObjectHeader(parcel, start);
        }
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
        } else {
            int start = SafeParcelWriter.writeObjectHeader(parcel, id);
            parcel.writeString(value);
            SafeParcelWriter.finishObjectHeader(parcel, start);
        }
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
        } else {
            int start = SafeParcelWriter.writeObjectHeader(parcel, id);
            parcel.writeByteArray(value);
            SafeParcelWriter.finishObjectHeader(parcel, start);
        }
    }

    public static void writeIntArray(Parcel parcel, int id, int[] value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
        } else {
            int start = SafeParcelWriter.writeObjectHeader(parcel, id);
            parcel.writeIntArray(value);
            SafeParcelWriter.finishObjectHeader(parcel, start);
        }
    }

    // Field id in the lower 16 bits, payload size in the upper 16 bits.
    public static void writeHeader(Parcel parcel, int id, int size) {
        // Example: id 3 with size 8 packs to 0x00080003. Sizes must stay below 0xFFFF, since
        // 0xFFFF in the high bits is read as the extended form and larger sizes overflow into the
        // sign.
        parcel.writeInt(id | size << 16);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
        } else {
            int start = SafeParcelWriter.writeObjectHeader(parcel, id);
            parcel.writeStringArray(value);
            SafeParcelWriter.finishObjectHeader(parcel, start);
        }
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
        } else {
            int start = SafeParcelWriter.writeObjectHeader(parcel, id);
            parcel.writeStringList(value);
            SafeParcelWriter.finishObjectHeader(parcel, start);
        }
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        // Booleans travel as a 4-byte int of 1 or 0; the reader treats any nonzero value as true.
        SafeParcelWriter.writeHeader(parcel, id, 4);
        parcel.writeInt((value ? 1 : 0));
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void finishObject(Parcel parcel, int start) {
        // start must be the value beginObjectHeader returned for the object being closed.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        writeHeader(parcel, id, 4);
        parcel.writeFloat(value);
    }

    public static void writeDoubleObject(Parcel parcel, int id, Double value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
        } else {
            writeHeader(parcel, id, 8);
            parcel.writeDouble(value.doubleValue());
        }
    }

    public static void writeFloatObject(Parcel parcel, int id, Float value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
        } else {
            writeHeader(parcel, id, 4);
            parcel.writeFloat(value.floatValue());
        }
    }

    public static void writeIntegerList(Parcel parcel, int id, List<Integer> value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
        } else {
            int start = SafeParcelWriter.writeObjectHeader(parcel, id);
            // The count comes first, then each value, as readIntegerList expects; a null element
            // throws when it is unboxed.
            int size = value.size();
            parcel.writeInt(size);
            int i;
            for(i = 0; i < size; ++i) {
                parcel.writeInt(((Integer) value.get(i)).intValue());
            }

            SafeParcelWriter.finishObjectHeader(parcel, start);
        }
    }

    // Writes a size placeholder, then the parcelable, then back-fills the size.
    public static void writeParcelableWithSize(Parcel parcel, Parcelable value, int flags) {
        int sizePosition = parcel.dataPosition();
        // The 1 is overwritten below with the parcelable's byte length measured from after this
        // int, e.g. a parcelable spanning positions 12 to 40 stores 28.
        parcel.writeInt(1);
        int start = parcel.dataPosition();
        value.writeToParcel(parcel, flags);
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizePosition);
        parcel.writeInt((end - start));
        parcel.setDataPosition(end);
    }

    public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int id, T[] value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
        } else {
            int start = SafeParcelWriter.writeObjectHeader(parcel, id);
            int size = value.length;
            // Element count first; each element then carries its own length through
            // writeParcelableWithSize.
            parcel.writeInt(size);
            int i;
            for(i = 0; i < size; ++i) {
                Parcelable item = value[i];
                // A null element is a lone 0 where a length would go, with no payload after it.
                if (item == null) {
                    parcel.writeInt(0);
                } else {
                    writeParcelableWithSize(parcel, item, flags);
                }
            }

            SafeParcelWriter.finishObjectHeader(parcel, start);
        }
    }

    public static <T extends Parcelable> void writeParcelableList(Parcel parcel, int id, List<T> value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
        } else {
            int start = SafeParcelWriter.writeObjectHeader(parcel, id);
            int size = value.size();
            parcel.writeInt(size);
            int i;
            for(i = 0; i < size; ++i) {
                Parcelable item = value.get(i);
                if (item == null) {
                    parcel.writeInt(0);
                } else {
                    // List elements are written with flags 0, while the array form passes the
                    // caller's flags.
                    writeParcelableWithSize(parcel, item, 0);
                }
            }

            SafeParcelWriter.finishObjectHeader(parcel, start);
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0);
        } else {
            int start = SafeParcelWriter.writeObjectHeader(parcel, id);
            parcel.writeBundle(value);
            SafeParcelWriter.finishObjectHeader(parcel, start);
        }
    }

    public static int beginObjectHeader(Parcel parcel) {
        // Uses the id readObjectHeader requires; the returned start must later go to finishObject
        // after all fields are written.
        return SafeParcelWriter.writeObjectHeader(parcel, 20293);
    }

    // Writes a header with a zero size placeholder; returns where the payload starts.
    public static int writeObjectHeader(Parcel parcel, int id) {
        // Setting the high 16 bits makes readSize take the size from the following int, the
        // placeholder written next.
        parcel.writeInt((id | -65536));
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Fills in the size left open by writeObjectHeader.
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The placeholder sits just before start, hence start - 4; e.g. start 8 and end 28 write
        // 20 at position 4, then writing resumes at 28.
        parcel.setDataPosition((start - 4));
        parcel.writeInt((end - start));
        parcel.setDataPosition(end);
    }
}
