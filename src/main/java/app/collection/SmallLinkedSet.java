package app.collection;

import java.util.LinkedHashSet;

/**
 * A set for few elements that keeps them in insertion order.
 */
public class SmallLinkedSet<E> extends LinkedHashSet<E> {
    public SmallLinkedSet() {
    }

    public SmallLinkedSet(int capacity) {
        super(capacity);
    }
}
