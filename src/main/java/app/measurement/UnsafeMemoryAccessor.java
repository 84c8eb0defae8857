package app.measurement;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final void putByte(Object obj, long j, byte b) {
        // The flag is read on every call, so byte and boolean accesses follow whichever MemoryOps
        // variant it selects at that moment.
        if (MemoryOps.useUnsafeVariant) {
            MemoryOps.putByteUnsafe(obj, j, b);
        } else {
            MemoryOps.putByteSafe(obj, j, b);
        }
    }

    @Override
    public final boolean getBoolean(Object obj, long j) {
        if (MemoryOps.useUnsafeVariant) {
            return MemoryOps.getBooleanUnsafe(obj, j);
        }
        return MemoryOps.getBooleanSafe(obj, j);
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        if (MemoryOps.useUnsafeVariant) {
            MemoryOps.putBooleanUnsafe(obj, j, z);
        } else {
            MemoryOps.putBooleanSafe(obj, j, z);
        }
    }

    @Override
    public final float getFloat(Object obj, long j) {
        // Floats and doubles are handled as raw int or long bits, reusing getInt/putInt and
        // getLong/putLong.
        return Float.intBitsToFloat(getInt(obj, j));
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        // floatToIntBits folds every NaN to one canonical pattern, so NaN payload bits are not
        // kept on write.
        putInt(obj, j, Float.floatToIntBits(f));
    }

    @Override
    public final double getDouble(Object obj, long j) {
        return Double.longBitsToDouble(getLong(obj, j));
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        putLong(obj, j, Double.doubleToLongBits(d));
    }
}
