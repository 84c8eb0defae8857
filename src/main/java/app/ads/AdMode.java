package app.ads;

/** The mode field of {@link AdMessage}. */
public final class AdMode {
    private AdMode() {
    }

    public static FlagChecker verifier() {
        return FieldConstants.CHECKER;
    }
}
