/*
 * Read-only List view over an ObservableList. size, getItem and toPlainList go to the delegate,
 * get reads the delegate as a LazyStringList, and both iterators wrap this view.
 */
package app.ads;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ObservableListView extends AbstractList implements RandomAccess, ObservableList {
    public final ObservableList delegate;

    public ObservableListView(ObservableList list) {
        this.delegate = list;
    }

    public static ObservableList getDelegate(ObservableListView view) {
        return view.delegate;
    }

    @Override
    public final ObservableList snapshot() {
        // Returns the view itself rather than a new copy.
        return this;
    }

    @Override
    public final Object getItem(int index) {
        return this.delegate.getItem(index);
    }

    @Override
    public final Object get(int i) {
        // Throws ClassCastException if the delegate is not a LazyStringList.
        return ((LazyStringList) this.delegate).get(i);
    }

    @Override
    public final Iterator iterator() {
        return new StringIteratorAdapter(this);
    }

    @Override
    public final List toPlainList() {
        return this.delegate.toPlainList();
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new StringListIterator(this, i);
    }

    @Override
    public final void addListener(ByteString bytes) {
        // Listeners are refused; mutators inherited from AbstractList, such as add and set, also
        // throw UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
