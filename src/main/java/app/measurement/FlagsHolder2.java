/*
 * Gives static access to measurement settings. One shared instance wraps a MeasurementFlags2
 * object through ValueWrappers, and each static getter asks that instance's get for the current
 * FlagsInterface and reads one value from it. The getters keep no values of their own, so every
 * call goes back through the wrapped supplier. Any caching or refreshing is up to that supplier.
 */
package app.measurement;

import app.phenotype.flags.ValueSupplier;

public final class FlagsHolder2 implements ValueSupplier {
    /**
     * Created when the class is initialized, so the first call to any static getter builds the
     * flags object and both wrappers.
     */
    public static final FlagsHolder2 INSTANCE = new FlagsHolder2();
    public final ValueSupplier source;

    public FlagsHolder2() {
        // wrapObject is applied first and wrap is applied to its result, so source sits two
        // wrappers deep around the flags object.
        ValueSupplier wrapped = ValueWrappers.wrapObject(new MeasurementFlags2());
        this.source = ValueWrappers.wrap(wrapped);
    }

    /**
     * Each getter goes through get() on every call, so a change in what the supplier returns shows
     * up on the next read.
     */
    public static long getAdIdCacheTime() {
        return INSTANCE.get().getAdIdCacheTime();
    }

    public static long getAlarmManagerMinimumInterval() {
        return INSTANCE.get().getAlarmManagerMinimumInterval();
    }

    public static long getAppInstanceIdTtl() {
        return INSTANCE.get().getAppInstanceIdTtl();
    }

    public static long getAudienceFilterResultMaxCount() {
        return INSTANCE.get().getAudienceFilterResultMaxCount();
    }

    public static long getBackoffPeriod() {
        return INSTANCE.get().getBackoffPeriod();
    }

    /**
     * One of the three String settings, along with getConfigUrlScheme and getUploadUrl; all the
     * other getters return long.
     */
    public static String getConfigUrlAuthority() {
        return INSTANCE.get().getConfigUrlAuthority();
    }

    public static long getConfigCacheTime() {
        return INSTANCE.get().getConfigCacheTime();
    }

    public static String getConfigUrlScheme() {
        return INSTANCE.get().getConfigUrlScheme();
    }

    public static long getDebugUploadInterval() {
        return INSTANCE.get().getDebugUploadInterval();
    }

    public static long getInitialUploadDelayTime() {
        return INSTANCE.get().getInitialUploadDelayTime();
    }

    public static long getMaxBundles() {
        return INSTANCE.get().getMaxBundles();
    }

    public static long getMaxBatchSize() {
        return INSTANCE.get().getMaxBatchSize();
    }

    public static long getMaxConversionsPerDay() {
        return INSTANCE.get().getMaxConversionsPerDay();
    }

    public static long getMaxCurrencyTracked() {
        return INSTANCE.get().getMaxCurrencyTracked();
    }

    public static long getMaxExperimentIds() {
        return INSTANCE.get().getMaxExperimentIds();
    }

    public static long getMaxEventsPerBundle() {
        return INSTANCE.get().getMaxEventsPerBundle();
    }

    public static long getMaxEventsPerDay() {
        return INSTANCE.get().getMaxEventsPerDay();
    }

    public static long getMaxErrorEventsPerDay() {
        return INSTANCE.get().getMaxErrorEventsPerDay();
    }

    public static long getMaxPublicEventsPerDay() {
        return INSTANCE.get().getMaxPublicEventsPerDay();
    }

    public static long getMaxQueueTime() {
        return INSTANCE.get().getMaxQueueTime();
    }

    public static long getMaxRealtimeEventsPerDay() {
        return INSTANCE.get().getMaxRealtimeEventsPerDay();
    }

    public static long getMaxStoredEventsPerApp() {
        return INSTANCE.get().getMaxStoredEventsPerApp();
    }

    public static long getMaxBundleSize() {
        return INSTANCE.get().getMaxBundleSize();
    }

    public static long getMaxBundlesPerIteration() {
        return INSTANCE.get().getMaxBundlesPerIteration();
    }

    public static long getMonitoringSamplePeriodMillis() {
        return INSTANCE.get().getMonitoringSamplePeriodMillis();
    }

    public static long getRefreshBlacklistedConfigInterval() {
        return INSTANCE.get().getRefreshBlacklistedConfigInterval();
    }

    public static long getRetryCount() {
        return INSTANCE.get().getRetryCount();
    }

    public static long getRetryTime() {
        return INSTANCE.get().getRetryTime();
    }

    public static long getRealtimeUploadInterval() {
        return INSTANCE.get().getRealtimeUploadInterval();
    }

    public static long getSdkAttributionCacheTtl() {
        return INSTANCE.get().getSdkAttributionCacheTtl();
    }

    public static long getServiceIdleDisconnectMillis() {
        return INSTANCE.get().getServiceIdleDisconnectMillis();
    }

    public static long getStaleDataDeletionInterval() {
        return INSTANCE.get().getStaleDataDeletionInterval();
    }

    public static String getUploadUrl() {
        return INSTANCE.get().getUploadUrl();
    }

    public static long getUploadInterval() {
        return INSTANCE.get().getUploadInterval();
    }

    public static long getUploadMinimumDelay() {
        return INSTANCE.get().getUploadMinimumDelay();
    }

    public static long getUploadWindowInterval() {
        return INSTANCE.get().getUploadWindowInterval();
    }

    /**
     * Because this implements ValueSupplier, INSTANCE can also be passed wherever a ValueSupplier
     * is expected.
     */
    @Override
    public final FlagsInterface get() {
        // The cast assumes the wrapped supplier yields a FlagsInterface; any other object fails
        // here with ClassCastException, which every static getter would then throw.
        return (FlagsInterface) source.get();
    }
}
