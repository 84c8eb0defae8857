package app.analytics2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The engine's flags, each with the default it answers until a loader gives another value. The
 * defaults follow the code that reads them: batches of 100 and a 60-second queue wait as the
 * service client has them, the services version the client checks for (12451000), and the
 * deferred deep-link fetch on, which the app's manifest still has to enable.
 */
public final class ConfigKeys {
    private static final List<FlagValue> FLAGS = new ArrayList<>();

    public static final FlagValue maxUploadBatch = flag("max_upload_batch", 100L);
    public static final FlagValue maxQueueTime = flag("max_queue_time", 60000L);
    public static final FlagValue maxConditionalProperties = flag("max_conditional_properties", 25);
    public static final FlagValue maxBundleLength = flag("max_bundle_length", 500);
    public static final FlagValue uploadDelay = flag("service_idle_disconnect_delay", 60000L);
    public static final FlagValue minPlayServicesVersion = flag("min_services_version", 12451000);
    public static final FlagValue HEALTH_MONITOR_FLAG = flag("health_monitor_period", 86400000L);
    public static final FlagValue GENERIC_FLAG = flag("ad_id_cache_time", 10000L);
    public static final FlagValue REMOTE_CONFIG_ENABLED = flag("remote_config_check", false);
    public static final FlagValue SESSION_ROLLOUT = flag("session_rollout_dedupe", false);
    public static final FlagValue RESET_SESSION = flag("reset_session_on_reset", false);
    public static final FlagValue DEFERRED_DEEP_LINK = flag("deferred_deep_link", true);
    public static final FlagValue REFRESH_CONFIG = flag("refresh_config_on_reset", false);
    public static final FlagValue dataKey = flag("test.long_flag", 0L);
    public static final FlagValue settingKey = flag("test.string_flag", "");
    public static final FlagValue LOOKUP_FLAG = flag("test.double_flag", 0.0D);
    public static final FlagValue resultEntry = flag("test.boolean_flag", false);
    public static final FlagValue intTestFlag = flag("test.int_flag", 0);

    private ConfigKeys() {
    }

    private static FlagValue flag(String name, Object defaultValue) {
        FlagValue flag = new FlagValue(name, defaultValue, defaultValue, null, null);
        FLAGS.add(flag);
        return flag;
    }

    public static List<FlagValue> allFlags() {
        return Collections.unmodifiableList(FLAGS);
    }
}
