/*
 * Presents the keys of a NavigableMap belonging to a MapBasedMultimap as a NavigableSet. Lookups
 * such as ceiling, floor, higher and lower go straight to the map's key methods. Every range or
 * reversed view wraps the matching map view in a new set with the same owner, so each view is
 * backed by that map. The poll methods take the first element from the ascending or descending
 * iterator through IteratorUtils.
 */
package app.ads;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

public final class MapNavigableSet extends SortedKeySet implements NavigableSet {
    public final MapBasedMultimap owner;

    public MapNavigableSet(MapBasedMultimap multimap, NavigableMap navigableMap) {
        super(multimap, navigableMap);
        // The owner is kept so that every derived view is built over the same multimap.
        this.owner = multimap;
    }

    @Override
    public final SortedMap sortedMap() {
        return (NavigableMap) this.backingMap;
    }

    @Override
    public final Object ceiling(Object k) {
        return ((NavigableMap) this.backingMap).ceilingKey(k);
    }

    @Override
    public final Iterator descendingIterator() {
        return descendingSet().iterator();
    }

    @Override
    public final NavigableSet descendingSet() {
        return new MapNavigableSet(this.owner, ((NavigableMap) this.backingMap).descendingMap());
    }

    @Override
    public final Object floor(Object k) {
        return ((NavigableMap) this.backingMap).floorKey(k);
    }

    @Override
    public final NavigableSet headSet(Object k, boolean z) {
        return new MapNavigableSet(this.owner, ((NavigableMap) this.backingMap).headMap(k, z));
    }

    @Override
    public final SortedSet headSet(Object k) {
        // The bound is excluded, so headSet(3) over keys 1, 2, 3 gives 1 and 2.
        return headSet(k, false);
    }

    @Override
    public final Object higher(Object k) {
        return ((NavigableMap) this.backingMap).higherKey(k);
    }

    @Override
    public final Object lower(Object k) {
        return ((NavigableMap) this.backingMap).lowerKey(k);
    }

    @Override
    public final Object pollFirst() {
        return IteratorUtils.pollNext(iterator());
    }

    @Override
    public final Object pollLast() {
        // Polling the descending iterator's first element removes the largest key.
        return IteratorUtils.pollNext(descendingIterator());
    }

    @Override
    public final NavigableSet subSet(Object k, boolean z, Object k2, boolean z2) {
        return new MapNavigableSet(this.owner, ((NavigableMap) this.backingMap).subMap(k, z, k2, z2));
    }

    @Override
    public final SortedSet subSet(Object k, Object k2) {
        // Lower bound included and upper excluded, so subSet(2, 5) over keys 1 to 6 gives 2, 3 and
        // 4.
        return subSet(k, true, k2, false);
    }

    @Override
    public final NavigableSet tailSet(Object k, boolean z) {
        return new MapNavigableSet(this.owner, ((NavigableMap) this.backingMap).tailMap(k, z));
    }

    @Override
    public final SortedSet tailSet(Object k) {
        // The bound is included, so tailSet(3) over keys 1 to 4 gives 3 and 4.
        return tailSet(k, true);
    }
}
