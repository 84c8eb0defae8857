/*
 * Presents an ImmutableEntrySet's flat array as a list of immutable map entries, reading the key
 * and value for index i from slots 2i and 2i+1.
 */
package app.ads;

import java.util.AbstractMap;

public final class EntryArrayList extends ImmutableList {
    public final ImmutableEntrySet map;

    public EntryArrayList(ImmutableEntrySet immutableEntrySet) {
        this.map = immutableEntrySet;
    }

    @Override
    public final Object get(int i) {
        Checks.checkElementIndex(i, ImmutableEntrySet.sizeOf(this.map), "index");
        ImmutableEntrySet entrySet = this.map;
        int offset = i + i;
        Object key = ImmutableEntrySet.entriesOf(entrySet)[offset];
        // A null key or value throws NullPointerException here. Example: index 2 reads slots 4 and
        // 5.
        key.getClass();
        Object value = ImmutableEntrySet.entriesOf(entrySet)[offset + 1];
        value.getClass();
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return ImmutableEntrySet.sizeOf(this.map);
    }
}
