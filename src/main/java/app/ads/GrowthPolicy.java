package app.ads;

public abstract class GrowthPolicy {
    public abstract GrowthPolicy copyWith(Object obj);

    // Grows by about half, or to the next power of two that holds the minimum; caps at Integer.MAX_VALUE on overflow.
    public static int newCapacity(int oldCapacity, int minCapacity) {
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (capacity < minCapacity) {
            // With old 10 and min 40: 16 < 40, highestOneBit(39) is 32, so the capacity is 64.
            int highestOneBit = Integer.highestOneBit(minCapacity - 1);
            capacity = highestOneBit + highestOneBit;
        }
        // Overflow shows up as a negative value.
        if (capacity < 0) {
            return Integer.MAX_VALUE;
        }
        return capacity;
    }
}
