/*
 * Singleton FlagChecker treating an int as set when ValueTypes.getNumber maps it to a nonzero
 * value.
 */
package app.measurement;

import app.ads.FlagChecker;

public final class IntTruthPredicate implements FlagChecker {
    public static final FlagChecker INSTANCE = new IntTruthPredicate();

    @Override
    public final boolean isFlagSet(int i) {
        return ValueTypes.getNumber(i) != 0;
    }
}
