/*
 * Holds one shared iterator and one shared iterable, both created once at class load; the getters
 * return those same instances on every call.
 */
package app.ads;

import java.util.Iterator;

public final class EmptyIterables {
    public static final Iterator emptyIterator = new EmptyIteratorImpl();
    public static final Iterable emptyIterable = new EmptyIterableImpl();

    public static Iterable getEmptyIterable() {
        return emptyIterable;
    }

    public static Iterator getEmptyIterator() {
        return emptyIterator;
    }
}
