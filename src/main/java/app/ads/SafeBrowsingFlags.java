package app.ads;

/**
 * A container for the safe browsing flags.
 */
public final class SafeBrowsingFlags {
    /**
     * Flags are looked up by these keys. debug defaults to false.
     */
    public static final Flag safeBrowsingApiKey = Flag.ofString("gads:safe_browsing:api_key", "YOUR_SAFE_BROWSING_API_KEY");
    public static final Flag safeBrowsingDebug = Flag.ofBoolean("gads:safe_browsing:debug", false);
}
