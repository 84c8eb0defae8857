package analytics;

/** The analytics library version, as named in its start-up message and log tag. */
public final class BooleanValue {
    public static final String VERSION = "4";
}
