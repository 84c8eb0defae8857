/*
 * Hands back its one element on the first call to next and then reports no more; a second next
 * throws NoSuchElementException.
 */
package app.ads;

import java.util.NoSuchElementException;

/** Iterates one element, once. */
public final class ObjectToStringMapper extends UnmodifiableIterator {
    public Object element;
    public boolean done;

    public ObjectToStringMapper(Object element) {
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public Object next() {
        if (done) {
            throw new NoSuchElementException();
        }
        // Set before returning, so hasNext is false from here on.
        done = true;
        return element;
    }
}
