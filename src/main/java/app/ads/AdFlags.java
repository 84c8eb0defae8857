/*
 * Declares the ad client's flags as static constants, each built once by a typed Flag factory
 * (ofBoolean, ofLong, ofInt or ofString) from its key and default, so every reader shares the same
 * definitions.
 */
package app.ads;

/** Flags of the web view, logging and analytics-bridge paths, each with its default. */
public final class AdFlags {
    /**
     * Every boolean flag in this class defaults to false, so each of those paths stays off until
     * the flag's value turns it on.
     */
    public static final Flag AD_METADATA_GMSG_ENABLED = Flag.ofBoolean("ad_metadata_gmsg_enabled", false);
    /**
     * A long flag read in milliseconds by its key; the default of 2000L is two seconds.
     */
    public static final Flag APP_INSTANCE_ID_TIMEOUT_MS = Flag.ofLong("app_instance_id_timeout_ms", 2000L);
    public static final Flag APP_SET_ID_GMSCORE_ENABLED = Flag.ofBoolean("app_set_id_gmscore_enabled", false);
    public static final Flag APP_SET_ID_SIGNAL_ENABLED = Flag.ofBoolean("app_set_id_signal_enabled", false);
    /**
     * Unlike the rest, this flag and GMS-free string settings use ofString, so its default is a
     * string rather than a number or boolean.
     */
    public static final Flag BACKGROUND_GMSG_PATHS = Flag.ofString("background_gmsg_paths", "");
    public static final Flag BACKGROUND_LOAD = Flag.ofBoolean("background_load", false);
    public static final Flag BACKGROUND_PARSE_MIN_QUERY_LENGTH = Flag.ofInt("background_parse_min_query_length", 0);
    public static final Flag CHECK_FIREBASE_CLASS = Flag.ofBoolean("check_firebase_class", false);
    public static final Flag CLEARCUT_ASYNC = Flag.ofBoolean("clearcut_async", false);
    public static final Flag CLICK_IMPRESSION_TRACKING = Flag.ofBoolean("click_impression_tracking", false);
    public static final Flag DYNAMITE_ENABLED = Flag.ofBoolean("dynamite_enabled", false);
    public static final Flag DYNAMITE_MIN_VERSION = Flag.ofInt("dynamite_min_version", 0);
    public static final Flag EMPTY_RESPONSE_ON_ERROR = Flag.ofBoolean("empty_response_on_error", false);
    /**
     * Defaults to 1, while the other int flags here (BACKGROUND_PARSE_MIN_QUERY_LENGTH and
     * DYNAMITE_MIN_VERSION) default to 0.
     */
    public static final Flag EXECUTOR_POOL_SIZE = Flag.ofInt("executor_pool_size", 1);
    public static final Flag FIREBASE_ENABLED = Flag.ofBoolean("firebase_enabled", false);
    public static final Flag FIREBASE_FORCE_ENABLED = Flag.ofBoolean("firebase_force_enabled", false);
    public static final Flag FIREBASE_LISTENER_ENABLED = Flag.ofBoolean("firebase_listener_enabled", false);
    public static final Flag INSPECTOR_NETWORK_EXTRAS_ENABLED = Flag.ofBoolean("inspector_network_extras_enabled", false);
    public static final Flag LOAD_COMPLETE_TICK = Flag.ofBoolean("load_complete_tick", false);
    public static final Flag PARSE_GMSG_IN_BACKGROUND = Flag.ofBoolean("parse_gmsg_in_background", false);
    public static final Flag REPORT_ORPHANED_GMSG = Flag.ofBoolean("report_orphaned_gmsg", false);
    public static final Flag REQUEST_SIGNALS_FLAG = Flag.ofBoolean("request_signals_flag", false);
    public static final Flag safeBrowsingDebug = Flag.ofBoolean("safe_browsing_debug", false);

    /**
     * The private constructor keeps the class a holder of constants that nothing instantiates.
     */
    private AdFlags() {
    }
}
