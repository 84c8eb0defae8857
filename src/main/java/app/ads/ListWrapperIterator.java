/*
 * Iterates over the backing list of a WrappedCollection and keeps the owning multimap's size in
 * step with insertions. Each operation first calls refreshIfNeeded, then forwards to the
 * underlying ListIterator.
 */
package app.ads;

import java.util.List;
import java.util.ListIterator;

public final class ListWrapperIterator extends WrappedIterator implements ListIterator {
    public final WrappedCollection owner;

    public ListWrapperIterator(WrappedCollection ancestor) {
        super(ancestor);
        this.owner = ancestor;
    }

    public ListWrapperIterator(WrappedCollection ancestor, int index) {
        // The underlying iterator starts at index, so the first next() returns the element at that
        // position. The owner's delegate must be a List.
        super(ancestor, ((List) ancestor.delegate).listIterator(index));
        this.owner = ancestor;
    }

    @Override
    public final void add(Object value) {
        // Emptiness is captured before the add, because afterwards the collection is never empty.
        // owner.refreshIfEmpty is called only on an empty-to-non-empty change.
        boolean wasEmpty = owner.isEmpty();
        refreshIfNeeded();
        ((ListIterator) delegateIterator).add(value);
        // Adding through the list iterator bypasses the collection's own add, so the multimap's
        // total size is incremented here.
        MapBasedMultimap.incrementSize(owner.multimap);
        if (wasEmpty) {
            owner.refreshIfEmpty();
        }
    }

    @Override
    public final boolean hasPrevious() {
        refreshIfNeeded();
        return ((ListIterator) delegateIterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        refreshIfNeeded();
        return ((ListIterator) delegateIterator).nextIndex();
    }

    @Override
    public final Object previous() {
        refreshIfNeeded();
        return ((ListIterator) delegateIterator).previous();
    }

    @Override
    public final int previousIndex() {
        refreshIfNeeded();
        return ((ListIterator) delegateIterator).previousIndex();
    }

    @Override
    public final void set(Object obj) {
        // set replaces an element without changing the size, so the multimap size is left alone.
        refreshIfNeeded();
        ((ListIterator) delegateIterator).set(obj);
    }
}
