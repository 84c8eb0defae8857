/*
 * Declares the measurement tuning flags as static FlagValue handles and exposes them through
 * FlagsInterface getters. The static block builds one FlagSettings on the content URI that
 * ConfigUris gives for the measurement package name, then registers each flag with its key and a
 * typed fallback, so every handle exists once the class has initialized. Each getter goes through
 * get on its handle on every call and unboxes the result, so nothing is read into a field of this
 * class after initialization.
 */
package app.measurement;

import app.phenotype.flags.FlagSettings;

public final class MeasurementFlags2 implements FlagsInterface {
    /**
     * All handles are static final and assigned only in the static block, so each is created once,
     * when the class initializes.
     */
    public static final FlagValue AD_ID_CACHE_TIME;
    public static final FlagValue MAX_BUNDLES_PER_ITERATION;
    public static final FlagValue CONFIG_CACHE_TIME;
    public static final FlagValue LOG_TAG;
    public static final FlagValue CONFIG_URL_AUTHORITY;
    public static final FlagValue CONFIG_URL_SCHEME;
    public static final FlagValue DEBUG_UPLOAD_INTERVAL;
    public static final FlagValue MAX_CURRENCY_TRACKED;
    public static final FlagValue MAX_STORED_EVENTS_PER_APP;
    public static final FlagValue MAX_EXPERIMENT_IDS;
    public static final FlagValue AUDIENCE_FILTER_RESULT_MAX_COUNT;
    public static final FlagValue ALARM_MANAGER_MINIMUM_INTERVAL;
    public static final FlagValue UPLOAD_MINIMUM_DELAY;
    public static final FlagValue MONITORING_SAMPLE_PERIOD_MILLIS;
    public static final FlagValue REALTIME_UPLOAD_INTERVAL;
    public static final FlagValue REFRESH_BLACKLISTED_CONFIG_INTERVAL;
    public static final FlagValue SERVICE_CONFIG_CACHE_TIME;
    public static final FlagValue SERVICE_CLIENT_IDLE_DISCONNECT_MILLIS;
    public static final FlagValue SERVICE_LOG_TAG;
    public static final FlagValue STALE_DATA_DELETION_INTERVAL;
    public static final FlagValue SDK_ATTRIBUTION_CACHE_TTL;
    public static final FlagValue APP_INSTANCE_ID_TTL;
    public static final FlagValue UPLOAD_BACKOFF_PERIOD;
    public static final FlagValue INITIAL_UPLOAD_DELAY_TIME;
    public static final FlagValue UPLOAD_INTERVAL;
    public static final FlagValue MAX_BUNDLE_SIZE;
    public static final FlagValue MAX_BUNDLES;
    public static final FlagValue MAX_CONVERSIONS_PER_DAY;
    public static final FlagValue MAX_ERROR_EVENTS_PER_DAY;
    public static final FlagValue MAX_EVENTS_PER_BUNDLE;
    public static final FlagValue MAX_EVENTS_PER_DAY;
    public static final FlagValue MAX_PUBLIC_EVENTS_PER_DAY;
    public static final FlagValue MAX_QUEUE_TIME;
    public static final FlagValue MAX_REALTIME_EVENTS_PER_DAY;
    public static final FlagValue MAX_BATCH_SIZE;
    public static final FlagValue RETRY_COUNT;
    public static final FlagValue RETRY_TIME;
    public static final FlagValue UPLOAD_URL;
    public static final FlagValue UPLOAD_WINDOW_INTERVAL;

    static {
        // One FlagSettings instance creates every handle here; every key starts with the
        // measurement prefix, and the second argument of each create call is that flag's fallback.
        FlagSettings factory = new FlagSettings(ConfigUris.getContentUri("com.google.android.gms.measurement"));
        // createLong pairs a key with a Long fallback and createString with a String fallback; the
        // getters cast to the same type.
        AD_ID_CACHE_TIME = factory.createLong("measurement.ad_id_cache_time", 10000L);
        MAX_BUNDLES_PER_ITERATION = factory.createLong("measurement.max_bundles_per_iteration", 100L);
        // The client config cache fallback, 86400000, is 24 times the 3600000 fallback of the
        // service config cache flag below.
        CONFIG_CACHE_TIME = factory.createLong("measurement.config.cache_time", 86400000L);
        // The client log tag falls back to FA; the service side has its own key below that falls
        // back to FA-SVC.
        LOG_TAG = factory.createString("measurement.log_tag", "FA");
        CONFIG_URL_AUTHORITY = factory.createString("measurement.config.url_authority", "app-measurement.com");
        CONFIG_URL_SCHEME = factory.createString("measurement.config.url_scheme", "https");
        DEBUG_UPLOAD_INTERVAL = factory.createLong("measurement.upload.debug_upload_interval", 1000L);
        MAX_CURRENCY_TRACKED = factory.createLong("measurement.lifetimevalue.max_currency_tracked", 4L);
        // The per-app stored event cap and the daily event cap both fall back to 100000, but each
        // is read under its own key.
        MAX_STORED_EVENTS_PER_APP = factory.createLong("measurement.store.max_stored_events_per_app", 100000L);
        MAX_EXPERIMENT_IDS = factory.createLong("measurement.experiment.max_ids", 50L);
        AUDIENCE_FILTER_RESULT_MAX_COUNT = factory.createLong("measurement.audience.filter_result_max_count", 200L);
        ALARM_MANAGER_MINIMUM_INTERVAL = factory.createLong("measurement.alarm_manager.minimum_interval", 60000L);
        UPLOAD_MINIMUM_DELAY = factory.createLong("measurement.upload.minimum_delay", 500L);
        // The name states milliseconds, so the 86400000 fallback is a 24-hour sample period.
        MONITORING_SAMPLE_PERIOD_MILLIS = factory.createLong("measurement.monitoring.sample_period_millis", 86400000L);
        REALTIME_UPLOAD_INTERVAL = factory.createLong("measurement.upload.realtime_upload_interval", 10000L);
        // This fallback, 604800000, equals the SDK attribution cache TTL fallback below and is 7
        // times 86400000.
        REFRESH_BLACKLISTED_CONFIG_INTERVAL = factory.createLong("measurement.upload.refresh_blacklisted_config_interval", 604800000L);
        SERVICE_CONFIG_CACHE_TIME = factory.createLong("measurement.config.cache_time.service", 3600000L);
        // The name states milliseconds, so the 5000 fallback is five seconds.
        SERVICE_CLIENT_IDLE_DISCONNECT_MILLIS = factory.createLong("measurement.service_client.idle_disconnect_millis", 5000L);
        SERVICE_LOG_TAG = factory.createString("measurement.log_tag.service", "FA-SVC");
        STALE_DATA_DELETION_INTERVAL = factory.createLong("measurement.upload.stale_data_deletion_interval", 86400000L);
        SDK_ATTRIBUTION_CACHE_TTL = factory.createLong("measurement.sdk.attribution.cache.ttl", 604800000L);
        APP_INSTANCE_ID_TTL = factory.createLong("measurement.redaction.app_instance_id.ttl", 7200000L);
        // The 43200000 backoff fallback is 12 times the 3600000 upload interval fallback.
        UPLOAD_BACKOFF_PERIOD = factory.createLong("measurement.upload.backoff_period", 43200000L);
        INITIAL_UPLOAD_DELAY_TIME = factory.createLong("measurement.upload.initial_upload_delay_time", 15000L);
        // Upload interval, upload window interval and service config cache time all fall back to
        // 3600000, yet each is read under its own key.
        UPLOAD_INTERVAL = factory.createLong("measurement.upload.interval", 3600000L);
        // Bundle size and batch size both fall back to 65536, which is 2 to the 16th.
        MAX_BUNDLE_SIZE = factory.createLong("measurement.upload.max_bundle_size", 65536L);
        MAX_BUNDLES = factory.createLong("measurement.upload.max_bundles", 100L);
        MAX_CONVERSIONS_PER_DAY = factory.createLong("measurement.upload.max_conversions_per_day", 500L);
        MAX_ERROR_EVENTS_PER_DAY = factory.createLong("measurement.upload.max_error_events_per_day", 1000L);
        MAX_EVENTS_PER_BUNDLE = factory.createLong("measurement.upload.max_events_per_bundle", 1000L);
        MAX_EVENTS_PER_DAY = factory.createLong("measurement.upload.max_events_per_day", 100000L);
        // The public daily event fallback, 50000, is half the 100000 fallback for all daily
        // events.
        MAX_PUBLIC_EVENTS_PER_DAY = factory.createLong("measurement.upload.max_public_events_per_day", 50000L);
        // 2419200000 is above the int maximum of 2147483647, so the L suffix is needed to make it
        // a long literal; it equals 28 times 86400000.
        MAX_QUEUE_TIME = factory.createLong("measurement.upload.max_queue_time", 2419200000L);
        // Real-time events per day fall back to 10, far below the 100000 general daily fallback.
        MAX_REALTIME_EVENTS_PER_DAY = factory.createLong("measurement.upload.max_realtime_events_per_day", 10L);
        MAX_BATCH_SIZE = factory.createLong("measurement.upload.max_batch_size", 65536L);
        // Retry count and retry time are separate flags; the 1800000 retry time fallback is half
        // the upload interval fallback.
        RETRY_COUNT = factory.createLong("measurement.upload.retry_count", 6L);
        RETRY_TIME = factory.createLong("measurement.upload.retry_time", 1800000L);
        UPLOAD_URL = factory.createString("measurement.upload.url", "https://app-measurement.com/a");
        UPLOAD_WINDOW_INTERVAL = factory.createLong("measurement.upload.window_interval", 3600000L);
    }

    /**
     * Every long getter has this shape: get returns an Object, the Long cast and longValue unbox
     * it, a null value throws NullPointerException, and a value of another type throws
     * ClassCastException.
     */
    @Override // app.measurement.FlagsInterface
    public final long getRefreshBlacklistedConfigInterval() {
        return ((Long) REFRESH_BLACKLISTED_CONFIG_INTERVAL.get()).longValue();
    }

    @Override // app.measurement.FlagsInterface
    public final long getMaxErrorEventsPerDay() {
        return ((Long) MAX_ERROR_EVENTS_PER_DAY.get()).longValue();
    }

    /**
     * Backed by measurement.upload.minimum_delay; its fallback of 500 is half the debug upload
     * interval fallback.
     */
    @Override // app.measurement.FlagsInterface
    public final long getUploadMinimumDelay() {
        return ((Long) UPLOAD_MINIMUM_DELAY.get()).longValue();
    }

    /**
     * Backed by measurement.upload.max_events_per_bundle, fallback 1000, the same as the daily
     * error event cap.
     */
    @Override // app.measurement.FlagsInterface
    public final long getMaxEventsPerBundle() {
        return ((Long) MAX_EVENTS_PER_BUNDLE.get()).longValue();
    }

    @Override // app.measurement.FlagsInterface
    public final long getStaleDataDeletionInterval() {
        return ((Long) STALE_DATA_DELETION_INTERVAL.get()).longValue();
    }

    /**
     * Reads the batch size key, not the bundle size key that getMaxBundleSize reads, though both
     * fall back to 65536.
     */
    @Override // app.measurement.FlagsInterface
    public final long getMaxBatchSize() {
        return ((Long) MAX_BATCH_SIZE.get()).longValue();
    }

    @Override // app.measurement.FlagsInterface
    public final long getMaxConversionsPerDay() {
        return ((Long) MAX_CONVERSIONS_PER_DAY.get()).longValue();
    }

    @Override // app.measurement.FlagsInterface
    public final long getSdkAttributionCacheTtl() {
        return ((Long) SDK_ATTRIBUTION_CACHE_TTL.get()).longValue();
    }

    @Override // app.measurement.FlagsInterface
    public final long getUploadWindowInterval() {
        return ((Long) UPLOAD_WINDOW_INTERVAL.get()).longValue();
    }

    @Override // app.measurement.FlagsInterface
    public final long getMaxExperimentIds() {
        return ((Long) MAX_EXPERIMENT_IDS.get()).longValue();
    }

    @Override // app.measurement.FlagsInterface
    public final long getAppInstanceIdTtl() {
        // Backed by measurement.redaction.app_instance_id.ttl; its 7200000 fallback is twice the
        // upload interval fallback.
        return ((Long) APP_INSTANCE_ID_TTL.get()).longValue();
    }

    @Override // app.measurement.FlagsInterface
    public final long getRealtimeUploadInterval() {
        return ((Long) REALTIME_UPLOAD_INTERVAL.get()).longValue();
    }

    @Override // app.measurement.FlagsInterface
    public final long getAlarmManagerMinimumInterval() {
        return ((Long) ALARM_MANAGER_MINIMUM_INTERVAL.get()).longValue();
    }

    /**
     * Backed by measurement.service_client.idle_disconnect_millis, fallback 5000 milliseconds.
     */
    @Override // app.measurement.FlagsInterface
    public final long getServiceIdleDisconnectMillis() {
        return ((Long) SERVICE_CLIENT_IDLE_DISCONNECT_MILLIS.get()).longValue();
    }

    @Override // app.measurement.FlagsInterface
    public final long getMaxPublicEventsPerDay() {
        return ((Long) MAX_PUBLIC_EVENTS_PER_DAY.get()).longValue();
    }

    /**
     * Returns the String flag without unboxing; a value of another type would throw
     * ClassCastException.
     */
    @Override // app.measurement.FlagsInterface
    public final String getUploadUrl() {
        return (String) UPLOAD_URL.get();
    }

    @Override // app.measurement.FlagsInterface
    public final long getDebugUploadInterval() {
        return ((Long) DEBUG_UPLOAD_INTERVAL.get()).longValue();
    }

    /**
     * Scheme and authority are separate String flags, read by this getter and
     * getConfigUrlAuthority; https is the scheme fallback.
     */
    @Override // app.measurement.FlagsInterface
    public final String getConfigUrlScheme() {
        return (String) CONFIG_URL_SCHEME.get();
    }

    @Override // app.measurement.FlagsInterface
    public final long getAudienceFilterResultMaxCount() {
        return ((Long) AUDIENCE_FILTER_RESULT_MAX_COUNT.get()).longValue();
    }

    /**
     * Backed by measurement.upload.max_queue_time; its fallback of 2419200000 is the only default
     * in this class above the int range.
     */
    @Override // app.measurement.FlagsInterface
    public final long getMaxQueueTime() {
        return ((Long) MAX_QUEUE_TIME.get()).longValue();
    }

    @Override // app.measurement.FlagsInterface
    public final long getMaxBundles() {
        return ((Long) MAX_BUNDLES.get()).longValue();
    }

    @Override // app.measurement.FlagsInterface
    public final long getBackoffPeriod() {
        return ((Long) UPLOAD_BACKOFF_PERIOD.get()).longValue();
    }

    @Override // app.measurement.FlagsInterface
    public final long getRetryTime() {
        return ((Long) RETRY_TIME.get()).longValue();
    }

    /**
     * Backed by measurement.upload.max_realtime_events_per_day, fallback 10.
     */
    @Override // app.measurement.FlagsInterface
    public final long getMaxRealtimeEventsPerDay() {
        return ((Long) MAX_REALTIME_EVENTS_PER_DAY.get()).longValue();
    }

    @Override // app.measurement.FlagsInterface
    public final long getConfigCacheTime() {
        return ((Long) CONFIG_CACHE_TIME.get()).longValue();
    }

    @Override // app.measurement.FlagsInterface
    public final long getMaxEventsPerDay() {
        return ((Long) MAX_EVENTS_PER_DAY.get()).longValue();
    }

    /**
     * Backed by measurement.upload.retry_count, fallback 6.
     */
    @Override // app.measurement.FlagsInterface
    public final long getRetryCount() {
        return ((Long) RETRY_COUNT.get()).longValue();
    }

    /**
     * Its key, measurement.max_bundles_per_iteration, has no upload segment, unlike the
     * max_bundles key read by getMaxBundles.
     */
    @Override // app.measurement.FlagsInterface
    public final long getMaxBundlesPerIteration() {
        return ((Long) MAX_BUNDLES_PER_ITERATION.get()).longValue();
    }

    /**
     * Backed by measurement.ad_id_cache_time; its 10000 fallback matches the real-time upload
     * interval fallback.
     */
    @Override // app.measurement.FlagsInterface
    public final long getAdIdCacheTime() {
        return ((Long) AD_ID_CACHE_TIME.get()).longValue();
    }

    /**
     * Backed by measurement.lifetimevalue.max_currency_tracked, fallback 4.
     */
    @Override // app.measurement.FlagsInterface
    public final long getMaxCurrencyTracked() {
        return ((Long) MAX_CURRENCY_TRACKED.get()).longValue();
    }

    @Override // app.measurement.FlagsInterface
    public final long getMonitoringSamplePeriodMillis() {
        return ((Long) MONITORING_SAMPLE_PERIOD_MILLIS.get()).longValue();
    }

    @Override // app.measurement.FlagsInterface
    public final long getInitialUploadDelayTime() {
        // Backed by measurement.upload.initial_upload_delay_time, fallback 15000.
        return ((Long) INITIAL_UPLOAD_DELAY_TIME.get()).longValue();
    }

    @Override // app.measurement.FlagsInterface
    public final String getConfigUrlAuthority() {
        return (String) CONFIG_URL_AUTHORITY.get();
    }

    @Override // app.measurement.FlagsInterface
    public final long getMaxStoredEventsPerApp() {
        return ((Long) MAX_STORED_EVENTS_PER_APP.get()).longValue();
    }

    @Override // app.measurement.FlagsInterface
    public final long getUploadInterval() {
        return ((Long) UPLOAD_INTERVAL.get()).longValue();
    }

    @Override // app.measurement.FlagsInterface
    public final long getMaxBundleSize() {
        // Backed by measurement.upload.max_bundle_size, fallback 65536, shared with the batch size
        // flag.
        return ((Long) MAX_BUNDLE_SIZE.get()).longValue();
    }
}
