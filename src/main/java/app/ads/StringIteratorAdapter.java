/*
 * Iterates the delegate list of an ObservableListView, casting each element to String and refusing
 * removal.
 */
package app.ads;

import java.util.Iterator;

/**
 * Read-only iterator over the strings of a {@link ObservableListView}.
 */
public final class StringIteratorAdapter implements Iterator {

    public final Iterator iterator;
    public final ObservableListView lazyList;

    public StringIteratorAdapter(ObservableListView lazyList) {
        this.lazyList = lazyList;
        // The delegate's iterator is taken once at construction and shared by every later call.
        this.iterator = ObservableListView.getDelegate(lazyList).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        Object raw = this.iterator.next();
        // A non-String element makes this cast throw ClassCastException.
        return (String) raw;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

}  // END CLASS
