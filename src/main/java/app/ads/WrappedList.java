/*
 * List operations on one key's values go through list(), which syncs the view first. Any operation
 * that adds or removes also adjusts the multimap's total and puts back or drops the key.
 */
package app.ads;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

/** The live view of one key's values when they are a list. */
public class WrappedList extends WrappedCollection implements List {
    public WrappedList(MapBasedMultimap multimap, Object key, List delegate, WrappedCollection ancestor) {
        super(multimap, key, delegate, ancestor);
    }

    public final List list() {
        sync();
        return (List) delegate;
    }

    @Override
    public Object get(int index) {
        return list().get(index);
    }

    @Override
    public Object set(int index, Object value) {
        return list().set(index, value);
    }

    @Override
    public void add(int index, Object value) {
        // The first list() call syncs the view. Whether the list was empty before the insert
        // decides if the key must go back into the map.
        boolean wasEmpty = list().isEmpty();
        list().add(index, value);
        MapBasedMultimap.incrementSize(multimap);
        if (wasEmpty) {
            refreshIfEmpty();
        }
    }

    @Override
    public boolean addAll(int index, Collection values) {
        int before = list().size();
        boolean changed = list().addAll(index, values);
        if (changed) {
            // The count added is the size change, because addAll reports only whether anything
            // changed: 2 values plus 3 inserted adds 3.
            MapBasedMultimap.addToSize(multimap, delegate.size() - before);
            if (before == 0) {
                refreshIfEmpty();
            }
        }
        return changed;
    }

    @Override
    public Object remove(int index) {
        // An index out of range throws from the list before the count changes.
        Object removed = list().remove(index);
        MapBasedMultimap.decrementSize(multimap);
        removeIfEmpty();
        return removed;
    }

    @Override
    public int indexOf(Object value) {
        return list().indexOf(value);
    }

    @Override
    public int lastIndexOf(Object value) {
        return list().lastIndexOf(value);
    }

    @Override
    public ListIterator listIterator() {
        sync();
        return new ListWrapperIterator(this);
    }

    @Override
    public ListIterator listIterator(int index) {
        sync();
        return new ListWrapperIterator(this, index);
    }

    @Override
    public List subList(int from, int to) {
        // The new part view's ancestor is this view, or this view's own ancestor if this is
        // already a part, so map changes go through the top view.
        return multimap.wrapList(key, list().subList(from, to), ancestor == null ? this : ancestor);
    }
}
