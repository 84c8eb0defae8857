package app.ads;

import org.json.JSONObject;

public final class PrewarmConfig {
    public final boolean prewarmingEnabled;
    public final String prefetchUrl;

    public PrewarmConfig(boolean prewarmingEnabled, String prefetchUrl) {
        this.prewarmingEnabled = prewarmingEnabled;
        this.prefetchUrl = prefetchUrl;
    }

    /**
     * Missing keys fall back to false and an empty URL. A null json throws.
     */
    public static PrewarmConfig fromJson(JSONObject json) {
        // Reads the prewarm feature flag and optional prefetch URL from JSON configuration.
        return new PrewarmConfig(json.optBoolean("enable_prewarming", false), json.optString("prefetch_url", ""));
    }
}
