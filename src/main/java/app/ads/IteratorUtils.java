/*
 * Iterator helpers for removing, copying and discarding elements.
 */
package app.ads;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class IteratorUtils {
    public static Object pollNext(Iterator iterator) {
        // Returns null on an exhausted iterator and otherwise removes the element it returns, so
        // the iterator must support remove.
        if (!iterator.hasNext()) {
            return null;
        }
        Object next = iterator.next();
        iterator.remove();
        return next;
    }

    public static boolean addAllFrom(Collection dest, Iterator src) {
        boolean changed = false;
        while (src.hasNext()) {
            Object e = src.next();
            // Returns true if at least one add changed dest.
            changed |= dest.add(e);
        }
        return changed;
    }

    public static void drain(Iterator it) {
        Objects.requireNonNull(it);
        while (it.hasNext()) {
            it.next();
            it.remove();
        }
    }
}
