/*
 * Keeps map entries in insertion order, refuses null keys and values, and can be switched to
 * read-only. Each mutating override calls checkMutable, which throws UnsupportedOperationException
 * once freeze() has run. Hashing treats byte-array keys and values by content and equals compares
 * byte-array values by content; EMPTY is a shared instance, frozen at class load, that empty()
 * hands out.
 */
package app.ads;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A LinkedHashMap that rejects null keys and values and can be made read-only. */
public final class FrozenMap<K, V> extends LinkedHashMap<K, V> {
    public static final FrozenMap EMPTY = new FrozenMap();
    /**
     * True from construction until freeze(); copy() gives a writable map with the same entries.
     */
    public boolean mutable;

    static {
        // Frozen at class load, so put, putAll, remove or clear on the shared empty map throws.
        EMPTY.freeze();
    }

    public FrozenMap() {
        this.mutable = true;
    }

    /**
     * Byte arrays hash by content through ProtoUtil.hashBytes, so equal-content arrays hash alike;
     * an UnknownSet makes hashing throw UnsupportedOperationException.
     */
    public static int hashOf(Object obj) {
        if (obj instanceof byte[]) {
            return ProtoUtil.hashBytes((byte[]) obj);
        }
        if (obj instanceof UnknownSet) {
            throw new UnsupportedOperationException();
        }
        return obj.hashCode();
    }

    public static FrozenMap empty() {
        return EMPTY;
    }

    public FrozenMap(Map<K, V> map) {
        super(map);
        this.mutable = true;
    }

    public final void putAllFrozen(FrozenMap<K, V> frozenMap) {
        // The mutability check runs before the empty test, so a frozen target throws even when the
        // argument holds no entries.
        checkMutable();
        if (!frozenMap.isEmpty()) {
            putAll(frozenMap);
        }
    }

    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final void freeze() {
        this.mutable = false;
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        // When empty, returns the immutable empty set instead of this map's live view.
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this == map) {
            return true;
        }
        // Matching sizes let the one-way containment loop below show that both maps hold the same
        // keys.
        if (size() != map.size()) {
            return false;
        }
        for (Map.Entry entry : entrySet()) {
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object obj2 = map.get(entry.getKey());
            // Byte arrays are compared by content, so two distinct arrays with equal bytes count
            // as equal values; other values use equals.
            if (value instanceof byte[] && obj2 instanceof byte[]) {
                if (!Arrays.equals(
                        (byte[]) value,
                        (byte[]) obj2)) {
                    return false;
                }
            } else if (!value.equals(obj2)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Sums key-hash XOR value-hash over all entries, so insertion order does not matter;
        // entries hashing (3, 5) and (2, 2) give 6 + 0 = 6.
        Iterator it = entrySet().iterator();
        int i = 0;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            i += hashOf(entry.getKey()) ^ hashOf(entry.getValue());
        }
        return i;
    }

    public final boolean isMutable() {
        return this.mutable;
    }

    @Override
    public final V put(K k, V v) {
        checkMutable();
        ProtoUtil.requireNonNull(k);
        ProtoUtil.requireNonNull(v);
        return super.put(k, v);
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        checkMutable();
        for (K k : map.keySet()) {
            ProtoUtil.requireNonNull(k);
            ProtoUtil.requireNonNull(
                    map.get(
                            k));
        }
        super.putAll(map);
    }

    @Override
    public final V remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    public final FrozenMap<K, V> copy() {
        // Always returns a new mutable map with the same entries, even when this one is frozen.
        return isEmpty() ? new FrozenMap() : new FrozenMap(this);
    }
}
