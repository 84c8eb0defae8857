/*
 * Declares the measurement service's remote flag values as getters for limits, intervals,
 * time-to-live values, counts and endpoint parts. Of the thirty-six getters, three return a String
 * and the rest return long. The interface does not fix the units of the long values.
 */
package app.measurement;

/**
 * The measurement service's remote flags, one getter a flag.
 */
public interface FlagsInterface {
    long getRefreshBlacklistedConfigInterval();

    long getMaxErrorEventsPerDay();

    long getUploadMinimumDelay();

    long getMaxEventsPerBundle();

    long getStaleDataDeletionInterval();

    long getMaxBatchSize();

    long getMaxConversionsPerDay();

    long getSdkAttributionCacheTtl();

    long getUploadWindowInterval();

    long getMaxExperimentIds();

    long getAppInstanceIdTtl();

    long getRealtimeUploadInterval();

    long getAlarmManagerMinimumInterval();

    long getServiceIdleDisconnectMillis();

    long getMaxPublicEventsPerDay();

    /**
     * This is one of the three String getters. The other two are getConfigUrlScheme and
     * getConfigUrlAuthority.
     */
    String getUploadUrl();

    long getDebugUploadInterval();

    String getConfigUrlScheme();

    long getAudienceFilterResultMaxCount();

    long getMaxQueueTime();

    long getMaxBundles();

    long getBackoffPeriod();

    long getRetryTime();

    long getMaxRealtimeEventsPerDay();

    long getConfigCacheTime();

    long getMaxEventsPerDay();

    long getRetryCount();

    long getMaxBundlesPerIteration();

    long getAdIdCacheTime();

    long getMaxCurrencyTracked();

    long getMonitoringSamplePeriodMillis();

    long getInitialUploadDelayTime();

    String getConfigUrlAuthority();

    long getMaxStoredEventsPerApp();

    long getUploadInterval();

    long getMaxBundleSize();
}
