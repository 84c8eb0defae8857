/*
 * Combines two filters into one AndPredicate over a list of both, first then second; a null
 * argument throws NullPointerException.
 */
package app.ads;

import app.util.Filter;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class SourceMerger {
    public static Filter merge(Filter predicate, Filter predicate2) {
        Filter predicate3 = (Filter) Objects.requireNonNull(predicate);
        Objects.requireNonNull(predicate2);
        List asList = Arrays.asList(new Filter[]{predicate3, predicate2});
        return new AndPredicate(asList, null);
    }
}
