/*
 * Declares the ad client's feature flags as static constants, each made by a Flag factory from a
 * key string and a typed default: ofBoolean, ofInt, ofLong or ofString. Java creates them all in
 * declaration order when the class is first initialized, which happens on the first access to any
 * constant or on a call to initialize. The factory used fixes the kind of default each flag
 * carries, so a numeric flag is either an int or a long and should be read as that type.
 * initialize only hands the app context on to the shared flag source.
 */
package app.ads;

import android.content.Context;

import ads.client.AdServiceRegistry;

/** Flags of the ad client, each with the default it reads while the flag store holds no value for it. */
public final class FeatureFlags3 {
    /**
     * Every ofBoolean flag in this class defaults to false, so a feature gated by one stays off
     * until the flag store holds true for its key.
     */
    public static final Flag ACTIVE_VIEW_EXECUTOR_FLAG = Flag.ofBoolean("active_view_executor_flag", false);
    /**
     * Built with ofLong and 30L, so its default is a long. INIT_TIMEOUT_SECONDS below also
     * defaults to 30L, but the two use different keys and can differ once the store sets either
     * one.
     */
    public static final Flag ADAPTER_INIT_TIMEOUT_SECONDS = Flag.ofLong("adapter_init_timeout_seconds", 30L);
    /**
     * Like nearly every string flag here, this one defaults to the empty string, so a reader gets
     * an empty value until the store sets one.
     */
    public static final Flag ADAPTER_VERSIONS_FLAG = Flag.ofString("adapter_versions_flag", "");
    /**
     * This is the only string flag in the class with a non-empty default. Its text is returned
     * while the store holds no value for this key.
     */
    public static final Flag AD_CHOICES_DESCRIPTION = Flag.ofString("ad_choices_description", "Ad choices");
    public static final Flag AD_ID_OVERRIDE = Flag.ofBoolean("ad_id_override", false);
    public static final Flag AD_INSPECTOR_ENABLED = Flag.ofBoolean("ad_inspector_enabled", false);
    /**
     * An int default of 1000; in the milliseconds its name gives, that is one second.
     */
    public static final Flag AD_INSPECTOR_REOPEN_DELAY_MS = Flag.ofInt("ad_inspector_reopen_delay_ms", 1000);
    /**
     * Like AD_REQUEST_URL below, this has no default address: its default is the empty string.
     */
    public static final Flag AD_INSPECTOR_URL = Flag.ofString("ad_inspector_url", "");
    /** Where ad requests go; no default address: a setting names the server. */
    public static final Flag AD_REQUEST_URL = Flag.ofString("ad_request_url", "");
    /**
     * An int default of 60000, which is 60 × 1000, or one minute in the milliseconds the name
     * gives. Other millisecond values, such as RTB_TIMEOUT_MILLIS, are longs instead.
     */
    public static final Flag AD_REQUEST_TIMEOUT_MS = Flag.ofInt("ad_request_timeout_ms", 60000);
    /** Where the app settings are fetched (ads.ConnectionManager); no default: a setting names the server. */
    public static final Flag APP_SETTINGS_URL = Flag.ofString("app_settings_url", "");
    public static final Flag AD_VIEW_HOLDER_ENABLED = Flag.ofBoolean("ad_view_holder_enabled", false);
    public static final Flag ALLOW_BACKGROUND_LOAD = Flag.ofBoolean("allow_background_load", false);
    public static final Flag APP_OPEN_EVENT = Flag.ofString("app_open_event", "");
    /**
     * The app-open maximum and minimum preload both default to 1, so by default the two bounds are
     * equal. The interstitial and rewarded pairs below share the same defaults.
     */
    public static final Flag APP_OPEN_MAX_PRELOAD = Flag.ofInt("app_open_max_preload", 1);
    public static final Flag APP_OPEN_MIN_PRELOAD = Flag.ofInt("app_open_min_preload", 1);
    public static final Flag APP_OPEN_POLICY = Flag.ofString("app_open_policy", "");
    public static final Flag APP_OPEN_STRATEGY = Flag.ofString("app_open_strategy", "");
    /**
     * An int default of 10000. INTERSTITIAL_TIMEOUT, REQUEST_TIMEOUT_MS, REWARDED_TIMEOUT and
     * TIMEOUT share this default, each under its own key.
     */
    public static final Flag APP_OPEN_TIMEOUT = Flag.ofInt("app_open_timeout", 10000);
    public static final Flag BACKGROUND_LOAD_ENABLED = Flag.ofBoolean("background_load_enabled", false);
    /**
     * An int default of 0, like MIN_WIDTH and MIN_HEIGHT, so the value stays zero until the store
     * sets one.
     */
    public static final Flag BANNER_PADDING = Flag.ofInt("banner_padding", 0);
    public static final Flag BIDDING_DATA_ENABLED = Flag.ofBoolean("bidding_data_enabled", false);
    public static final Flag CAPTURE_FLAG = Flag.ofBoolean("capture_flag", false);
    public static final Flag COLLECT_VIEW_SIGNALS = Flag.ofBoolean("collect_view_signals", false);
    public static final Flag CONTEXT_FLAG = Flag.ofBoolean("context_flag", false);
    public static final Flag CSI_PERMISSIONS_FLAG = Flag.ofBoolean("csi_permissions_flag", false);
    /**
     * An int default of 100, the only flag here with that default.
     */
    public static final Flag CUI_MAX_PENDING_EVENTS = Flag.ofInt("cui_max_pending_events", 100);
    /**
     * 60000 again, the same int default as AD_REQUEST_TIMEOUT_MS, under a separate key.
     */
    public static final Flag CUI_PING_INTERVAL_MS = Flag.ofInt("cui_ping_interval_ms", 60000);
    public static final Flag CUI_PING_URL = Flag.ofString("cui_ping_url", "");
    public static final Flag DEBUG_ENABLED = Flag.ofBoolean("debug_enabled", false);
    public static final Flag DEBUG_MODE_URL = Flag.ofString("debug_mode_url", "");
    public static final Flag DEBUG_SIGNALS_URL = Flag.ofString("debug_signals_url", "");
    public static final Flag DEFAULT_EXECUTOR_FLAG = Flag.ofBoolean("default_executor_flag", false);
    public static final Flag DISABLE_NETWORK_TYPE = Flag.ofBoolean("disable_network_type", false);
    public static final Flag DISPLAY_CUTOUT = Flag.ofBoolean("display_cutout", false);
    public static final Flag ENABLE_FAST_SIGNALS = Flag.ofBoolean("enable_fast_signals", false);
    public static final Flag ENABLE_MAP_GETTER = Flag.ofBoolean("enable_map_getter", false);
    public static final Flag ENABLE_SIGNALS_ON_SLOT = Flag.ofBoolean("enable_signals_on_slot", false);
    public static final Flag EXCLUDE_TAG = Flag.ofString("exclude_tag", "");
    public static final Flag EXECUTE_ON_BACKGROUND = Flag.ofBoolean("execute_on_background", false);
    public static final Flag FILL_MEDIA_VIEW = Flag.ofBoolean("fill_media_view", false);
    public static final Flag FIXED_TEXT_ZOOM = Flag.ofBoolean("fixed_text_zoom", false);
    /**
     * A long default of 0L, made with ofLong even though the value is zero, so it is read as a
     * long.
     */
    public static final Flag FOREGROUND_DELAY_FLAG = Flag.ofLong("foreground_delay_flag", 0L);
    public static final Flag FORWARD_LOAD_EVENTS = Flag.ofBoolean("forward_load_events", false);
    public static final Flag FRAGMENT_SHADER = Flag.ofString("fragment_shader", "");
    public static final Flag INIT_DISABLED = Flag.ofBoolean("init_disabled", false);
    public static final Flag INCLUDE_TITLE = Flag.ofBoolean("include_title", false);
    /**
     * A long default of 30L, the same as ADAPTER_INIT_TIMEOUT_SECONDS but under the key
     * init_timeout_seconds.
     */
    public static final Flag INIT_TIMEOUT_SECONDS = Flag.ofLong("init_timeout_seconds", 30L);
    public static final Flag INTERSTITIAL_BACKGROUND_LOAD = Flag.ofBoolean("interstitial_background_load", false);
    public static final Flag INTERSTITIAL_EVENT = Flag.ofString("interstitial_event", "");
    /**
     * Interstitial preload bounds, both defaulting to 1 like the app-open pair.
     */
    public static final Flag INTERSTITIAL_MAX_PRELOAD = Flag.ofInt("interstitial_max_preload", 1);
    public static final Flag INTERSTITIAL_MIN_PRELOAD = Flag.ofInt("interstitial_min_preload", 1);
    public static final Flag INTERSTITIAL_POLICY = Flag.ofString("interstitial_policy", "");
    public static final Flag INTERSTITIAL_STRATEGY = Flag.ofString("interstitial_strategy", "");
    /**
     * Another int default of 10000, under the interstitial's own key.
     */
    public static final Flag INTERSTITIAL_TIMEOUT = Flag.ofInt("interstitial_timeout", 10000);
    public static final Flag IN_APP_PREVIEW_URL = Flag.ofString("in_app_preview_url", "");
    public static final Flag LAYOUT_FLAG = Flag.ofBoolean("layout_flag", false);
    public static final Flag LOWERCASE_AD_UNIT_ID = Flag.ofBoolean("lowercase_ad_unit_id", false);
    public static final Flag LOWERCASE_SIGNAL_KEYS = Flag.ofBoolean("lowercase_signal_keys", false);
    public static final Flag MAIN_THREAD_ADD_VIEW = Flag.ofBoolean("main_thread_add_view", false);
    public static final Flag MAIN_THREAD_CHECK = Flag.ofBoolean("main_thread_check", false);
    /**
     * An int default of 200.
     */
    public static final Flag MAX_DEPTH = Flag.ofInt("max_depth", 200);
    /**
     * This flag and the other version minimums (MIN_INIT_VERSION, MIN_MINOR_VERSION,
     * minClientVersion, minSdk and minVersionFlag) all default to 0, so by default no version of
     * zero or above falls below the bound.
     */
    public static final Flag MIN_BACKGROUND_LOAD_VERSION = Flag.ofInt("min_background_load_version", 0);
    public static final Flag MIN_HEIGHT = Flag.ofInt("min_height", 0);
    public static final Flag MIN_INIT_VERSION = Flag.ofInt("min_init_version", 0);
    public static final Flag MIN_MINOR_VERSION = Flag.ofInt("min_minor_version", 0);
    public static final Flag MIN_WIDTH = Flag.ofInt("min_width", 0);
    public static final Flag NETWORK_CALLBACK_FLAG = Flag.ofBoolean("network_callback_flag", false);
    public static final Flag POLICY_VIOLATION_REPORTING = Flag.ofBoolean("policy_violation_reporting", false);
    public static final Flag REPORT_UNKNOWN_AD_FORMAT = Flag.ofBoolean("report_unknown_ad_format", false);
    /**
     * An int default of 10000, the same value as the interstitial and rewarded timeouts.
     */
    public static final Flag REQUEST_TIMEOUT_MS = Flag.ofInt("request_timeout_ms", 10000);
    public static final Flag RESOURCES_FLAG = Flag.ofBoolean("resources_flag", false);
    public static final Flag RESPONSE_EXTRAS_ENABLED = Flag.ofBoolean("response_extras_enabled", false);
    public static final Flag RESULT_TIMEOUT_ENABLED = Flag.ofBoolean("result_timeout_enabled", false);
    public static final Flag REWARDED_EVENT = Flag.ofString("rewarded_event", "");
    /**
     * Rewarded preload bounds, both defaulting to 1 like the app-open and interstitial pairs.
     */
    public static final Flag REWARDED_MAX_PRELOAD = Flag.ofInt("rewarded_max_preload", 1);
    public static final Flag REWARDED_MIN_PRELOAD = Flag.ofInt("rewarded_min_preload", 1);
    public static final Flag REWARDED_POLICY = Flag.ofString("rewarded_policy", "");
    public static final Flag REWARDED_STRATEGY = Flag.ofString("rewarded_strategy", "");
    public static final Flag REWARDED_TIMEOUT = Flag.ofInt("rewarded_timeout", 10000);
    public static final Flag RTB_REQUIRED = Flag.ofBoolean("rtb_required", false);
    public static final Flag RTB_TIMEOUT_ENABLED = Flag.ofBoolean("rtb_timeout_enabled", false);
    /**
     * A long default of 10000L. The number matches the int timeouts above, but ofLong makes it a
     * long.
     */
    public static final Flag RTB_TIMEOUT_MILLIS = Flag.ofLong("rtb_timeout_millis", 10000L);
    public static final Flag SIGNALS_FLAG = Flag.ofBoolean("signals_flag", false);
    public static final Flag SIGNALS_ON_FAILURE = Flag.ofBoolean("signals_on_failure", false);
    public static final Flag SIGNAL_ADAPTERS = Flag.ofBoolean("signal_adapters", false);
    public static final Flag SIGNAL_COLLECTION_ENABLED = Flag.ofBoolean("signal_collection_enabled", false);
    public static final Flag SIGNAL_COLLECTION_FLAG = Flag.ofBoolean("signal_collection_flag", false);
    /**
     * A long default of 1000L, while AD_INSPECTOR_REOPEN_DELAY_MS uses the same number as an int.
     */
    public static final Flag SIGNAL_TIMEOUT_MS = Flag.ofLong("signal_timeout_ms", 1000L);
    public static final Flag SIMPLE_LISTENER_PATH = Flag.ofBoolean("simple_listener_path", false);
    public static final Flag STRINGIFY_NULL_KEYS = Flag.ofBoolean("stringify_null_keys", false);
    public static final Flag SYNCHRONIZED_STATUS = Flag.ofBoolean("synchronized_status", false);
    public static final Flag TAG_ID = Flag.ofString("tag_id", "");
    public static final Flag TEST_REQUEST_FLAG = Flag.ofBoolean("test_request_flag", false);
    /**
     * An int default of 10000 under the bare key timeout, which differs from every other timeout
     * key here.
     */
    public static final Flag TIMEOUT = Flag.ofInt("timeout", 10000);
    public static final Flag TRACK_RESPONSE_CODES = Flag.ofBoolean("track_response_codes", false);
    public static final Flag TROUBLESHOOTING_URL = Flag.ofString("troubleshooting_url", "");
    public static final Flag USE_CACHE = Flag.ofBoolean("use_cache", false);
    public static final Flag USE_CUSTOM_SCALE_TYPE = Flag.ofBoolean("use_custom_scale_type", false);
    public static final Flag USE_EVENT_CACHE = Flag.ofBoolean("use_event_cache", false);
    public static final Flag USE_MEDIA_FALLBACK = Flag.ofBoolean("use_media_fallback", false);
    public static final Flag VERSION_SIGNAL_ENABLED = Flag.ofBoolean("version_signal_enabled", false);
    public static final Flag VERTEX_SHADER = Flag.ofString("vertex_shader", "");
    public static final Flag VIDEO_ASPECT_FLAG = Flag.ofBoolean("video_aspect_flag", false);
    public static final Flag VIDEO_CONTROLLER_FLAG = Flag.ofBoolean("video_controller_flag", false);
    public static final Flag VIEW_MEASURE_FLAG = Flag.ofBoolean("view_measure_flag", false);
    public static final Flag VIEW_SCALE_FLAG = Flag.ofBoolean("view_scale_flag", false);
    /**
     * The view-wait delay defaults to 0L (a long) and VIEW_WAIT_RETRIES to 0 (an int), so by
     * default there is neither a delay nor a retry.
     */
    public static final Flag VIEW_WAIT_DELAY_MS = Flag.ofLong("view_wait_delay_ms", 0L);
    public static final Flag VIEW_WAIT_RETRIES = Flag.ofInt("view_wait_retries", 0);
    /**
     * From here on the constants use camelCase names, but each key is still the lower snake case
     * string passed to the factory. Renaming a constant leaves its key, and so any stored value
     * for it, unchanged.
     */
    public static final Flag adInfoFlag = Flag.ofBoolean("ad_info_flag", false);
    public static final Flag adLoadingEnabled = Flag.ofBoolean("ad_loading_enabled", false);
    public static final Flag altTypeFlag = Flag.ofBoolean("alt_type_flag", false);
    public static final Flag appIdOverrideEnabled = Flag.ofBoolean("app_id_override_enabled", false);
    /**
     * An int default of 0, under the key app_open_version.
     */
    public static final Flag appOpenVersion = Flag.ofInt("app_open_version", 0);
    public static final Flag appSetIdEnabled = Flag.ofBoolean("app_set_id_enabled", false);
    public static final Flag appSwitch = Flag.ofBoolean("app_switch", false);
    /**
     * An int default of 1048576, which is 1024 × 1024.
     */
    public static final Flag bufferLimit = Flag.ofInt("buffer_limit", 1048576);
    public static final Flag cacheFeatureCheckEnabled = Flag.ofBoolean("cache_feature_check_enabled", false);
    public static final Flag cacheFlag = Flag.ofBoolean("cache_flag", false);
    /** Scheme of the ad content cache's URIs (CacheSession.fromUri); none by default. */
    public static final Flag cacheUriScheme = Flag.ofString("cache_uri_scheme", "");
    public static final Flag callbackLoadingEnabled = Flag.ofBoolean("callback_loading_enabled", false);
    public static final Flag clearcutEnabled = Flag.ofBoolean("clearcut_enabled", false);
    public static final Flag clearcutKillSwitch = Flag.ofBoolean("clearcut_kill_switch", false);
    public static final Flag clearcutLoggingEnabled = Flag.ofBoolean("clearcut_logging_enabled", false);
    public static final Flag clickPathFlag = Flag.ofBoolean("click_path_flag", false);
    /**
     * An empty string by default, like the other click and cookie strings around it.
     */
    public static final Flag clickUrlPlaceholder = Flag.ofString("click_url_placeholder", "");
    /** Regular expression of the ad server's click URLs; none by default. */
    public static final Flag clickUrlPattern = Flag.ofString("click_url_pattern", "");
    public static final Flag collectSessionSignals = Flag.ofBoolean("collect_session_signals", false);
    public static final Flag collectSignals = Flag.ofBoolean("collect_signals", false);
    public static final Flag cookieClearSuffix = Flag.ofString("cookie_clear_suffix", "");
    public static final Flag cookieUrl = Flag.ofString("cookie_url", "");
    /** Regular expression of the ad server's impression URLs; none by default. */
    public static final Flag impressionUrlPattern = Flag.ofString("impression_url_pattern", "");
    public static final Flag deferInitFlag = Flag.ofBoolean("defer_init_flag", false);
    public static final Flag deferRegistrationFlag = Flag.ofBoolean("defer_registration_flag", false);
    public static final Flag eagerInitFlag = Flag.ofBoolean("eager_init_flag", false);
    /**
     * A long default of 3600000L, which is 60 × 60 × 1000.
     */
    public static final Flag expiryFlag = Flag.ofLong("expiry_flag", 3600000L);
    public static final Flag fallbackFlag = Flag.ofBoolean("fallback_flag", false);
    public static final Flag forceRefreshFlag = Flag.ofBoolean("force_refresh_flag", false);
    public static final Flag gadIdlessFlag = Flag.ofBoolean("gad_idless_flag", false);
    public static final Flag immersiveModeFlag = Flag.ofBoolean("immersive_mode_flag", false);
    public static final Flag inspectorInfoFlag = Flag.ofBoolean("inspector_info_flag", false);
    public static final Flag launchCheckFlag = Flag.ofBoolean("launch_check_flag", false);
    public static final Flag linkedFlag = Flag.ofBoolean("linked_flag", false);
    public static final Flag loadClearcutInBackground = Flag.ofBoolean("load_clearcut_in_background", false);
    public static final Flag logPoolState = Flag.ofBoolean("log_pool_state", false);
    public static final Flag measurementFlag = Flag.ofBoolean("measurement_flag", false);
    public static final Flag metricsFlag = Flag.ofBoolean("metrics_flag", false);
    /**
     * Another version minimum that defaults to 0.
     */
    public static final Flag minClientVersion = Flag.ofInt("min_client_version", 0);
    public static final Flag minSdk = Flag.ofInt("min_sdk", 0);
    public static final Flag minVersionFlag = Flag.ofInt("min_version_flag", 0);
    public static final Flag onlineModeFlag = Flag.ofBoolean("online_mode_flag", false);
    /**
     * A long default of 100L.
     */
    public static final Flag pollInterval = Flag.ofLong("poll_interval", 100L);
    public static final Flag preferOnlineFlag = Flag.ofBoolean("prefer_online_flag", false);
    /**
     * A long default of 10000L: the same number as the int timeouts, but built with ofLong.
     */
    public static final Flag preloadTimeout = Flag.ofLong("preload_timeout", 10000L);
    public static final Flag refreshHandlerOnEvent = Flag.ofBoolean("refresh_handler_on_event", false);
    public static final Flag renderFlag = Flag.ofBoolean("render_flag", false);
    public static final Flag replaceClickUrlPlaceholder = Flag.ofBoolean("replace_click_url_placeholder", false);
    public static final Flag requestQueueGate = Flag.ofBoolean("request_queue_gate", false);
    public static final Flag requireSignalForRewrite = Flag.ofBoolean("require_signal_for_rewrite", false);
    public static final Flag rewardedLoaderEnabled = Flag.ofBoolean("rewarded_loader_enabled", false);
    /** Whether the click-signal engine's tasks call their methods by reflection (AdClient). */
    public static final Flag signalReflectionEnabled = Flag.ofBoolean("signal_reflection_enabled", false);
    public static final Flag startupTasksEnabled = Flag.ofBoolean("startup_tasks_enabled", false);
    public static final Flag storeSessionEnabled = Flag.ofBoolean("store_session_enabled", false);
    /**
     * The key here is the single word tags, and the default is the empty string.
     */
    public static final Flag tags = Flag.ofString("tags", "");
    public static final Flag tokenCheckEnabled = Flag.ofBoolean("token_check_enabled", false);
    public static final Flag trackActiveView = Flag.ofBoolean("track_active_view", false);
    public static final Flag trackBuffering = Flag.ofBoolean("track_buffering", false);
    public static final Flag useTaskLogger = Flag.ofBoolean("use_task_logger", false);
    /**
     * The last flag declared, so it is created last when the class is initialized.
     */
    public static final Flag viewLogFlag = Flag.ofBoolean("view_log_flag", false);

    /**
     * The private constructor means no instances exist; the class only holds static constants and
     * one static method.
     */
    private FeatureFlags3() {
    }

    /** Points the flag store at this app's flag preferences. */
    public static void initialize(Context context) {
        // Only delegates: the flag source returned by AdServiceRegistry.getFlagSource takes the
        // context, and this class keeps no state of its own.
        AdServiceRegistry.getFlagSource().initialize(context);
    }
}
