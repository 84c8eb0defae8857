/*
 * Memory accessor over sun.misc.Unsafe. Byte and boolean access picks between two MemoryOps
 * variants according to MemoryOps.supportsUnsafe. Float and double values are stored through their
 * int and long bit patterns, using the getInt, putInt, getLong and putLong methods of this
 * accessor.
 */
package app.measurement;

import sun.misc.Unsafe;

/** Memory accessor that picks between the two byte and boolean variants of {@link MemoryOps}. */
public final class UnsafeMemoryAccessor extends MemoryAccessor {

  public UnsafeMemoryAccessor(Unsafe unsafe) {
    super(unsafe);
  }

  @Override
  public final void putByte(Object target, long offset, byte value) {
    // The flag is checked on every call, so each byte write goes through whichever variant the
    // flag selects at that moment.
    if (MemoryOps.supportsUnsafe) {
      MemoryOps.putByteUnsafe(target, offset, value);
    } else {
      MemoryOps.putByteSafe(target, offset, value);
    }
  }

  @Override
  public final boolean getBoolean(Object target, long fieldOffset) {
    if (MemoryOps.supportsUnsafe) {
      return MemoryOps.getBooleanUnsafe(target, fieldOffset);
    }
    return MemoryOps.getBooleanSafe(target, fieldOffset);
  }

  @Override
  public final void putBoolean(Object target, long fieldOffset, boolean value) {
    if (MemoryOps.supportsUnsafe) {
      MemoryOps.putBooleanUnsafe(target, fieldOffset, value);
    } else {
      MemoryOps.putBooleanSafe(target, fieldOffset, value);
    }
  }

  @Override
  public final float getFloat(Object target, long offset) {
    // The value's bit pattern is carried unchanged; for example, 1.0f is stored as the int
    // 0x3F800000 and read back from it.
    return Float.intBitsToFloat(getInt(target, offset));
  }

  @Override
  public final void putFloat(Object target, long offset, float value) {
    putInt(target, offset, Float.floatToIntBits(value));
  }

  @Override
  public final double getDouble(Object target, long offset) {
    return Double.longBitsToDouble(getLong(target, offset));
  }

  @Override
  public final void putDouble(Object target, long offset, double value) {
    putLong(target, offset, Double.doubleToLongBits(value));
  }
}
