package app.ads;

/** Verifier of the number field of {@link RequestInfo2}. */
public final class FieldVerifier {
    public static final FlagChecker INSTANCE = FieldConstants.CHECKER;

    private FieldVerifier() {
    }
}
