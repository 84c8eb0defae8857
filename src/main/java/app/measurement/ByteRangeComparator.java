/*
 * Subclasses compare a byte range from start to end; equalsRange treats a zero result, with a
 * starting state of 0, as equal.
 */
package app.measurement;

public abstract class ByteRangeComparator {

    public abstract int compareBytes(int state, byte[] bytes,
                                     int start, int end);

    public final boolean equalsRange(byte[] bytes, int start, int end) {

        int cmp = compareBytes(0, bytes, start, end);
        return cmp == 0;
    }
}
