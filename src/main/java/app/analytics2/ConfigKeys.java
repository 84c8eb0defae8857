package app.analytics2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The engine's flags, each with the default it answers until a loader gives another value. The
 * defaults follow the code that reads them: batches of 100 and a 60-second queue wait as the
 * service client has them, the services version the client checks for (12451000), and the
 * deferred deep-link fetch on, which the app's manifest still has to enable. A flag with a loader
 * reads the services app's flag of the same meaning through app.measurement's flag holders once
 * the engine runs (InstanceHolder), off the main thread.
 */
public final class ConfigKeys {
    private static final List<FlagValue> FLAGS = new ArrayList<>();
    /** Whether the remote config store collects the config's attributes, and keeps the config's eTag. */
    public static final FlagValue dailyFlag = flag("config_attributes", true, null);
    public static final FlagValue eTagFlag = flag("config_etag", true, null);
    public static final FlagValue maxUploadBatch = flag("max_upload_batch", 100L, SupplierB.INSTANCE);
    public static final FlagValue maxQueueTime = flag("max_queue_time", 60000L, null);
    public static final FlagValue maxConditionalProperties = flag("max_conditional_properties", 25, null);
    public static final FlagValue maxBundleLength = flag("max_bundle_length", 500, null);
    /** The bytes and the number of events that one upload batch may hold (FrequencyCap). */
    public static final FlagValue maxAccumulatedValue = flag("max_batch_size", 65536, null);
    public static final FlagValue maxEventCount = flag("max_events_per_batch", 1000, null);
    public static final FlagValue uploadDelay = flag("service_idle_disconnect_delay", 60000L, null);
    public static final FlagValue minPlayServicesVersion = flag("min_services_version", 12451000, null);
    public static final FlagValue HEALTH_MONITOR_FLAG = flag("health_monitor_period", 86400000L, ClockSupplier.instance);
    public static final FlagValue GENERIC_FLAG = flag("ad_id_cache_time", 10000L, ConfigValueSupplier.instance);
    public static final FlagValue REMOTE_CONFIG_ENABLED = flag("remote_config_check", false, SupplierD.INSTANCE);
    public static final FlagValue SESSION_ROLLOUT = flag("session_rollout_dedupe", false, SupplierC.INSTANCE);
    public static final FlagValue RESET_SESSION = flag("reset_session_on_reset", false, StringProvider.instance);
    public static final FlagValue DEFERRED_DEEP_LINK = flag("deferred_deep_link", true, DeviceInfoSupplier.INSTANCE);
    public static final FlagValue REFRESH_CONFIG = flag("refresh_config_on_reset", false, ConfigSupplier2.INSTANCE);
    public static final FlagValue dataKey = flag("test.long_flag", 0L, ConfigSupplier.INSTANCE);
    public static final FlagValue settingKey = flag("test.string_flag", "", VersionSupplier2.INSTANCE);
    public static final FlagValue LOOKUP_FLAG = flag("test.double_flag", 0.0D, null);
    public static final FlagValue resultEntry = flag("test.boolean_flag", false, VersionSupplier.INSTANCE);
    public static final FlagValue FILTER_CLEAR_FLAG = flag("audience_dynamic_filters", true, ResourceSupplier.INSTANCE);
    public static final FlagValue SESSION_STITCHING_ENABLED = flag("session_stitching", false, AppInfoSupplier.INSTANCE);
    public static final FlagValue intTestFlag = flag("test.int_flag", 0, IntFlagSupplier.INSTANCE);

    private ConfigKeys() {
    }

    private static FlagValue flag(String name, Object defaultValue, Supplier loader) {
        FlagValue flag = new FlagValue(name, defaultValue, defaultValue, loader, null);
        FLAGS.add(flag);
        return flag;
    }

    public static List<FlagValue> allFlags() {
        return Collections.unmodifiableList(FLAGS);
    }
}
