package app.ads;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

/**
 * The live view of one key's values in a {@link MapBasedMultimap}. Changes through it keep the
 * multimap's size; the key leaves the map when the view empties and comes back when it fills
 * again. A view of part of another (a sub-list) has that one as ancestor and leaves such map
 * changes to it. While empty, a view takes up the collection the multimap may have made anew for
 * its key.
 */
public class WrappedCollection extends AbstractCollection {
    public final MapBasedMultimap multimap;
    public final Object key;
    public Collection delegate;
    public final WrappedCollection ancestor;
    public final Collection ancestorDelegate;

    public WrappedCollection(MapBasedMultimap multimap, Object key, Collection delegate, WrappedCollection ancestor) {
        this.multimap = multimap;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
        this.ancestorDelegate = ancestor == null ? null : ancestor.delegate;
    }

    /** Follows the key's current collection while this view is empty; fails for a stale part view. */
    public final void sync() {
        if (ancestor != null) {
            ancestor.sync();
            if (ancestor.delegate != ancestorDelegate) {
                throw new ConcurrentModificationException();
            }
        } else if (delegate.isEmpty()) {
            Collection current = (Collection) MapBasedMultimap.getMap(multimap).get(key);
            if (current != null) {
                delegate = current;
            }
        }
    }

    /** Puts the key's collection back in the map after it went from empty to holding a value. */
    public final void refreshIfEmpty() {
        if (ancestor != null) {
            ancestor.refreshIfEmpty();
        } else {
            MapBasedMultimap.getMap(multimap).put(key, delegate);
        }
    }

    /** Takes the key out of the map once its collection is empty. */
    public final void removeIfEmpty() {
        if (ancestor != null) {
            ancestor.removeIfEmpty();
        } else if (delegate.isEmpty()) {
            MapBasedMultimap.getMap(multimap).remove(key);
        }
    }

    @Override
    public int size() {
        sync();
        return delegate.size();
    }

    @Override
    public Iterator iterator() {
        sync();
        return new WrappedIterator(this);
    }

    @Override
    public boolean add(Object value) {
        sync();
        boolean wasEmpty = delegate.isEmpty();
        boolean changed = delegate.add(value);
        if (changed) {
            MapBasedMultimap.incrementSize(multimap);
            if (wasEmpty) {
                refreshIfEmpty();
            }
        }
        return changed;
    }

    @Override
    public void clear() {
        int size = size();
        if (size == 0) {
            return;
        }
        delegate.clear();
        MapBasedMultimap.subtractFromSize(multimap, size);
        removeIfEmpty();
    }
}
