/*
 * A sorted map that keeps its smallest keys, up to capacity of them, in an ordered list searched
 * by binary search, and every larger key in the TreeMap. put keeps the list sorted and moves its
 * largest entry into the tree when a new key must fit in a full list. removeListEntry refills the
 * list from the tree's first entry. Both keep every list key below every tree key, and a list
 * shorter than capacity means the tree is empty. Each mutation checks the immutable flag first.
 */
package app.phenotype.flags;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A map sorted by key that keeps its first entries in a list (up to a capacity) and the rest in a
 * TreeMap; its entries iterate list first, then map (MapEntryIterator). Frozen by makeImmutable.
 */
public final class LazyFieldMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
    public final int capacity;
    public final List<Map.Entry<K, V>> listFields = new ArrayList<>();
    public final TreeMap<K, V> mapFields = new TreeMap<>();
    /**
     * Set once by makeImmutable and never cleared. After that, put and removeListEntry throw
     * UnsupportedOperationException.
     */
    public boolean immutable;

    public LazyFieldMap(int capacity) {
        this.capacity = capacity;
    }

    public static List<Map.Entry> getListFields(LazyFieldMap map) {
        return map.listFields;
    }

    public static Map getMapFields(LazyFieldMap map) {
        return map.mapFields;
    }

    public static void checkMutable(LazyFieldMap map) {
        if (map.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    /** The first map entry moves into the list in place of the removed one. */
    public static Object removeListEntry(LazyFieldMap map, int index) {
        checkMutable(map);
        Object removed = ((Map.Entry) map.listFields.remove(index)).getValue();
        if (!map.mapFields.isEmpty()) {
            // Moving the tree's smallest key to the end keeps the list sorted and below the
            // remaining tree keys.
            Map.Entry first = map.mapFields.pollFirstEntry();
            map.listFields.add(new SimpleEntry(first.getKey(), first.getValue()));
        }
        return removed;
    }

    public void makeImmutable() {
        immutable = true;
    }

    /** Index of the key in the list, or -(insertion point) - 1. */
    public int indexOf(K key) {
        int low = 0;
        int high = listFields.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int cmp = key.compareTo(listFields.get(mid).getKey());
            if (cmp == 0) {
                return mid;
            }
            if (cmp < 0) {
                high = mid - 1;
            } else {
                low = mid + 1;
            }
        }
        // Example: with list keys 2, 5 and 9, key 6 ends with low at 2 and returns -3, which put
        // turns back into insert position 2.
        return -(low + 1);
    }

    @Override
    public V put(K key, V value) {
        checkMutable(this);
        int index = indexOf(key);
        if (index >= 0) {
            return listFields.get(index).setValue(value);
        }
        int insertAt = -(index + 1);
        // With capacity 3 and a full list of 2, 5 and 9, key 12 gets insertAt 3 and goes straight
        // into the tree.
        if (insertAt >= capacity) {
            return mapFields.put(key, value);
        }
        // Key 6 in the same list first pushes 9 into the tree and is then inserted at position 2,
        // so the list stays at capacity.
        if (listFields.size() == capacity) {
            Map.Entry<K, V> last = listFields.remove(capacity - 1);
            mapFields.put(last.getKey(), last.getValue());
        }
        listFields.add(insertAt, new SimpleEntry<>(key, value));
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        int index = indexOf((K) key);
        // The list is searched first and the tree only on a miss; by the key-order rule, a key
        // cannot be in both.
        return index >= 0 ? listFields.get(index).getValue() : mapFields.get(key);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            @SuppressWarnings("unchecked")
            public Iterator<Map.Entry<K, V>> iterator() {
                return new MapEntryIterator(LazyFieldMap.this, null);
            }

            @Override
            public int size() {
                // The size adds both parts, since no key is stored twice.
                return listFields.size() + mapFields.size();
            }
        };
    }
}
