/*
 * Holds one key and its mutable value for a ConfigOwner map; every write through setValue first
 * calls ConfigOwner.checkMutable on that owner.
 */
package app.measurement;

import java.util.Map;

/**
 * Map entry owned by a ConfigOwner. Ordering uses the key alone, but equals and hashCode follow
 * the Map.Entry contract, so an entry equals any Map.Entry with an equal key and value.
 */
public final class KeyValueEntry implements Map.Entry, Comparable {
    public final ConfigOwner map;
    public final Comparable key;
    /**
     * Not final, because setValue replaces it after the owner check.
     */
    public Object value;

    public KeyValueEntry(ConfigOwner map, Comparable key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    /**
     * Null-tolerant equality: two nulls match, and a null never matches a non-null value.
     */
    public static final boolean areEqual(Object first, Object second) {
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }

    public final Comparable getComparableKey() {
        return this.key;
    }

    @Override
    public final int compareTo(Object other) {
        // The cast means comparing with anything but a KeyValueEntry throws ClassCastException,
        // and a null key here throws NullPointerException.
        KeyValueEntry entry = (KeyValueEntry) other;
        return this.key.compareTo(entry.key);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        // areEqual keeps this null-safe, so entries with null keys or values still compare without
        // throwing.
        return areEqual(this.key, entry.getKey()) && areEqual(this.value, entry.getValue());
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Key hash XOR value hash, with null counted as 0; for example key hash 5 and value hash 3
        // give 6, as any equal Map.Entry must.
        int keyHash = this.key == null ? 0 : this.key.hashCode();
        Object obj = this.value;
        if (obj != null) {
            i = obj.hashCode();
        }
        return keyHash ^ i;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        // The owner check runs before anything changes, so if it throws, the old value stays in
        // place.
        ConfigOwner.checkMutable(this.map);
        Object previous = this.value;
        this.value = obj;
        return previous;
    }

    @Override
    public final String toString() {
        Comparable entryKey = this.key;
        Object obj = this.value;
        // Presizes the builder to key length plus one for the equals sign plus value length; a
        // null key or value prints as null.
        StringBuilder sb = new StringBuilder(String.valueOf(entryKey).length() + 1 + String.valueOf(obj).length());
        sb.append(entryKey);
        sb.append("=");
        sb.append(obj);
        return sb.toString();
    }
}
