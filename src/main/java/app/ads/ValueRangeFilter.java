/*
 * Shared checker that accepts exactly the states 0 through 4. For example, -1 or 5 gives false.
 */
package app.ads;

public final class ValueRangeFilter implements FlagChecker {

    public static final FlagChecker INSTANCE = new ValueRangeFilter();

    @Override
    public final boolean isFlagSet(int state) {
        return state == 0
                || state == 1
                || state == 2
                || state == 3 || state == 4;
    }
}
