/*
 * Gives a multi-valued store views that are built lazily and then cached: a map view, a key set
 * and a values collection. Each view is made by a subclass hook the first time it is asked for,
 * and later calls reuse it. Equality, hash code and text form all go through the map view, so two
 * stores with equal maps are equal whatever their concrete classes.
 */
package app.ads;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class AbstractMultiMap implements MultiValueStore {

    public transient Collection cachedValues;
    public transient Map cachedMap;
    public transient Set cachedKeySet;

    /**
     * Called by asMap. While it returns non-null, it runs only once, and its map then backs
     * equals, hashCode and toString.
     */
    public abstract Map buildMap();

    @Override
    public final Collection values() {
        // A null cache means the view has not been made yet; it is created here and stored.
        Collection collection = this.cachedValues;
        if (collection != null) {
            return collection;
        }
        Collection createValues = createValues();
        this.cachedValues = createValues;
        return createValues;
    }

    public final Set keySet() {
        Set set = this.cachedKeySet;
        if (set != null) {
            return set;
        }
        Set createKeySet = createKeySet();
        this.cachedKeySet = createKeySet;
        return createKeySet;
    }

    public abstract Iterator entryIterator();

    public abstract Set createKeySet();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any MultiValueStore can be equal to this one, since only the map views are compared.
        if (obj instanceof MultiValueStore) {
            return asMap().equals(((MultiValueStore) obj).asMap());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return asMap().hashCode();
    }

    @Override
    public final Map asMap() {
        Map map = this.cachedMap;
        if (map != null) {
            return map;
        }
        Map buildMap = buildMap();
        this.cachedMap = buildMap;
        return buildMap;
    }

    public abstract Collection createValues();

    @Override
    public final String toString() {
        return asMap().toString();
    }
}
