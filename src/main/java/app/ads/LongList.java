/*
 * Growable list of primitive longs backed by an array that starts at 32 slots and doubles when
 * full.
 */
package app.ads;

import java.util.Arrays;

public final class LongList {
    public long[] values = new long[32];
    public int size;

    /**
     * The hint is ignored, so capacity always starts at 32.
     */
    public LongList(int initialSizeHint) {
    }

    public final int getSize() {
        return this.size;
    }

    public final void add(long value) {
        if (this.size == this.values.length) {
            // Doubling means the 33rd add grows 32 slots to 64 and the 65th grows them to 128.
            this.values = Arrays.copyOf(this.values, this.size + this.size);
        }
        long[] jArr = this.values;
        int i = this.size;
        this.size = i + 1;
        jArr[i] = value;
    }

    public final long get(int index) {
        // Indices outside 0 to size-1 throw, even when the backing array has a slot there.
        if (index < 0 || index >= this.size) {
            StringBuilder stringBuilder = new StringBuilder(40);
            stringBuilder.append("Invalid index ");
            stringBuilder.append(index);
            stringBuilder.append(", size is ");
            stringBuilder.append(this.size);
            throw new IndexOutOfBoundsException(stringBuilder.toString());
        }
        return this.values[index];
    }
}
