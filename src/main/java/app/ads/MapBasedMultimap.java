/*
 * Multimap that stores each key's values in a collection from createCollection, kept in a backing
 * map. totalSize counts values across all keys. put, clear and removeValuesForKey keep it current,
 * and the static helpers let other code adjust it when it changes the collections directly. The
 * key-set and asMap views are chosen to match whether the backing map is navigable, sorted or
 * plain. Subclasses decide the collection type and how collections are wrapped for callers.
 */
package app.ads;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedMap;

public abstract class MapBasedMultimap extends AbstractMultiMap implements Serializable {
    public final transient Map map;
    public transient int totalSize;

    public MapBasedMultimap(Map map) {
        // The map must start empty, because totalSize starts at 0 and would not count entries
        // already present.
        Checks.checkArgument(map.isEmpty());
        this.map = map;
    }

    /**
     * Returns the count before the increment, like count++.
     */
    public static int incrementSize(MapBasedMultimap mapBasedMultimap) {
        int previous = mapBasedMultimap.totalSize;
        mapBasedMultimap.totalSize = previous + 1;
        return previous;
    }

    /**
     * Returns the count after the change, unlike incrementSize and decrementSize.
     */
    public static int addToSize(MapBasedMultimap mapBasedMultimap, int amount) {
        int updated = mapBasedMultimap.totalSize + amount;
        mapBasedMultimap.totalSize = updated;
        return updated;
    }

    public static Map getMap(MapBasedMultimap mapBasedMultimap) {
        return mapBasedMultimap.map;
    }

    public static int subtractFromSize(MapBasedMultimap mapBasedMultimap, int amount) {
        int updated = mapBasedMultimap.totalSize - amount;
        mapBasedMultimap.totalSize = updated;
        return updated;
    }

    /**
     * Returns the count before the decrement, like count--.
     */
    public static int decrementSize(MapBasedMultimap mapBasedMultimap) {
        int previous = mapBasedMultimap.totalSize;
        mapBasedMultimap.totalSize = previous - 1;
        return previous;
    }

    /**
     * Maps that reject the key's type or a null key throw ClassCastException or
     * NullPointerException, which is treated as no entry for the key. The removed collection is
     * cleared, so holders of a reference to it see it empty, and its size is taken off totalSize.
     */
    public static void removeValuesForKey(MapBasedMultimap mapBasedMultimap, Object key) {
        Object removed = null;
        try {
            removed = mapBasedMultimap.map.remove(key);
        } catch (ClassCastException | NullPointerException unused) {
        }
        Collection collection = (Collection) removed;
        if (collection != null) {
            int size = collection.size();
            collection.clear();
            mapBasedMultimap.totalSize -= size;
        }
    }

    public abstract Collection createCollection();

    public abstract Collection wrapCollection(Collection collection);

    @Override
    public final void clear() {
        // Each collection is emptied before the map is cleared, so references to those collections
        // held elsewhere also become empty.
        for (Collection collection : (Collection<Collection>) this.map.values()) {
            collection.clear();
        }
        this.map.clear();
        this.totalSize = 0;
    }

    @Override
    public final boolean put(Object key, Object value) {
        Collection collection = (Collection) this.map.get(key);
        if (collection == null) {
            // A key's collection is added to the map only after its first value is stored. A fresh
            // collection that refuses that value breaks the collection contract and raises
            // AssertionError.
            Collection createCollection = createCollection();
            if (createCollection.add(value)) {
                this.totalSize++;
                this.map.put(key, createCollection);
                return true;
            }
            throw new AssertionError("New Collection violated the Collection spec");
        } else if (collection.add(value)) {
            this.totalSize++;
            return true;
        } else {
            // An existing collection may refuse the value, for example a set that already holds
            // it. The count is then unchanged and false is returned.
            return false;
        }
    }

    @Override
    public final int size() {
        return this.totalSize;
    }

    @Override
    public final Collection createValues() {
        return new MapValuesCollection(this);
    }

    @Override
    public final Iterator entryIterator() {
        return new EntryIterator(this);
    }

    public final Map createAsMap() {
        Map map = this.map;
        // NavigableMap is tested before SortedMap because every NavigableMap is also a SortedMap.
        // The most specific view must be picked first.
        if (map instanceof NavigableMap) {
            return new NavigableAsMap(this, (NavigableMap) map);
        }
        if (map instanceof SortedMap) {
            return new SortedAsMap(this, (SortedMap) map);
        }
        return new AsMapView(this, map);
    }

    public final Set createKeySet() {
        Map map = this.map;
        if (map instanceof NavigableMap) {
            return new MapNavigableSet(this, (NavigableMap) map);
        }
        if (map instanceof SortedMap) {
            return new SortedKeySet(this, (SortedMap) map);
        }
        return new KeySetView(this, map);
    }

    public abstract Collection wrapCollectionForKey(Object key, Collection collection);

    public final List wrapList(Object key, List list, WrappedCollection ancestor) {
        // The wrapper class follows whether the backing list implements RandomAccess.
        return list instanceof RandomAccess ? new RandomAccessList(this, key, list, ancestor) : new KeyedListView(this, key, list, ancestor);
    }
}
