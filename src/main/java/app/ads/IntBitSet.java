package app.ads;

import java.util.Arrays;

/** The flags a BitSetBuilder has been given so far: each once, in the order first added. */
public final class IntBitSet {
    public int[] values = new int[4];
    public int size;

    public final void add(int flag) {
        for (int i = 0; i < size; i++) {
            if (values[i] == flag) {
                return;
            }
        }
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = flag;
    }

    /** The flags added so far; later adds leave it as it is. */
    public final FlagList snapshot() {
        return new FlagList(Arrays.copyOf(values, size));
    }
}
