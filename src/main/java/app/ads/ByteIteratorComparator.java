/*
 * Orders ByteString values by their bytes read as unsigned numbers and then by length, giving a
 * total order for sorting or keying byte strings.
 */
package app.ads;

import java.util.Comparator;

public final class ByteIteratorComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        ByteString byteString = (ByteString) obj;
        ByteString byteString2 = (ByteString) obj2;
        ByteIterator iterator = byteString.byteIterator();
        ByteIterator iterator2 = byteString2.byteIterator();
        while (iterator.hasNext() && iterator2.hasNext()) {
            // Masking with 255 makes each byte compare as 0 to 255, so 0x80 counts as 128 and
            // sorts after 0x7F, where a signed comparison would put it first.
            int compareTo = Integer.valueOf(iterator.nextByte() & 255).compareTo(Integer.valueOf(iterator2.nextByte() & 255));
            if (compareTo != 0) {
                return compareTo;
            }
        }
        // Reached only when one string is a prefix of the other or both are equal: [01] against
        // [01 00] compares size 1 with 2, so the shorter sorts first.
        return Integer.valueOf(byteString.size()).compareTo(Integer.valueOf(byteString2.size()));
    }
}
