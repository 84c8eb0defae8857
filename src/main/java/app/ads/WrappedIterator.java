/*
 * Walks one key's values with the delegate's own iterator, re-syncing the view before each hasNext
 * and next. Removal lowers the multimap's count and may drop the key.
 */
package app.ads;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

/** Walks a {@link WrappedCollection}; removing through it keeps the multimap's size. */
public class WrappedIterator implements Iterator {
    public final WrappedCollection view;
    public final Iterator delegateIterator;
    public final Collection originalDelegate;

    public WrappedIterator(WrappedCollection view) {
        // A List delegate is walked with its list iterator.
        this(view, view.delegate instanceof List ? ((List) view.delegate).listIterator() : view.delegate.iterator());
    }

    public WrappedIterator(WrappedCollection view, Iterator delegateIterator) {
        this.view = view;
        // The walked collection is fixed here, and refreshIfNeeded compares against it.
        this.originalDelegate = view.delegate;
        this.delegateIterator = delegateIterator;
    }

    /** Fails once the view has taken up another collection than the one walked. */
    public final void refreshIfNeeded() {
        view.sync();
        if (view.delegate != originalDelegate) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public boolean hasNext() {
        refreshIfNeeded();
        return delegateIterator.hasNext();
    }

    @Override
    public Object next() {
        refreshIfNeeded();
        return delegateIterator.next();
    }

    @Override
    public void remove() {
        // The delegate removes first, so if it throws (for example, remove before next) the
        // multimap's count is left unchanged. After the last value goes, removeIfEmpty drops the
        // key.
        delegateIterator.remove();
        MapBasedMultimap.decrementSize(view.multimap);
        view.removeIfEmpty();
    }
}
