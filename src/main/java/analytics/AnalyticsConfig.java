/*
 * Declares the analytics settings as static Setting objects, each built from a key and two default
 * values, and an instance that holds the two Contexts used to build Analytics. Other classes read
 * a setting through getValue(), as AnalyticsSettings does for hosts, endpoints and limits.
 * AnalyticsSettings.getFallbackResponseCodes also parses the fallbackResponses string into status
 * codes. Only logTag, maxStoredHits and localDispatchMillis have two different defaults; every
 * other setting repeats the same value twice. Times are in milliseconds unless the key says
 * seconds.
 */
package analytics;

import android.content.Context;

/**
 * Analytics settings, each with its key and two default values. An instance carries the contexts
 * that Analytics is built with.
 */
public final class AnalyticsConfig {
    /**
     * Holds the application context, or the given context when getApplicationContext() returns
     * null. A null argument fails at that call, so this field is never null.
     */
    public final Context appContext;
    /**
     * The context exactly as passed in, which may be shorter-lived than the application context.
     */
    public final Context context;

    public AnalyticsConfig(Context context) {
        Context appContext = context.getApplicationContext();
        this.appContext = appContext != null ? appContext : context;
        this.context = context;
    }

    public final Context getAppContext() {
        return appContext;
    }

    public final Context getContext() {
        return context;
    }

    public static Setting<Boolean> serviceEnabled = Setting.ofBoolean("analytics.service_enabled", false, false);
    public static Setting<Boolean> serviceClientEnabled =
            Setting.ofBoolean("analytics.service_client_enabled", true, true);
    /**
     * The two defaults differ here: "GAv4" and "GAv4-SVC".
     */
    public static Setting<String> logTag = Setting.ofString("analytics.log_tag", "GAv4", "GAv4-SVC");

    // Rate limiter
    public static Setting<Long> maxTokens = Setting.ofLong("analytics.max_tokens", 60L, 60L);
    /**
     * At 0.5 tokens per second, one token accrues every 2 seconds, so a capacity of 60 (maxTokens)
     * refills from empty in 120 seconds.
     */
    public static Setting<Float> tokensPerSec = Setting.ofFloat("analytics.tokens_per_sec", 0.5f, 0.5f);

    /**
     * The two defaults differ tenfold here, 2000 and 20000 hits, while the per-app limit below
     * stays at 2000 for both.
     */
    public static Setting<Integer> maxStoredHits = Setting.ofInt("analytics.max_stored_hits", 2000, 20000);
    public static Setting<Integer> maxStoredHitsPerApp = Setting.ofInt("analytics.max_stored_hits_per_app", 2000, 2000);
    public static Setting<Integer> maxStoredPropertiesPerApp =
            Setting.ofInt("analytics.max_stored_properties_per_app", 100, 100);

    // Intervals
    public static Setting<Long> localDispatchMillis =
            Setting.ofLong("analytics.local_dispatch_millis", 1_800_000, 120_000);
    /**
     * 5,000 ms is 5 seconds. The minimum below is 120,000 ms (2 minutes) and the maximum is
     * 7,200,000 ms (2 hours). localDispatchMillis above defaults to 1,800,000 ms (30 minutes) or
     * 120,000 ms (2 minutes).
     */
    public static Setting<Long> initialLocalDispatchMillis =
            Setting.ofLong("analytics.initial_local_dispatch_millis", 5_000, 5_000);
    public static Setting<Long> minLocalDispatchMillis =
            Setting.ofLong("analytics.min_local_dispatch_millis", 120_000, 120_000);
    public static Setting<Long> maxLocalDispatchMillis =
            Setting.ofLong("analytics.max_local_dispatch_millis", 7_200_000, 7_200_000);

    /**
     * 7,200,000 ms is 2 hours, and the maximum below, 32,400,000 ms, is 9 hours.
     */
    public static Setting<Long> dispatchAlarmMillis =
            Setting.ofLong("analytics.dispatch_alarm_millis", 7_200_000, 7_200_000);
    public static Setting<Long> maxDispatchAlarmMillis =
            Setting.ofLong("analytics.max_dispatch_alarm_millis", 32_400_000, 32_400_000);

    // Limits on hits
    public static Setting<Integer> maxHitsPerDispatch = Setting.ofInt("analytics.max_hits_per_dispatch", 20, 20);
    public static Setting<Integer> maxHitsPerBatch = Setting.ofInt("analytics.max_hits_per_batch", 20, 20);

    // Server endpoints
    public static Setting<String> insecureHost =
            Setting.ofString("analytics.insecure_host", "http://www.google-analytics.com",
                    "http://www.google-analytics.com");
    public static Setting<String> secureHost =
            Setting.ofString("analytics.secure_host", "https://ssl.google-analytics.com",
                    "https://ssl.google-analytics.com");

    public static Setting<String> simpleEndpoint = Setting.ofString("analytics.simple_endpoint",
            "/collect", "/collect");
    public static Setting<String> batchingEndpoint = Setting.ofString("analytics.batching_endpoint",
            "/batch", "/batch");
    /**
     * 2036 is well below the 8,192 used for the hit, post and batch post lengths below.
     */
    public static Setting<Integer> maxGetLength = Setting.ofInt("analytics.max_get_length", 2036, 2036);

    /**
     * The default is stored as the String name of the enum constant, "BATCH_BY_COUNT", not as the
     * enum itself; compressionStrategy below does the same with "GZIP".
     */
    public static Setting<String> batchingStrategy = Setting.ofString("analytics.batching_strategy.k",
            BatchingStrategy.BATCH_BY_COUNT.name(), BatchingStrategy.BATCH_BY_COUNT.name());

    public static Setting<String> compressionStrategy = Setting.ofString("analytics.compression_strategy.k",
            CompressionStrategy.GZIP.name(), CompressionStrategy.GZIP.name());

    public static Setting<Integer> maxHitsPerRequest = Setting.ofInt("analytics.max_hits_per_request.k", 20, 20);
    public static Setting<Integer> maxHitLength = Setting.ofInt("analytics.max_hit_length.k", 8_192, 8_192);

    public static Setting<Integer> maxPostLength = Setting.ofInt("analytics.max_post_length.k", 8_192, 8_192);
    public static Setting<Integer> maxBatchPostLength =
            Setting.ofInt("analytics.max_batch_post_length", 8_192, 8_192);

    /**
     * Comma-separated HTTP status codes. "404,502" becomes the set {404, 502} in
     * AnalyticsSettings.getFallbackResponseCodes.
     */
    public static Setting<String> fallbackResponses =
            Setting.ofString("analytics.fallback_responses.k", "404,502", "404,502");
    /**
     * Unlike the other intervals this one is in seconds: 3,600 seconds is one hour.
     */
    public static Setting<Integer> batchRetryIntervalSeconds =
            Setting.ofInt("analytics.batch_retry_interval.seconds.k", 3_600, 3_600);

    /**
     * 24 * 60 * 60_000 is 86,400,000 ms, one day. The product is computed in int and fits below
     * Integer.MAX_VALUE (2,147,483,647) before it is widened to long.
     */
    public static Setting<Long> serviceMonitorInterval =
            Setting.ofLong("analytics.service_monitor_interval", 24 * 60 * 60_000, 24 * 60 * 60_000);

    public static Setting<Integer> connectTimeoutMillis =
            Setting.ofInt("analytics.http_connection.connect_timeout_millis", 60_000, 60_000);
    /**
     * The read timeout, 61,000 ms, is one second longer than the 60,000 ms connect timeout.
     */
    public static Setting<Integer> readTimeoutMillis =
            Setting.ofInt("analytics.http_connection.read_timeout_millis", 61_000, 61_000);

    /**
     * 86,400,000 ms is 24 hours.
     */
    public static Setting<Long> campaignsTimeLimit =
            Setting.ofLong("analytics.campaigns.time_limit", 86_400_000, 86_400_000);

    public static Setting<String> firstPartyExperimentId =
            Setting.ofString("analytics.first_party_experiment_id", "", "");

    public static Setting<Integer> firstPartyExperimentVariant =
            Setting.ofInt("analytics.first_party_experiment_variant", 0, 0);

    public static Setting<Boolean> disableReceiverForTest =
            Setting.ofBoolean("analytics.test.disable_receiver", false, false);

    /**
     * 10,000 ms is 10 seconds. The connect timeout and second-connect delay below are 5 seconds
     * each, and the unexpected-reconnect delay is 60 seconds.
     */
    public static Setting<Long> idleDisconnectMillis =
            Setting.ofLong("analytics.service_client.idle_disconnect_millis", 10_000, 10_000);
    public static Setting<Long> serviceConnectTimeoutMillis =
            Setting.ofLong("analytics.service_client.connect_timeout_millis", 5_000, 5_000);
    public static Setting<Long> secondConnectDelayMillis =
            Setting.ofLong("analytics.service_client.second_connect_delay_millis", 5_000, 5_000);
    public static Setting<Long> unexpectedReconnectMillis =
            Setting.ofLong("analytics.service_client.unexpected_reconnect_millis", 60_000, 60_000);
    /**
     * 30 * 60 * 1000 is 1,800,000 ms, 30 minutes, well within int range.
     */
    public static Setting<Long> reconnectThrottleMillis =
            Setting.ofLong("analytics.service_client.reconnect_throttle_millis", 30 * 60 * 1000, 30 * 60 * 1000);

    /**
     * 24 * 60 * 60 * 1000 is 86,400,000 ms, one day, the same span as serviceMonitorInterval.
     */
    public static Setting<Long> samplePeriodMillis =
            Setting.ofLong("analytics.monitoring.sample_period_millis", 24 * 60 * 60 * 1000, 24 * 60 * 60 * 1000);
    public static Setting<Long> initializationWarningThreshold =
            Setting.ofLong("analytics.initialization_warning_threshold", 5_000, 5_000);
    public static Setting<Boolean> gcmTaskService = Setting.ofBoolean("analytics.gcm_task_service", false, false);
}
