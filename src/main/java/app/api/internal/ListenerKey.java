/*
 * Map key pairing a listener with a string; equality mixes listener identity with string equality.
 */
package app.api.internal;

public final class ListenerKey<L> {
    public L listener;
    public String key;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ListenerKey)) {
            return false;
        } else {
            ListenerKey listenerKey = (ListenerKey) obj;
            // The listener is compared with ==, so two distinct listener objects that are equal
            // still give different keys; key must be non-null.
            return this.listener == listenerKey.listener && this.key.equals(listenerKey.key);
        }
    }

    @Override
    public int hashCode() {
        // identityHashCode matches the == comparison used in equals.
        return System.identityHashCode(this.listener) * 31 + this.key.hashCode();
    }
}
