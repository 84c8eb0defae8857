/*
 * Shared predicate that accepts mode 0 or 1 and rejects every other value.
 */
package app.ads;

public final class ModeFilter implements FlagChecker {
    public static final FlagChecker INSTANCE = new ModeFilter();

    @Override
    public final boolean isFlagSet(int mode) {
        return mode == 0 || mode == 1;
    }
}
