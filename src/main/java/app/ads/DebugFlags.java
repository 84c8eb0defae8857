package app.ads;

/** Flags of the ad client's debug tools. */
public final class DebugFlags {
    /** Whether the developer-options setting is read when deciding on debug logging. */
    public static final Flag CHECK_DEVELOPMENT_SETTINGS = Flag.ofBoolean("check_development_settings", true);
}
