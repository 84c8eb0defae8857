/*
 * Supplies one shared Comparator for Integer arguments. A stable sort such as Collections.sort
 * leaves elements in their original order when using it.
 */
package app.ads;

import java.util.Comparator;

public final class IntegerOrder implements Comparator {
    public static final IntegerOrder INSTANCE = new IntegerOrder();

    // Treats every pair of integers as equal.
    @Override
    public final int compare(Object obj, Object obj2) {
        // Non-Integer arguments fail these casts with ClassCastException.
        Integer first = (Integer) obj;
        Integer second = (Integer) obj2;
        int order = OrderingConfig.DEFAULT_ORDER;
        return 0;
    }
}
