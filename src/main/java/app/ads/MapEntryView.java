/*
 * Map entry bound to one key of a CompactMap, caching the index where that key was found.
 */
package app.ads;

import java.util.Map;
import java.util.Objects;

public final class MapEntryView extends BaseMapEntry {
    public final CompactMap owner;
    public final Object key;
    public int index;

    public MapEntryView(CompactMap owner, int index) {
        this.owner = owner;
        this.key = CompactMap.keyAt(owner, index);
        this.index = index;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        // When the owner has a delegate map, reads go through it by key and the cached index is
        // ignored.
        Map delegate = owner.delegateOrNull();
        if (delegate != null) {
            return delegate.get(key);
        }
        refreshIndex();
        int i = index;
        // Returns null if the key is no longer present.
        return (i == -1) ? null : CompactMap.valueAt(owner, i);
    }

    @Override
    public final Object setValue(Object value) {
        Map delegate = owner.delegateOrNull();
        if (delegate != null) {
            return delegate.put(key, value);
        }
        refreshIndex();
        // If the key has been removed, setting a value puts it back and reports no old value.
        if (index == -1) {
            owner.put(key, value);
            return null;
        }
        Object old = CompactMap.valueAt(owner, index);
        CompactMap.setValueAt(owner, index, value);
        return old;
    }

    /**
     * Keeps the cached index while it is in range and still holds the same key; otherwise it
     * searches again, where -1 means absent.
     */
    public final void refreshIndex() {
        int currentIndex = index;
        if (currentIndex != -1 && currentIndex < owner.size()
                && Objects.equals(key, CompactMap.keyAt(owner, currentIndex))) {
            return;
        }
        index = CompactMap.indexOf(owner, key);
    }
}
