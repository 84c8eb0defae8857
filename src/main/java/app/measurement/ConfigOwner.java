/*
 * Keeps a sorted map in two tiers that put, remove and removeEntryAt hold in step: the list fills
 * first and stays full whenever the overflow map has entries, and every list key is smaller than
 * every overflow key. Lookups binary-search the list, then fall back to the overflow map. Both
 * tiers start as shared empty collections and become an ArrayList or a TreeMap on first write.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import zenririx.ConstructorTag;

/**
 * A map ordered by its Comparable keys: the first maxArraySize keys sit in a sorted list of
 * KeyValueEntry, the larger ones overflow into a sorted map. Once makeImmutable has run, every
 * change throws UnsupportedOperationException.
 */
public class ConfigOwner extends java.util.AbstractMap {
    private final int maxArraySize;
    private List<KeyValueEntry> entries = Collections.emptyList();
    private Map overflow = Collections.emptyMap();
    private boolean immutable;
    private MapEntrySet entrySet;

    public ConfigOwner(int maxArraySize, ConstructorTag tag) {
        this.maxArraySize = maxArraySize;
    }

    /**
     * Returns the list object the map itself holds, so later changes to the map show through it.
     */
    public static List entryList(ConfigOwner map) {
        return map.entries;
    }

    public static Map entryMap(ConfigOwner map) {
        return map.overflow;
    }

    public static void checkMutable(ConfigOwner map) {
        if (map.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Appending the smallest overflow key keeps the list sorted and full. Example with
     * maxArraySize 2, list [1,3] and overflow {5,7}: removing index 0 leaves [3], then 5 is
     * appended, giving [3,5] and overflow {7}.
     */
    public static Object removeEntryAt(ConfigOwner map, int index) {
        checkMutable(map);
        Object removed = map.entries.remove(index).getValue();
        if (!map.overflow.isEmpty()) {
            // The smallest overflow key moves into the list.
            Iterator<Map.Entry> iterator = map.mutableOverflow().entrySet().iterator();
            Map.Entry first = iterator.next();
            map.entries.add(new KeyValueEntry(map, (Comparable) first.getKey(), first.getValue()));
            iterator.remove();
        }
        return removed;
    }

    public void makeImmutable() {
        if (!immutable) {
            // mutableOverflow checks the flag before its SortedMap cast, so the cast never meets
            // this read-only view.
            overflow = overflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(overflow);
            immutable = true;
        }
    }

    public final boolean isImmutable() {
        return immutable;
    }

    public final Map.Entry entryAt(int index) {
        return entries.get(index);
    }

    public final Iterable overflowEntries() {
        return overflow.isEmpty() ? Collections.emptySet() : overflow.entrySet();
    }

    /** Index of key in the list, or -(insertion point + 1) when it is not there. */
    private int indexOf(Comparable key) {
        int low = 0;
        int high = entries.size() - 1;
        while (low <= high) {
            // The unsigned shift still halves correctly when low plus high passes
            // Integer.MAX_VALUE.
            int middle = (low + high) >>> 1;
            int order = key.compareTo(entries.get(middle).getComparableKey());
            if (order == 0) {
                return middle;
            }
            if (order < 0) {
                high = middle - 1;
            } else {
                low = middle + 1;
            }
        }
        // Adding one keeps a miss negative even at insertion point 0. Example: keys [10,20,30] and
        // key 25 end with low 2, giving -3.
        return -(low + 1);
    }

    private SortedMap mutableOverflow() {
        checkMutable(this);
        // A TreeMap keeps overflow keys sorted for removeEntryAt's first-entry pick; a TreeMap
        // already emptied by clear is kept.
        if (overflow.isEmpty() && !(overflow instanceof TreeMap)) {
            overflow = new TreeMap();
        }
        return (SortedMap) overflow;
    }

    @Override
    public int size() {
        return entries.size() + overflow.size();
    }

    @Override
    public boolean containsKey(Object key) {
        Comparable comparable = (Comparable) key;
        return indexOf(comparable) >= 0 || overflow.containsKey(comparable);
    }

    @Override
    public Object get(Object key) {
        Comparable comparable = (Comparable) key;
        int index = indexOf(comparable);
        return index >= 0 ? entries.get(index).getValue() : overflow.get(comparable);
    }

    public Object put(Comparable key, Object value) {
        checkMutable(this);
        int index = indexOf(key);
        if (index >= 0) {
            return entries.get(index).setValue(value);
        }
        if (entries.isEmpty() && !(entries instanceof ArrayList)) {
            entries = new ArrayList<>(maxArraySize);
        }
        // An insertion point at or past maxArraySize means the key is larger than every list key,
        // so it goes to overflow, where an existing key is replaced.
        int insertAt = -(index + 1);
        if (insertAt >= maxArraySize) {
            return mutableOverflow().put(key, value);
        }
        // Example with maxArraySize 2 and list [1,3]: putting 2 gives insertAt 1, so 3 moves to
        // overflow and the list becomes [1,2].
        if (entries.size() == maxArraySize) {
            // The largest list entry moves to the overflow map to make room.
            KeyValueEntry last = entries.remove(maxArraySize - 1);
            mutableOverflow().put(last.getComparableKey(), last.getValue());
        }
        entries.add(insertAt, new KeyValueEntry(this, key, value));
        return null;
    }

    @Override
    public Object put(Object key, Object value) {
        return put((Comparable) key, value);
    }

    @Override
    public Object remove(Object key) {
        checkMutable(this);
        Comparable comparable = (Comparable) key;
        int index = indexOf(comparable);
        if (index >= 0) {
            return removeEntryAt(this, index);
        }
        // A key missing from the list can only be in overflow; an empty overflow returns null
        // without creating a TreeMap.
        return overflow.isEmpty() ? null : mutableOverflow().remove(comparable);
    }

    @Override
    public void clear() {
        checkMutable(this);
        if (!entries.isEmpty()) {
            entries.clear();
        }
        if (!overflow.isEmpty()) {
            overflow.clear();
        }
    }

    @Override
    public Set entrySet() {
        if (entrySet == null) {
            entrySet = new MapEntrySet(this, null);
        }
        return entrySet;
    }
}
