/*
 * Wraps a sun.misc.Unsafe instance, sending offset queries and int, long and object reads and
 * writes straight to it, while boolean, float and double access at an offset is left abstract for
 * subclasses.
 */
package app.phenotype.flags;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class UnsafeHelper {
    public final Unsafe unsafe;

    public abstract boolean untypedGetBoolean(Object target, long offset);

    public abstract double untypedGetDouble(Object target, long offset);

    public abstract float untypedGetFloat(Object target, long offset);

    public abstract void untypedPutBoolean(Object target, long offset, boolean value);

    public abstract void untypedPutDouble(Object target, long offset, double value);

    public abstract void untypedPutFloat(Object target, long offset, float value);

    public UnsafeHelper(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    /**
     * With arrayIndexScale this locates element i of an array of clazz at base plus i times scale:
     * a base of 16 and a scale of 4 put element 3 at offset 28.
     */
    public final int arrayBaseOffset(Class<?> clazz) {
        return this.unsafe.arrayBaseOffset(clazz);
    }

    public final int arrayIndexScale(Class<?> clazz) {
        return this.unsafe.arrayIndexScale(clazz);
    }

    /**
     * For instance fields; the returned offset is used with an object of the field's declaring
     * class in the get and put calls.
     */
    public final long objectFieldOffset(Field field) {
        return this.unsafe.objectFieldOffset(field);
    }

    /**
     * No bounds or type checks happen here, so the offset must come from objectFieldOffset or the
     * array formula for a field or element of the matching type.
     */
    public final int getInt(Object target, long offset) {
        return this.unsafe.getInt(target, offset);
    }

    public final void putInt(Object target, long offset, int value) {
        this.unsafe.putInt(target, offset, value);
    }

    public final long getLong(Object target, long offset) {
        return this.unsafe.getLong(target, offset);
    }

    public final void putLong(Object target, long offset, long value) {
        this.unsafe.putLong(target, offset, value);
    }

    /**
     * Object reads and writes at an offset follow the same rule: the slot must hold a reference,
     * not a primitive.
     */
    public final Object getObject(Object target, long offset) {
        return this.unsafe.getObject(target, offset);
    }

    public final void putObject(Object target, long offset, Object value) {
        this.unsafe.putObject(target, offset, value);
    }
}
