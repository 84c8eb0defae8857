/*
 * Immutable pair of two longs; two pairs are equal when both fields match.
 */
package app.ads;

public final class LongPair {

    public final long first;
    public final long second;

    public LongPair(long j, long j2) {
        this.first = j;
        this.second = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongPair)) {
            return false;
        }
        LongPair other = (LongPair) obj;
        return this.first == other.first && this.second == other.second;
    }

    @Override
    public final int hashCode() {
        long j = this.first;
        // Uses only the low 32 bits of each value. For example, first 1 and second 2 give 1*31+2 =
        // 33, so pairs that differ only in their high bits get the same hash.
        return (((int) j) * 31) + ((int) this.second);
    }
}
