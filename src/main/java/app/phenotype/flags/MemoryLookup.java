/*
 * Exposes the libcore.io.Memory class and a zero offset constant; the static block only references
 * the class.
 */
package app.phenotype.flags;

import libcore.io.Memory;

public final class MemoryLookup {
    public static final int DEFAULT_OFFSET;

    static {
        DEFAULT_OFFSET = 0;
        Class<Memory> memoryClass = Memory.class;
    }

    public static Class<?> getMemoryClass() {
        return Memory.class;
    }
}
