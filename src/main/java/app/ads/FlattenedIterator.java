/*
 * Walks every value of a map-backed multimap entry by entry, moving to the next map entry's
 * collection when the current one runs out. Removal writes through to the multimap.
 */
package app.ads;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class FlattenedIterator implements Iterator {
    public final Iterator mapIterator;
    public final MapBasedMultimap multimap;
    public Object key;
    public Collection collection;
    public Iterator valueIterator;

    public FlattenedIterator(MapBasedMultimap multimap) {
        this.multimap = multimap;
        this.mapIterator = MapBasedMultimap.getMap(multimap).entrySet().iterator();
        this.key = null;
        this.collection = null;
        this.valueIterator = EmptyIterables.getEmptyIterator();
    }

    @Override
    public final boolean hasNext() {
        // Relies on the map holding no empty collections, which remove upholds, so any remaining
        // map entry has a value to return.
        return mapIterator.hasNext() || valueIterator.hasNext();
    }

    @Override
    public final Object next() {
        if (!valueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) mapIterator.next();
            key = entry.getKey();
            collection = (Collection) entry.getValue();
            valueIterator = collection.iterator();
        }
        return valueIterator.next();
    }

    /**
     * Removes the last returned value, drops its map entry once the collection is empty, and
     * lowers the multimap's size by one.
     */
    @Override
    public final void remove() {
        valueIterator.remove();
        Collection vc = collection;
        vc.getClass();
        if (vc.isEmpty()) {
            mapIterator.remove();
        }
        MapBasedMultimap.decrementSize(multimap);
    }
}
