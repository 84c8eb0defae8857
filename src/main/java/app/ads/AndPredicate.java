/*
 * Combines a list of Filter objects into one filter that accepts an object only when every listed
 * filter accepts it, testing them in list order and stopping at the first rejection. Equality and
 * hash code follow the list, and toString renders the list inside an and(...) wrapper.
 */
package app.ads;

import app.util.Filter;

import java.io.Serializable;
import java.util.List;

public final class AndPredicate implements Serializable, Filter {

    public final List predicates;

    public AndPredicate(List list, BuilderToken token) {
        this.predicates = list;
    }

    @Override
    public final boolean apply(Object obj) {
        // An empty list accepts every object, because the loop never runs.
        for (int i = 0; i < this.predicates.size(); i++) {
            if (!((Filter) this.predicates.get(i)).apply(obj)) {
                return false;
            }
        }
        return true;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof AndPredicate) {
            return this.predicates.equals(((AndPredicate) obj).predicates);
        }
        return false;
    }

    public final int hashCode() {
        return this.predicates.hashCode() + 306654252;
    }

    public final String toString() {
        Iterable iterable = this.predicates;
        StringBuilder sb = new StringBuilder("Predicates.");
        sb.append("and(");
        // z marks the first element, so commas go only between items, for example and(a,b).
        boolean z = true;
        for (Object obj : iterable) {
            if (!z) {
                sb.append(',');
            }
            sb.append(obj);
            z = false;
        }
        sb.append(')');
        return sb.toString();
    }
}
