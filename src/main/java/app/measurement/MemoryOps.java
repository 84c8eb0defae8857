package app.measurement;

import java.nio.ByteOrder;

import sun.misc.Unsafe;

/**
 * Byte and boolean access to an object's memory for UnsafeMemoryAccessor. Where the platform's
 * Unsafe has byte accessors (useUnsafeVariant), the *Unsafe methods use them; otherwise the *Safe
 * methods read and write the aligned int that holds the byte, in the platform's byte order.
 */
public final class MemoryOps {
    static final Unsafe UNSAFE = loadUnsafe();
    public static final boolean useUnsafeVariant = hasByteAccessors();
    private static final boolean BIG_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    private MemoryOps() {
    }

    private static Unsafe loadUnsafe() {
        try {
            return UnsafeAccessAction.getUnsafe();
        } catch (Throwable e) {
            return null;
        }
    }

    private static boolean hasByteAccessors() {
        if (UNSAFE == null) {
            return false;
        }
        try {
            Unsafe.class.getMethod("getByte", Object.class, long.class);
            Unsafe.class.getMethod("putByte", Object.class, long.class, byte.class);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /** Bit position of the byte at offset within its aligned int. */
    private static int shift(long offset) {
        int index = (int) offset & 3;
        return (BIG_ENDIAN ? 3 - index : index) << 3;
    }

    public static void putByteUnsafe(Object target, long offset, byte value) {
        UNSAFE.putByte(target, offset, value);
    }

    public static void putByteSafe(Object target, long offset, byte value) {
        long word = offset & ~3L;
        int shift = shift(offset);
        int old = UNSAFE.getInt(target, word);
        UNSAFE.putInt(target, word, (old & ~(0xFF << shift)) | ((value & 0xFF) << shift));
    }

    public static boolean getBooleanUnsafe(Object target, long offset) {
        return UNSAFE.getByte(target, offset) != 0;
    }

    public static boolean getBooleanSafe(Object target, long offset) {
        return ((UNSAFE.getInt(target, offset & ~3L) >>> shift(offset)) & 0xFF) != 0;
    }

    public static void putBooleanUnsafe(Object target, long offset, boolean value) {
        putByteUnsafe(target, offset, (byte) (value ? 1 : 0));
    }

    public static void putBooleanSafe(Object target, long offset, boolean value) {
        putByteSafe(target, offset, (byte) (value ? 1 : 0));
    }
}
