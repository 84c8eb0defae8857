/*
 * Gives UnsafeHelper raw-offset field access: byte and boolean calls go to MemoryOps, whose
 * useUnsafeVariant flag picks one of two routines, while floats and doubles travel as bit patterns
 * through the inherited int and long accessors.
 */
package app.measurement;

import app.phenotype.flags.UnsafeHelper;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeHelper {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    public final void putByte(Object obj, long j, byte b) {
        // The flag is read on each call, not cached here.
        if (MemoryOps.useUnsafeVariant) {
            MemoryOps.putByteUnsafe(obj, j, b);
        } else {
            MemoryOps.putByteSafe(obj, j, b);
        }
    }

    @Override
    public final boolean untypedGetBoolean(Object obj, long j) {
        if (MemoryOps.useUnsafeVariant) {
            return MemoryOps.getBooleanUnsafe(obj, j);
        }
        return MemoryOps.getBooleanSafe(obj, j);
    }

    @Override
    public final void untypedPutBoolean(Object obj, long j, boolean z) {
        if (MemoryOps.useUnsafeVariant) {
            MemoryOps.putBooleanUnsafe(obj, j, z);
        } else {
            MemoryOps.putBooleanSafe(obj, j, z);
        }
    }

    @Override
    public final float untypedGetFloat(Object obj, long j) {
        // The stored int is reinterpreted, not converted: bits 0x3F800000 read back as 1.0f.
        return Float.intBitsToFloat(getInt(obj, j));
    }

    @Override
    public final void untypedPutFloat(Object obj, long j, float f) {
        putInt(obj, j, Float.floatToIntBits(f));
    }

    @Override
    public final double untypedGetDouble(Object obj, long j) {
        return Double.longBitsToDouble(getLong(obj, j));
    }

    @Override
    public final void untypedPutDouble(Object obj, long j, double d) {
        // doubleToLongBits folds every NaN to one canonical pattern, so NaN payloads are not kept.
        putLong(obj, j, Double.doubleToLongBits(d));
    }
}
