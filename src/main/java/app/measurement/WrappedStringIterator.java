/*
 * Lazily adapts an iterator of Strings into ScriptString values, wrapping each element as it is
 * fetched.
 */
package app.measurement;

import java.util.Iterator;

public final class WrappedStringIterator implements Iterator {
    public final Iterator iterator;

    public WrappedStringIterator(Iterator it) {
        this.iterator = it;
    }

    @Override
    public final Object next() {
        // A non-String element throws ClassCastException here, at the moment it is fetched.
        return new ScriptString((String) this.iterator.next());
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }
}
