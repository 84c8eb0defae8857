package app.ads;

/** The payload type field of {@link ConfigRecord}. */
public final class ConfigFields {
    public static final FlagChecker PAYLOAD_TYPE = FieldConstants.CHECKER;

    private ConfigFields() {
    }
}
