package app.collection;

import java.util.LinkedHashMap;

/**
 * A map for few entries that keeps them in insertion order.
 */
public class SmallLinkedMap<K, V> extends LinkedHashMap<K, V> {
    public SmallLinkedMap() {
    }

    public SmallLinkedMap(int capacity) {
        super(capacity);
    }
}
