/*
 * A SortedSet view over the keys of a multimap's SortedMap. Ordering queries read the backing map.
 * headSet, subSet and tailSet wrap the matching submap in a new SortedKeySet with the same owner,
 * so changes show through both views.
 */
package app.ads;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

/** The key set of a multimap whose keys are sorted; its subsets are views of the same map. */
public class SortedKeySet extends KeySetView implements SortedSet {
    public SortedKeySet(MapBasedMultimap owner, SortedMap map) {
        super(owner, map);
    }

    /**
     * The cast holds because both constructors here receive a SortedMap.
     */
    public SortedMap sortedMap() {
        return (SortedMap) backingMap;
    }

    @Override
    public Comparator comparator() {
        // A null comparator means the keys are in their natural order.
        return sortedMap().comparator();
    }

    @Override
    public Object first() {
        // firstKey and lastKey throw NoSuchElementException when the view is empty.
        return sortedMap().firstKey();
    }

    @Override
    public Object last() {
        return sortedMap().lastKey();
    }

    @Override
    public SortedSet headSet(Object to) {
        // The bound is exclusive: for keys 1, 3, 5, headSet(5) holds 1 and 3, while tailSet(3)
        // holds 3 and 5.
        return new SortedKeySet(owner, sortedMap().headMap(to));
    }

    @Override
    public SortedSet subSet(Object from, Object to) {
        return new SortedKeySet(owner, sortedMap().subMap(from, to));
    }

    @Override
    public SortedSet tailSet(Object from) {
        return new SortedKeySet(owner, sortedMap().tailMap(from));
    }
}
