/*
 * Adapts a non-null Comparator into a SortOrder, delegating compare, equals, hashCode and toString
 * to the wrapped comparator.
 */
package app.ads;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

public final class ComparatorOrdering extends SortOrder implements Serializable {
    public final Comparator comparator;

    public ComparatorOrdering(Comparator comparator2) {
        // Rejecting null here means later calls never dereference a null comparator.
        Objects.requireNonNull(comparator2);
        this.comparator = comparator2;
    }

    public final int compare(Object t, Object t2) {
        return this.comparator.compare(t, t2);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two orderings are equal when their comparators are equal, which matches hashCode.
        if (obj instanceof ComparatorOrdering) {
            return this.comparator.equals(((ComparatorOrdering) obj).comparator);
        }
        return false;
    }

    public final int hashCode() {
        return this.comparator.hashCode();
    }

    public final String toString() {
        return this.comparator.toString();
    }
}
