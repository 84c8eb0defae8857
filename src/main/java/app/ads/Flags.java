/*
 * Declares the ad client's settings as static Flag constants, each built from a key and a default
 * through the Flag factories. Since each Flag constructor registers itself, loading this class
 * registers every flag here at once, in declaration order, before any of these fields can be read.
 */
package app.ads;

/** Flags of the ad rendering and caching paths, each with its default. */
public final class Flags {
    /**
     * Every boolean flag in this class defaults to false, so each such feature stays off unless a
     * true value is stored or parsed for its key.
     */
    public static final Flag AD_LOAD_TRACKING_ENABLED = Flag.ofBoolean("ad_load_tracking_enabled", false);
    public static final Flag ASYNC_PRECACHE = Flag.ofBoolean("async_precache", false);
    public static final Flag CACHE_ASYNC_LOOKUP = Flag.ofBoolean("cache_async_lookup", false);
    public static final Flag CACHE_FRAGMENTED = Flag.ofBoolean("cache_fragmented", false);
    public static final Flag CACHE_REQUIRE_COMPLETE = Flag.ofBoolean("cache_require_complete", false);
    public static final Flag CACHE_REQUIRE_ENCRYPTED = Flag.ofBoolean("cache_require_encrypted", false);
    /**
     * Long flags; the alternate cache timeout defaults to ten times the main one's 1000.
     */
    public static final Flag CACHE_TIMEOUT_ALTERNATE_MS = Flag.ofLong("cache_timeout_alternate_ms", 10000L);
    public static final Flag CACHE_TIMEOUT_MS = Flag.ofLong("cache_timeout_ms", 1000L);
    public static final Flag CLICK_TRACKING = Flag.ofBoolean("click_tracking", false);
    public static final Flag CSI_ENABLED_FLAG = Flag.ofBoolean("csi_enabled_flag", false);
    /**
     * String flags default to the empty string, so code reading them sees an empty value rather
     * than null when nothing else is set.
     */
    public static final Flag FRAME_HASH_TARGETS = Flag.ofString("frame_hash_targets", "");
    public static final Flag FRAME_HASH_THRESHOLD = Flag.ofLong("frame_hash_threshold", 0L);
    public static final Flag HTML_IMAGE_ENABLED = Flag.ofBoolean("html_image_enabled", false);
    public static final Flag MRAID_ATTACHED_FLAG = Flag.ofString("mraid_attached_flag", "");
    public static final Flag MRAID_DEBUG_FLAG = Flag.ofString("mraid_debug_flag", "");
    public static final Flag MRAID_DEFAULT_FLAG = Flag.ofString("mraid_default_flag", "");
    public static final Flag NATIVE_AD_VIEW_SIGNALS_ENABLED = Flag.ofBoolean("native_ad_view_signals_enabled", false);
    public static final Flag OMID_HTML_BASE64_ENABLED = Flag.ofBoolean("omid_html_base64_enabled", false);
    public static final Flag PATTERN_FLAG = Flag.ofString("pattern_flag", "");
    public static final Flag PREFER_PRIMARY_CONFIG = Flag.ofBoolean("prefer_primary_config", false);
    /**
     * Int flags: the render and video load timeouts each default to 60 seconds, as their keys say,
     * and the rewarded preload count defaults to 1.
     */
    public static final Flag RENDER_TIMEOUT_SECONDS = Flag.ofInt("render_timeout_seconds", 60);
    public static final Flag REWARDED_PRELOAD_COUNT = Flag.ofInt("rewarded_preload_count", 1);
    public static final Flag REWARDED_PRELOAD_REQUIRES_CONFIG = Flag.ofBoolean("rewarded_preload_requires_config", false);
    public static final Flag SCAR_FLAG = Flag.ofBoolean("scar_flag", false);
    public static final Flag SKIP_3010_CHECK = Flag.ofBoolean("skip_3010_check", false);
    public static final Flag SKIP_RENDER_TIMEOUT = Flag.ofBoolean("skip_render_timeout", false);
    /**
     * Uses the same 10000 default as the alternate cache timeout; its key gives no unit.
     */
    public static final Flag TIMEOUT_FLAG = Flag.ofLong("timeout_flag", 10000L);
    public static final Flag TRACKING_ENABLED = Flag.ofBoolean("tracking_enabled", false);
    public static final Flag VIDEO_HTML_ENABLED = Flag.ofBoolean("video_html_enabled", false);
    public static final Flag VIDEO_LOAD_TIMEOUT_SECONDS = Flag.ofInt("video_load_timeout_seconds", 60);
    public static final Flag WATERMARK = Flag.ofBoolean("watermark", false);
    public static final Flag WRAP_AD_SCHEDULER = Flag.ofBoolean("wrap_ad_scheduler", false);
    /**
     * These two are named in lower camel case, unlike the rest, but are built the same way, with
     * snake case keys.
     */
    public static final Flag publicError = Flag.ofBoolean("public_error", false);
    public static final Flag responseInfoExtras = Flag.ofBoolean("response_info_extras", false);

    private Flags() {
    }
}
