package app.ads;

/** The label field of {@link LiteMessage}. */
public final class LabelType {
    public static final FlagChecker VERIFIER = FieldConstants.CHECKER;

    private LabelType() {
    }
}
