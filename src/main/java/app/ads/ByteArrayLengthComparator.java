/*
 * Orders byte arrays by length alone, shortest first: lengths 3 and 5 compare as -2, and equal
 * lengths compare as 0.
 */
package app.ads;

import java.util.Comparator;

public final class ByteArrayLengthComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        byte[] firstBytes = (byte[]) first;
        byte[] secondBytes = (byte[]) second;
        return firstBytes.length - secondBytes.length;
    }
}
