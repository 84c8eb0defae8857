package app.measurement;

public final class FlagsHolder2 implements FlagsSource {
    /**
     * Built when the class loads. If construction fails, the first static getter throws
     * ExceptionInInitializerError.
     */
    public static final FlagsHolder2 INSTANCE = new FlagsHolder2();
    public final FlagsSource source;

    public FlagsHolder2() {
        // Wraps a new MeasurementFlags2 and memoizes the wrapper. Every static getter below reads
        // through this single source.
        FlagsSource wrapped = ValueWrappers.wrap(new MeasurementFlags2());
        this.source = ValueWrappers.memoize(wrapped);
    }

    /**
     * Each static getter reads one value from INSTANCE's flags and adds no checks or defaults of
     * its own.
     */
    public static long getAdIdCacheTime() {
        return INSTANCE.getFlags().adIdCacheTime();
    }

    public static long getAlarmManagerMinimumInterval() {
        return INSTANCE.getFlags().alarmManagerMinimumInterval();
    }

    public static long getAppInstanceIdTtl() {
        return INSTANCE.getFlags().appInstanceIdTtl();
    }

    public static long getAudienceFilterResultMaxCount() {
        return INSTANCE.getFlags().audienceFilterResultMaxCount();
    }

    public static long getBackoffPeriod() {
        return INSTANCE.getFlags().backoffPeriod();
    }

    /**
     * Like getConfigUrlScheme and getUploadUrl, this returns a String, while the other getters
     * return long.
     */
    public static String getConfigUrlAuthority() {
        return INSTANCE.getFlags().configUrlAuthority();
    }

    public static long getConfigCacheTime() {
        return INSTANCE.getFlags().configCacheTime();
    }

    public static String getConfigUrlScheme() {
        return INSTANCE.getFlags().configUrlScheme();
    }

    public static long getDebugUploadInterval() {
        return INSTANCE.getFlags().debugUploadInterval();
    }

    public static long getInitialUploadDelayTime() {
        return INSTANCE.getFlags().initialUploadDelayTime();
    }

    public static long getMaxBundles() {
        return INSTANCE.getFlags().maxBundles();
    }

    public static long getMaxBatchSize() {
        return INSTANCE.getFlags().maxBatchSize();
    }

    public static long getMaxConversionsPerDay() {
        return INSTANCE.getFlags().maxConversionsPerDay();
    }

    public static long getMaxCurrencyTracked() {
        return INSTANCE.getFlags().maxCurrencyTracked();
    }

    public static long getMaxExperimentIds() {
        return INSTANCE.getFlags().maxExperimentIds();
    }

    public static long getMaxEventsPerBundle() {
        return INSTANCE.getFlags().maxEventsPerBundle();
    }

    public static long getMaxEventsPerDay() {
        return INSTANCE.getFlags().maxEventsPerDay();
    }

    public static long getMaxErrorEventsPerDay() {
        return INSTANCE.getFlags().maxErrorEventsPerDay();
    }

    public static long getMaxPublicEventsPerDay() {
        return INSTANCE.getFlags().maxPublicEventsPerDay();
    }

    public static long getMaxQueueTime() {
        return INSTANCE.getFlags().maxQueueTime();
    }

    public static long getMaxRealtimeEventsPerDay() {
        return INSTANCE.getFlags().maxRealtimeEventsPerDay();
    }

    public static long getMaxStoredEventsPerApp() {
        return INSTANCE.getFlags().maxStoredEventsPerApp();
    }

    public static long getMaxBundleSize() {
        return INSTANCE.getFlags().maxBundleSize();
    }

    public static long getMaxBundlesPerIteration() {
        return INSTANCE.getFlags().maxBundlesPerIteration();
    }

    public static long getMonitoringSamplePeriodMillis() {
        return INSTANCE.getFlags().monitoringSamplePeriodMillis();
    }

    public static long getRefreshBlacklistedConfigInterval() {
        return INSTANCE.getFlags().refreshBlacklistedConfigInterval();
    }

    public static long getRetryCount() {
        return INSTANCE.getFlags().retryCount();
    }

    public static long getRetryTime() {
        return INSTANCE.getFlags().retryTime();
    }

    public static long getRealtimeUploadInterval() {
        return INSTANCE.getFlags().realtimeUploadInterval();
    }

    public static long getSdkAttributionCacheTtl() {
        return INSTANCE.getFlags().sdkAttributionCacheTtl();
    }

    public static long getServiceIdleDisconnectMillis() {
        return INSTANCE.getFlags().serviceIdleDisconnectMillis();
    }

    public static long getStaleDataDeletionInterval() {
        return INSTANCE.getFlags().staleDataDeletionInterval();
    }

    public static String getUploadUrl() {
        return INSTANCE.getFlags().uploadUrl();
    }

    public static long getUploadInterval() {
        return INSTANCE.getFlags().uploadInterval();
    }

    public static long getUploadMinimumDelay() {
        return INSTANCE.getFlags().uploadMinimumDelay();
    }

    public static long getUploadWindowInterval() {
        return INSTANCE.getFlags().uploadWindowInterval();
    }

    @Override
    public final FlagsInterface getFlags() {
        // Throws ClassCastException if the source returns anything that is not a FlagsInterface.
        return (FlagsInterface) source.getFlags();
    }
}
