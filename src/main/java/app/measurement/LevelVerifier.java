package app.measurement;

import app.ads.FlagChecker;

/** Accepts the wire numbers that {@link LevelMapping} names. */
public final class LevelVerifier implements FlagChecker {
    public static final FlagChecker INSTANCE = new LevelVerifier();

    @Override
    public final boolean isFlagSet(int number) {
        return LevelMapping.fromNumber(number) != 0;
    }
}
