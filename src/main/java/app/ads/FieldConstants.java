package app.ads;

/**
 * Verifiers of enum fields whose declared numbers are not known here: they keep every number, as
 * an open enum does.
 */
public final class FieldConstants {
    public static final FlagChecker CHECKER = number -> true;
    public static final FlagChecker INFO = CHECKER;
    public static final FlagChecker DEFAULT_VALUE = CHECKER;
    public static final FlagChecker THRESHOLD_FIELD = CHECKER;

    private FieldConstants() {
    }
}
