package app.ads;

/**
 * A container for the safe browsing flags.
 */
public final class SafeBrowsingFlags {
    /**
     * Flags are looked up by these keys. debug defaults to false.
     */
    public static final FlagValue2 safeBrowsingApiKey = FlagValue2.ofString("gads:safe_browsing:api_key", "YOUR_SAFE_BROWSING_API_KEY");
    public static final FlagValue2 safeBrowsingDebug = FlagValue2.ofBoolean("gads:safe_browsing:debug", false);
}
