/*
 * Abstract strategy for merging a value at an offset from one object into another and marking it
 * mutable, with one shared safe and one shared unsafe instance created at class load and returned
 * by the static getters.
 */
package app.phenotype.flags;

public abstract class MemoryAccessor {
    public static final MemoryAccessor SAFE_ACCESSOR;
    public static final MemoryAccessor UNSAFE_ACCESSOR;

    public abstract <L> void mergeInto(Object destination, Object source, long offset);

    public abstract void makeMutable(Object buffer, long offset);

    static {
        // Both are built with a null token, which this constructor ignores.
        SAFE_ACCESSOR = new SafeMemoryAccessor((MemoryAccessorToken) null);
        UNSAFE_ACCESSOR = new UnsafeMemoryAccessor((MemoryAccessorToken) null);
    }

    public MemoryAccessor(MemoryAccessorToken memoryAccessorToken) {
    }

    public static MemoryAccessor getUnsafeAccessor() {
        return UNSAFE_ACCESSOR;
    }

    public static MemoryAccessor getSafeAccessor() {
        return SAFE_ACCESSOR;
    }
}
