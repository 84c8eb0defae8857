package app.ads;

public final class LogFlags {
    /**
     * Verbose logging stays off unless this flag is set to true.
     */
    public static final FlagValue verboseLogging = FlagValue.ofBoolean("gads:log:verbose_enabled", false);
}
