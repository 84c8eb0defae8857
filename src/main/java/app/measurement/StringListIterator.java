/*
 * Read-only ListIterator over the delegate list of an ObservableListView, starting at a given
 * index. Movement and index queries pass through to the delegate's own iterator, and elements are
 * cast to String. add, set and remove all throw UnsupportedOperationException.
 */
package app.measurement;

import app.ads.ObservableListView;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator {

    public final ListIterator delegate;
    public final ObservableListView list;
    public final int startIndex;

    public StringListIterator(ObservableListView list,
                              int index) {

        this.list = list;
        this.startIndex = index;
        ObservableListView server = list;
        // The delegate's listIterator accepts an index from 0 to size inclusive and throws
        // IndexOutOfBoundsException outside that range.
        this.delegate = ObservableListView.getDelegate(server).listIterator(index);
    }

    @Override
    public final void add(Object obj) {
        // The cast runs first, so a non-String argument throws ClassCastException rather than
        // UnsupportedOperationException.
        String string = (String) obj;
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return delegate.hasPrevious();
    }

    @Override
    public final Object next() {

        // A non-String element throws ClassCastException here. The same applies in previous.
        String e = (String) delegate.next();
        return e;
    }

    @Override
    public final int nextIndex() {
        return delegate.nextIndex();
    }

    @Override
    public final Object previous() {

        String e = (String) delegate.previous();
        return e;
    }

    @Override
    public final int previousIndex() {
        return delegate.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        // As in add, a non-String argument fails on the cast before the unsupported-operation
        // exception.
        String string = (String) obj;
        throw new UnsupportedOperationException();
    }
}
