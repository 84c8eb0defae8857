package app.measurement;

import app.ads.FlagChecker;

/**
 * The comparison types of a number filter ({@link ConfigMessage4}), stored as wire numbers 0 to 4,
 * and the verifier that accepts them.
 */
public final class ComparisonTypes implements FlagChecker {
    public static final FlagChecker INSTANCE = new ComparisonTypes();

    /** The comparison type of a wire number (1 to 5), or 0 when the number names none. */
    public static int fromNumber(int number) {
        return number >= 0 && number <= 4 ? number + 1 : 0;
    }

    @Override
    public final boolean isFlagSet(int number) {
        return fromNumber(number) != 0;
    }
}
