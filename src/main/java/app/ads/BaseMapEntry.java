/*
 * Subclasses supply only getKey and getValue, and everything else is derived from them. So entries
 * of different classes with equal key and value compare equal and hash alike.
 */
package app.ads;

import java.util.Map;
import java.util.Objects;

/** A map entry that compares, hashes and prints as {@link Map.Entry} says. */
public abstract class BaseMapEntry implements Map.Entry {
    /**
     * Entries of this base cannot be changed through the entry.
     */
    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        return Objects.equals(getKey(), entry.getKey()) && Objects.equals(getValue(), entry.getValue());
    }

    @Override
    public int hashCode() {
        // A null key or value counts as hash 0. For example, key null and a value hashing to 5
        // give 0 ^ 5 = 5.
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
