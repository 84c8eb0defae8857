/*
 * Exposes a multimap as a map from each key to its value collection, reading and writing through
 * the backing map given at construction. Removals keep the owning MapBasedMultimap's total size in
 * step. Equality, hashing, size and text all come straight from the backing map.
 */
package app.ads;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Map view of a multimap whose values are the multimap's collections, wrapped by wrapCollectionForKey on
 * access.
 */
public class AsMapView extends CachedMapView {
    public final transient Map map;

    public final MapBasedMultimap multimap;

    public AsMapView(MapBasedMultimap multimap, Map map) {
        this.multimap = multimap;
        this.map = map;
    }

    @Override
    public final void clear() {
        Map backing = this.map;
        MapBasedMultimap owner = this.multimap;
        // When the backing map is the multimap's own top-level map, the whole multimap is cleared.
        // Otherwise the view is emptied by draining an AsMapIterator over it.
        if (backing == MapBasedMultimap.getMap(owner)) {
            owner.clear();
        } else {
            IteratorUtils.drain(new AsMapIterator(this));
        }
    }

    @Override
    public final Set createEntrySet() {
        return new AsMapEntrySet(this);
    }

    @Override
    public Set keySet() {
        return this.multimap.keySet();
    }

    @Override
    public final boolean containsKey(Object key) {
        Map backing = this.map;
        Objects.requireNonNull(backing);
        boolean contains = false;
        try {
            contains = backing.containsKey(key);
        } catch (ClassCastException | NullPointerException e) {
            // Keys of the wrong type or null keys are treated as absent.
        }
        return contains;
    }

    @Override
    public final boolean equals(Object object) {
        return this == object || this.map.equals(object);
    }

    @Override
    public final Object get(Object key) {
        Collection collection = (Collection) SafeMaps.get(this.map, key);
        return collection == null ? null : this.multimap.wrapCollectionForKey(key, collection);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final Object remove(Object key) {
        Collection collection = (Collection) this.map.remove(key);
        if (collection == null) {
            return null;
        }

        // The values are copied into a fresh collection before the original is cleared, so the
        // caller still gets them back. Meanwhile the multimap's size drops by their count: three
        // values under the key lower it by 3, and the returned copy holds all three.
        Collection copy = this.multimap.createCollection();
        copy.addAll(collection);

        MapBasedMultimap.subtractFromSize(this.multimap, collection.size());
        // Clearing the detached collection empties it for anything that still holds a reference to
        // it.
        collection.clear();

        return copy;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }

    public final Map.Entry wrapEntry(Map.Entry entry) {
        Object key = entry.getKey();
        Collection collection = this.multimap.wrapCollectionForKey(key, (Collection) entry.getValue());
        return new MapEntry(key, collection);
    }

}
