/*
 * Keeps entries in parallel arrays at indices 0 to size-1 and chains them through buckets: the
 * table holds each chain's head as entry index plus one, and each int in entries holds the next
 * link in the bits under mask and the key's hash bits above them. put appends at index size,
 * remove fills the hole with the last entry, and resize rebuilds every chain for the new mask. The
 * key and entry views check delegate each time an iterator is made. modCount rises on each
 * insertion, removal, clear and the switch to the delegate.
 */
package app.ads;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A hash map kept in flat arrays, in insertion order: keys and values by entry index, and a
 * {@link CompactHashing} table of bucket chains over the entries. Removing an entry moves the last
 * one into its index. Once the table would need more buckets than it can hold, the entries move to
 * a plain map, the delegate, which serves every call from then on.
 */
public class CompactMap extends AbstractMap {
    /**
     * The largest bucket count; when the table is this size and full, the entries move to the
     * delegate.
     */
    private static final int MAX_TABLE_SIZE = 1 << 30;

    public Object table;
    /**
     * Bucket count minus one, always a power of two minus one, starting at 3.
     */
    public int mask;
    public int[] entries;
    public Object[] keys;
    public Object[] values;
    public int size;
    public int modCount;
    public Map delegate;

    public CompactMap() {
        this.table = CompactHashing.createTable(4);
        this.mask = 3;
        this.entries = new int[4];
        this.keys = new Object[4];
        this.values = new Object[4];
    }

    public static Object keyAt(CompactMap map, int index) {
        return map.keys[index];
    }

    public static Object valueAt(CompactMap map, int index) {
        return map.values[index];
    }

    public static void setValueAt(CompactMap map, int index, Object value) {
        map.values[index] = value;
    }

    /** The entry index of the key, or -1. */
    public static int indexOf(CompactMap map, Object key) {
        if (map.delegate != null) {
            return -1;
        }
        // Example: mask 3 and hash 22 give bucket 2 and stored high bits 20; a chain entry whose
        // high bits differ is skipped without calling equals.
        int hash = HashSmearing.smear(key);
        int mask = map.mask;
        int next = CompactHashing.tableGet(map.table, hash & mask);
        while (next != 0) {
            int index = next - 1;
            int entry = map.entries[index];
            if ((entry & ~mask) == (hash & ~mask) && Objects.equals(key, map.keys[index])) {
                return index;
            }
            // A link of 0 ends the chain, which is why links are entry index plus one.
            next = entry & mask;
        }
        return -1;
    }

    /** The plain map that holds the entries once the arrays gave up, else null. */
    public final Map delegateOrNull() {
        return delegate;
    }

    @Override
    public int size() {
        return delegate != null ? delegate.size() : size;
    }

    @Override
    public boolean containsKey(Object key) {
        return delegate != null ? delegate.containsKey(key) : indexOf(this, key) >= 0;
    }

    @Override
    public Object get(Object key) {
        if (delegate != null) {
            return delegate.get(key);
        }
        int index = indexOf(this, key);
        return index < 0 ? null : values[index];
    }

    @Override
    public Object put(Object key, Object value) {
        if (delegate != null) {
            return delegate.put(key, value);
        }
        int index = indexOf(this, key);
        if (index >= 0) {
            Object old = values[index];
            values[index] = value;
            return old;
        }
        // A chain link is an entry index + 1 and must fit below the mask.
        if (size + 1 > mask) {
            if (mask + 1 == MAX_TABLE_SIZE) {
                // The LinkedHashMap copies the entries through entrySet while the arrays are still
                // set, keeping insertion order; only then are the arrays dropped.
                delegate = new LinkedHashMap(this);
                table = null;
                entries = null;
                keys = null;
                values = null;
                modCount++;
                return delegate.put(key, value);
            }
            // Example: with mask 3 and size 3, the new link 4 would not fit, so the table grows to
            // 8 buckets and mask becomes 7.
            resize((mask + 1) * 2);
        }
        int hash = HashSmearing.smear(key);
        int bucket = hash & mask;
        // The new entry becomes the bucket's head: its low bits link to the old head.
        entries[size] = (hash & ~mask) | CompactHashing.tableGet(table, bucket);
        keys[size] = key;
        values[size] = value;
        CompactHashing.tableSet(table, bucket, size + 1);
        size++;
        modCount++;
        return null;
    }

    private void resize(int tableSize) {
        table = CompactHashing.createTable(tableSize);
        mask = tableSize - 1;
        // The arrays grow to the table size, so capacity always equals mask + 1 and indices keep
        // their order.
        entries = Arrays.copyOf(entries, tableSize);
        keys = Arrays.copyOf(keys, tableSize);
        values = Arrays.copyOf(values, tableSize);
        // Every chain is rebuilt because both the bucket and the stored high bits depend on mask.
        for (int i = 0; i < size; i++) {
            int hash = HashSmearing.smear(keys[i]);
            int bucket = hash & mask;
            entries[i] = (hash & ~mask) | CompactHashing.tableGet(table, bucket);
            CompactHashing.tableSet(table, bucket, i + 1);
        }
    }

    @Override
    public Object remove(Object key) {
        if (delegate != null) {
            return delegate.remove(key);
        }
        int index = CompactHashing.tableRemove(key, null, mask, table, entries, keys, null);
        // A negative index means the key was not found.
        if (index < 0) {
            return null;
        }
        Object old = values[index];
        int last = size - 1;
        if (index != last) {
            // The last entry moves into the freed index; the link that led to it follows.
            keys[index] = keys[last];
            values[index] = values[last];
            entries[index] = entries[last];
            int bucket = HashSmearing.smear(keys[index]) & mask;
            int next = CompactHashing.tableGet(table, bucket);
            // Example: size 5, removing index 1; the entry at 4 moves to 1, and the link that held
            // 5, the bucket head or a chain entry's next, is rewritten to 2.
            if (next == last + 1) {
                CompactHashing.tableSet(table, bucket, index + 1);
            } else {
                while ((entries[next - 1] & mask) != last + 1) {
                    next = entries[next - 1] & mask;
                }
                entries[next - 1] = (entries[next - 1] & ~mask) | (index + 1);
            }
        }
        // Clearing the vacated last slot drops its references.
        keys[last] = null;
        values[last] = null;
        entries[last] = 0;
        size = last;
        modCount++;
        return old;
    }

    @Override
    public void clear() {
        if (delegate != null) {
            delegate.clear();
            return;
        }
        Arrays.fill(keys, 0, size, null);
        Arrays.fill(values, 0, size, null);
        Arrays.fill(entries, 0, size, 0);
        // A fresh table of the same size keeps the grown capacity.
        table = CompactHashing.createTable(mask + 1);
        size = 0;
        modCount++;
    }

    @Override
    public Set keySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                // The choice between the delegate and the arrays is made when the iterator is
                // created.
                return delegate != null ? delegate.keySet().iterator() : new ItemAdapter(CompactMap.this);
            }

            @Override
            public int size() {
                return CompactMap.this.size();
            }

            @Override
            public boolean contains(Object key) {
                return containsKey(key);
            }
        };
    }

    @Override
    public Collection values() {
        return new MapValuesView(this);
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                if (delegate != null) {
                    return delegate.entrySet().iterator();
                }
                return new HashIterator(CompactMap.this, null) {
                    @Override
                    public Object elementAt(int index) {
                        // Each element is a MapEntryView on that index.
                        return new MapEntryView(CompactMap.this, index);
                    }
                };
            }

            @Override
            public int size() {
                return CompactMap.this.size();
            }
        };
    }
}
