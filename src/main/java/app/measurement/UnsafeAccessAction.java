/*
 * Looks up the JVM's Unsafe object by scanning the declared fields of the Unsafe class for one
 * whose static value is an Unsafe. run exposes the same lookup as a PrivilegedExceptionAction.
 */
package app.measurement;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessAction implements PrivilegedExceptionAction {

    @Override
    public final Object run() throws IllegalAccessException {

        return getUnsafe();
    }

    public static final Unsafe getUnsafe() throws IllegalAccessException {

        final Field[] fields = Unsafe.class.getDeclaredFields();
        for (int index = 0; index < fields.length; index++) {

            Field field = fields[index];
            // Private fields can only be read after setAccessible. get(null) reads static fields,
            // and on an instance field it throws NullPointerException.
            field.setAccessible(true);

            final Class<Unsafe> clazz = Unsafe.class;
            Object fieldObject = field.get(null);

            if (clazz.isInstance(fieldObject)) {
                return Unsafe.class.cast(fieldObject);
            }
        }

        // Returns null when no field holds an Unsafe, so callers must check the result.
        return null;
    }
}
