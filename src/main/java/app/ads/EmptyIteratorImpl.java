/*
 * An iterator with no elements: hasNext is always false and next always throws
 * NoSuchElementException.
 */
package app.ads;

import java.util.NoSuchElementException;

/** An iterator over nothing. */
public final class EmptyIteratorImpl extends UnmodifiableIterator {
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
