/*
 * Claims an empty reference atomically: newValue is stored only while the reference holds null,
 * and false is returned once another value is there.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicReferenceUtils {
    public static boolean compareAndSetOrGet(AtomicReference atomicReference, Object unusedValue, Object newValue) {
        do {
            if (atomicReference.compareAndSet(null, newValue)) {
                return true;
            }
        } while (atomicReference.get() == null);
        return false;
    }
}
