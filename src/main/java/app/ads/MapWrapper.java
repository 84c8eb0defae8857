package app.ads;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A map that passes every call to the map getDelegate gives. Subclasses that change some calls can
 * build others on their own entry set with the standard* methods.
 */
public class MapWrapper implements Map {
    public final Map map;

    public MapWrapper() {
        this(null);
    }

    public MapWrapper(Map map) {
        this.map = map;
    }

    public Map getDelegate() {
        return map;
    }

    /** The wrapped object as such. */
    public Object getRawMap() {
        return getDelegate();
    }

    @Override
    public int size() {
        return getDelegate().size();
    }

    @Override
    public boolean isEmpty() {
        return getDelegate().isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        return getDelegate().containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return getDelegate().containsValue(value);
    }

    @Override
    public Object get(Object key) {
        return getDelegate().get(key);
    }

    @Override
    public Object put(Object key, Object value) {
        return getDelegate().put(key, value);
    }

    @Override
    public Object remove(Object key) {
        return getDelegate().remove(key);
    }

    @Override
    public void putAll(Map entries) {
        getDelegate().putAll(entries);
    }

    @Override
    public void clear() {
        getDelegate().clear();
    }

    @Override
    public Set keySet() {
        return getDelegate().keySet();
    }

    @Override
    public Collection values() {
        return getDelegate().values();
    }

    @Override
    public Set entrySet() {
        return getDelegate().entrySet();
    }

    @Override
    public boolean equals(Object other) {
        return other == this || getDelegate().equals(other);
    }

    @Override
    public int hashCode() {
        return getDelegate().hashCode();
    }

    @Override
    public String toString() {
        return getDelegate().toString();
    }

    /** containsValue over this map's own entry set. */
    public final boolean standardContainsValue(Object value) {
        for (Object entry : entrySet()) {
            if (Objects.equals(((Map.Entry) entry).getValue(), value)) {
                return true;
            }
        }
        return false;
    }

    /** equals over this map's own entry set. */
    public final boolean standardEquals(Object other) {
        return other == this || other instanceof Map && entrySet().equals(((Map) other).entrySet());
    }

    /** hashCode over this map's own entry set. */
    public final int standardHashCode() {
        return entrySet().hashCode();
    }
}
