package app.ads;

/** Verifier of the enum field of {@link ConfigMessage7}. */
public final class ValueVerifier {
    public static final FlagChecker INSTANCE = FieldConstants.CHECKER;

    private ValueVerifier() {
    }
}
