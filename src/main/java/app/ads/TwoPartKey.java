/*
 * Immutable pair of SeekPoint values usable as a map key. Equality and hash are order-sensitive,
 * so (a, b) and (b, a) differ.
 */
package app.ads;

public final class TwoPartKey {
    public final SeekPoint first;
    public final SeekPoint second;

    public TwoPartKey(SeekPoint value1, SeekPoint value2) {
        this.first = value1;
        this.second = value2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TwoPartKey.class != obj.getClass()) {
            return false;
        }
        TwoPartKey other = (TwoPartKey) obj;
        return this.first.equals(other.first) && this.second.equals(other.second);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with a multiplier of 31, matching equals, which compares both
        // parts in order.
        return (this.first.hashCode() * 31) + this.second.hashCode();
    }

    @Override
    public String toString() {
        // Prints one element when the parts are equal: (p, p) gives "[p]" and (p, q) gives "[p,
        // q]".
        return "[" + this.first.toString() + (this.first.equals(this.second) ? "" : ", " + this.second.toString()) + "]";
    }
}
