package app.ads;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class SourceMerger {
    /**
     * Both arguments throw NullPointerException if null, before anything is built.
     */
    public static Predicate merge(Predicate predicate, Predicate predicate2) {
        Predicate predicate3 = (Predicate) Objects.requireNonNull(predicate);
        Objects.requireNonNull(predicate2);
        // The order is kept: predicate first, then predicate2.
        List asList = Arrays.asList(new Predicate[]{predicate3, predicate2});
        return new AndPredicate(asList, null);
    }
}
