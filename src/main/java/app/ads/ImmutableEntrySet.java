/*
 * Entry set view of an ImmutableMap whose entries sit in an array. Iteration, the list view and
 * array copying all go through an EntryArrayList built over this set. Membership is checked by
 * looking the key up in the map.
 */
package app.ads;

import java.util.Iterator;
import java.util.Map;

/** Entry set of an {@link ImmutableMap}, backed by an entry array. */
public final class ImmutableEntrySet extends ImmutableSetBase {

    public final transient ImmutableMap map;
    public final transient Object[] entries;
    public final transient int size;

    /**
     * The offset argument is not stored, and size is kept as given, so only the first size slots
     * of entries count.
     */
    public ImmutableEntrySet(ImmutableMap immutableMap, Object[] entries, int offset, int size) {
        this.map = immutableMap;
        this.entries = entries;
        this.size = size;
    }

    /**
     * Static accessors let the list view read the entry array and count without going through the
     * set's interface.
     */
    public static Object[] entriesOf(ImmutableEntrySet immutableEntrySet) {
        return immutableEntrySet.entries;
    }

    public static int sizeOf(ImmutableEntrySet immutableEntrySet) {
        return immutableEntrySet.size;
    }

    @Override
    public final UnmodifiableListIterator listIterator() {
        return asList().listIterator(0);
    }

    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        return asList().copyIntoArray(dst, offset);
    }

    @Override
    public final ImmutableList asList() {
        // A new list view is made on each call. iterator, listIterator and copyIntoArray each
        // build their own.
        return new EntryArrayList(this);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry counts only when its value is non-null and equal to the map's value for its
            // key. For example, an entry (k, null) is never contained, and neither is a non-Entry
            // object.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }

    protected boolean isPartialView() {
        throw new AbstractMethodError();
    }
}
