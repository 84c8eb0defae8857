/*
 * Decodes fields stored as an int header followed by a payload, with the field id in the low 16
 * bits and the size in the high 16 bits, or in a following int when those bits are all set.
 * readObjectHeader checks the wrapper and returns the absolute end position, and ensureAtEnd later
 * compares against that end. Variable-length readers treat a zero size as null and, after reading,
 * seek to the declared field end, so the next header lines up whatever the inner read consumed.
 * Fixed-width readers throw ParcelReadException when the stored size is not the exact width.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SafeParcelReader {
    /**
     * Unchecked, so any typed reader can throw it without declaring it; the message gets the
     * parcel's current position and total size appended for diagnosis.
     */
    public static class ParcelReadException extends RuntimeException {
        public ParcelReadException(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    public static int getFieldId(int header) {
        // The char cast keeps the low 16 bits unsigned, e.g. header 0xFFFF0005 gives id 5 and
        // 0x00080003 gives id 3.
        return (char)(65535 & header);
    }
    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }
    // A header with all upper bits set is followed by a separate size int.
    public static int readSize(Parcel parcel, int i) {
        // Otherwise the size is the high 16 bits, e.g. 0x00080003 gives 8; headers from
        // writeObjectHeader carry 0xFFFF there, so their size comes from the next int, which this
        // call consumes.
        if ((i & -65536) != -65536) {
            i = (i >> 16) & '\uffff';
        } else {
            i = parcel.readInt();
        }
        return i;
    }

    public static void ensureAtEnd(Parcel parcel, int expected) {
        // Any mismatch with the end returned by readObjectHeader throws, whether fields read past
        // that end or stopped short of it.
        int actual = parcel.dataPosition();
        if (actual != expected) {
            throw new ParcelReadException("Overread allowed size end=" + expected, parcel);
        }
    }

    public static ArrayList<String> createStringArrayList(Parcel parcel, int size) {
        int size1 = readSize(parcel, size);
        // The start is taken after readSize, so start plus size is the field's end; a zero size is
        // the writer's null marker and nothing further is read.
        int dataPosition = parcel.dataPosition();
        if (size1 == 0) {
            return null;
        }
        ArrayList<String> arrayList = parcel.createStringArrayList();
        // Seeking to the declared end, not trusting the list read, keeps the following header
        // aligned.
        parcel.setDataPosition(dataPosition + size1);
        return arrayList;
    }

    public static int[] createIntArray(Parcel parcel, int size) {
        int size1 = readSize(parcel, size);
        int dataPosition = parcel.dataPosition();
        if (size1 == 0) {
            return null;
        }
        // Same zero-is-null and seek-to-end handling as createStringArrayList.
        int[] createIntArray = parcel.createIntArray();
        parcel.setDataPosition(dataPosition + size1);
        return createIntArray;
    }

    public static <T>  ArrayList<T> createTypedArrayList(Parcel parcel, int size, Parcelable.Creator<T> creator) {
        int size1 = readSize(parcel, size);
        int dataPosition = parcel.dataPosition();
        if (size1 == 0) {
            return null;
        }
        ArrayList<T> arrayList = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(dataPosition + size1);
        return arrayList;
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int size, android.os.Parcelable.Creator<T> creator) {
        int size1 = readSize(parcel, size);
        int dataPosition = parcel.dataPosition();
        if (size1 == 0) {
            return null;
        }
        // The creator reads the payload directly, matching writeParcelable, which writes with no
        // inner length before seeking to the recorded end.
        T object = creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + size1);
        return object;
    }

    public static <T>  T[] createTypedArray(Parcel parcel, int size, Parcelable.Creator<T> creator) {
        int size1 = readSize(parcel, size);
        int dataPosition = parcel.dataPosition();
        if (size1 == 0) {
            return null;
        }
        T[] typedArray = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + size1);
        return typedArray;
    }

    public static String readString(Parcel parcel, int size) {
        int size1 = readSize(parcel, size);
        int dataPosition = parcel.dataPosition();
        if (size1 == 0) {
            return null;
        }
        String readString = parcel.readString();
        parcel.setDataPosition(dataPosition + size1);
        return readString;
    }

    public static Bundle readBundle(Parcel parcel, int size) {
        int size1 = readSize(parcel, size);
        int dataPosition = parcel.dataPosition();
        if (size1 == 0) {
            return null;
        }
        // Bundle and binder readers follow the same skip-to-end rule, so a payload shorter or
        // longer than its size cannot shift later fields.
        Bundle readBundle = parcel.readBundle();
        parcel.setDataPosition(dataPosition + size1);
        return readBundle;
    }

    public static IBinder readIBinder(Parcel parcel, int size) {
        int size1 = readSize(parcel, size);
        int dataPosition = parcel.dataPosition();
        if (size1 == 0) {
            return null;
        }
        IBinder strongBinder = parcel.readStrongBinder();
        parcel.setDataPosition(dataPosition + size1);
        return strongBinder;
    }

    public static Double readDoubleObject(Parcel parcel, int size) {
        int size1 = readSize(parcel, size);
        // Boxed readers return null on size 0 and otherwise demand the exact width, here 8; no
        // seek follows, since the fixed read consumes exactly that width.
        if (size1 == 0) {
            return null;
        }
        validateSize(parcel, size, size1, 8);
        return parcel.readDouble();
    }

    public static String[] createStringArray(Parcel parcel, int size) {
        int size1 = readSize(parcel, size);
        int dataPosition = parcel.dataPosition();
        if (size1 == 0) {
            return null;
        }
        String[] stringArray = parcel.createStringArray();
        parcel.setDataPosition(dataPosition + size1);
        return stringArray;
    }

    public static byte[] readByteArray(Parcel parcel, int size) {
        int size1 = readSize(parcel, size);
        int dataPosition = parcel.dataPosition();
        if (size1 == 0) {
            return null;
        }
        byte[] createByteArray = parcel.createByteArray();
        parcel.setDataPosition(dataPosition + size1);
        return createByteArray;
    }

    public static ArrayList<Integer> readIntegerList(Parcel parcel, int size) {
        int size1 = readSize(parcel, size);
        int dataPosition = parcel.dataPosition();
        if (size1 == 0) {
            return null;
        }
        ArrayList<Integer> arrayList = new ArrayList<>();
        // The payload is a count followed by that many ints, as writeIntegerList emits; the
        // closing seek realigns to the declared end.
        int anInt = parcel.readInt();
        for (int i = 0; i < anInt; i++) {
            arrayList.add(Integer.valueOf(parcel.readInt()));
        }
        parcel.setDataPosition(dataPosition + size1);
        return arrayList;
    }

    public static void expectSize(Parcel parcel, int size, int expected) {
        // A zero-size null marker on a primitive field fails here instead of being read as zero.
        size = readSize(parcel, size);
        if (size != expected) {
            throw new ParcelReadException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    public static int readInt(Parcel parcel, int size) {
        // Primitive readers use expectSize first, so the header's size must be exactly 4 or 8
        // before any value bytes are read.
        expectSize(parcel, size, 4);
        return parcel.readInt();
    }

    public static Boolean readBooleanObject(Parcel parcel, int size) {
        int size1 = readSize(parcel, size);
        if (size1 == 0) {
            return null;
        }
        validateSize(parcel, size, size1, 4);
        return parcel.readInt() != 0;
    }

    public static boolean readBoolean(Parcel parcel, int size) {
        expectSize(parcel, size, 4);
        return parcel.readInt() != 0;
    }

    public static long readLong(Parcel parcel, int size) {
        expectSize(parcel, size, 8);
        return parcel.readLong();
    }

    public static Long readLongObject(Parcel parcel, int size) {
        int size1 = readSize(parcel, size);
        if (size1 == 0) {
            return null;
        }
        validateSize(parcel, size, size1, 8);
        return parcel.readLong();
    }

    public static float readFloat(Parcel parcel, int size) {
        expectSize(parcel, size, 4);
        return parcel.readFloat();
    }

    public static Float readFloatObject(Parcel parcel, int size) {
        int size1 = readSize(parcel, size);
        if (size1 == 0) {
            return null;
        }
        validateSize(parcel, size, size1, 4);
        return parcel.readFloat();
    }

    public static void skipField(Parcel parcel, int size) {
        // Passes over a field the caller does not handle, using the same decoding, including the
        // extended-int size form.
        size = readSize(parcel, size);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int readObjectHeader(Parcel parcel) {
        int header = readHeader(parcel);
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        // 20293 is the id beginObjectHeader writes, so any other id means the data does not start
        // with an object wrapper.
        if (getFieldId(header) != 20293) {
            throw new ParcelReadException("Expected object header. Got 0x".concat(String.valueOf(Integer.toHexString(header))), parcel);
        }
        // The returned value is an absolute end; a sum that wraps below the start, or an end past
        // the data size, is rejected.
        size += dataPosition;
        if (size < dataPosition || size > parcel.dataSize()) {
            throw new ParcelReadException("Size read is invalid start=" + dataPosition + " end=" + size, parcel);
        }
        return size;
    }

    public static void validateSize(Parcel parcel, int header, int size, int expected) {
        // Checks a size already obtained from readSize, for boxed readers that must test for zero
        // before enforcing the width.
        if (size != expected) {
            throw new ParcelReadException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }
}
