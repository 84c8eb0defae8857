/*
 * Static helpers for a compact hash table whose bucket array is a byte, short or int array chosen
 * by capacity. Buckets hold an entry index plus one, with 0 meaning empty, and each int in the
 * entries array packs the hash bits above the mask with the next link below it.
 */
package app.ads;

import java.util.Objects;

public final class CompactHashing {
    public static Object createTable(int i) {
        if (i < 2 || i > 1073741824 || Integer.highestOneBit(i) != i) {
            throw new IllegalArgumentException(new StringBuilder(52).append("must be power of 2 between 2^1 and 2^30: ").append(i).toString());
        }
        // Picks the narrowest array for the size: up to 256 slots use bytes, up to 65536 shorts,
        // larger sizes ints.
        return i <= 256 ? new byte[i] : i <= 65536 ? new short[i] : new int[i];
    }

    public static int hashTableSize(int expectedSize) {
        // Under 32 expected entries the table gets four slots per entry plus one, otherwise two:
        // 10 gives 44, 100 gives 202.
        return (expectedSize < 32 ? 4 : 2) * (expectedSize + 1);
    }

    public static int tableGet(Object obj, int i) {
        if (obj instanceof byte[]) {
            return ((byte[]) obj)[i] & 255;
        }
        if (obj instanceof short[]) {
            return ((short[]) obj)[i] & 65535;
        }
        return ((int[]) obj)[i];
    }

    public static void tableSet(Object obj, int i, int value) {
        if (obj instanceof byte[]) {
            ((byte[]) obj)[i] = (byte) value;
        } else if (obj instanceof short[]) {
            ((short[]) obj)[i] = (short) value;
        } else {
            ((int[]) obj)[i] = value;
        }
    }

    // Unlinks the matching entry from its bucket chain and returns its index, or -1 if it is absent.
    public static int tableRemove(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        int hash = HashSmearing.smear(key);
        int bucket = hash & mask;
        int next = tableGet(table, bucket);
        if (next == 0) {
            return -1;
        }
        int prefixMask = ~mask;
        int hashPrefix = hash & prefixMask;
        int previous = -1;
        while (true) {
            int entryIndex = next - 1;
            int entry = entries[entryIndex];
            // Example with mask 7 and hash 0x2B: bucket 3, and an entry matches only if its bits
            // outside the mask equal 0x28, its key is equal, and its value is equal when values is
            // given.
            if ((entry & prefixMask) != hashPrefix || !Objects.equals(key, keys[entryIndex]) || (values != null && !Objects.equals(value, values[entryIndex]))) {
                int following = entry & mask;
                if (following == 0) {
                    return -1;
                }
                previous = entryIndex;
                next = following;
            } else {
                int following = entry & mask;
                if (previous == -1) {
                    tableSet(table, bucket, following);
                } else {
                    // Points the previous entry's link past the removed one while keeping that
                    // entry's hash prefix bits.
                    entries[previous] = (mask & following) | (entries[previous] & prefixMask);
                }
                return entryIndex;
            }
        }
    }
}
