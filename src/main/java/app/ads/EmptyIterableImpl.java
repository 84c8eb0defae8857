/*
 * An Iterable with no elements: its iterator comes from EmptyIterables, and it prints as an empty
 * list.
 */
package app.ads;

import java.util.Iterator;

/** An iterable over nothing. */
public final class EmptyIterableImpl implements Iterable {
    @Override
    public Iterator iterator() {
        return EmptyIterables.getEmptyIterator();
    }

    @Override
    public String toString() {
        return "[]";
    }
}
