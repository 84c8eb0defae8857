/*
 * Holds typed preference wrappers, each bound to a key and a default, plus an in-memory
 * advertising-ID cache. onInitialize must run before getPreferences, which checks initialization
 * and a non-null file. onInitialize also records the has_been_opened flag and creates the health
 * monitor. Session expiry compares the current time with the last pause time and the timeout.
 */
package app.analytics2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;
import app.ads.AdIdClient;
import app.common.Preconditions;

/**
 * Lazily initialized store of measurement settings kept in one private SharedPreferences file.
 * Most accessors assert the worker thread first (assertOnExecutor), so reads and writes run in order there.
 */
public final class MeasurementPreferences extends DeferredInitializer {

    public static final Pair defaultAdIdPair = new Pair("", 0L);

    /**
     * The default of 1800000 ms is 30 minutes, and isSessionExpired subtracts this value from the
     * current time.
     */
    public final PreferenceLong sessionTimeout = new PreferenceLong(this,
            "session_timeout", 1800000L);
    public final BooleanPreference startNewSession;
    public final PreferenceLong lastPauseTime = new PreferenceLong(this,
            "last_pause_time", 0L);
    public final PreferenceLong sessionNumber = new PreferenceLong(this,
            "session_number", 0L);
    public final PrefStringValue nonPersonalizedAds;
    public final BooleanPreference allowRemoteDynamite;
    public final PreferenceLong firstOpenTime = new PreferenceLong(this,
            "first_open_time", 0L);
    public final PreferenceLong appInstallTime = new PreferenceLong(this,
            "app_install_time", 0L);
    public final PrefStringValue appInstanceId;
    public final BooleanPreference appBackgrounded;
    public final BooleanPreference deepLinkRetrievalComplete;
    public final PreferenceLong deepLinkRetrievalAttempts = new PreferenceLong(this,
            "deep_link_retrieval_attempts", 0L);
    public final PrefStringValue firebaseFeatureRollouts;
    public final PrefStringValue deferredAttributionCache;
    public final PreferenceLong deferredAttributionCacheTimestamp = new PreferenceLong(this,
            "deferred_attribution_cache_timestamp", 0L);
    public final BundlePreference defaultEventParameters;
    /**
     * Set in onInitialize and null until then.
     */
    public SharedPreferences preferences;
    public HealthMonitor healthMonitorPreference;
    /**
     * adIdValue, limitAdTracking and adIdExpiry form the cache that fetchAdvertisingId fills.
     * adIdExpiry is measured in elapsedRealtime milliseconds.
     */
    public String adIdValue;
    public boolean limitAdTracking;
    public long adIdExpiry;
    public boolean hasBeenOpened;

    public MeasurementPreferences(MeasurementManager2 service) {
        super(service);
        this.startNewSession = new BooleanPreference(this, "start_new_session", true);
        this.nonPersonalizedAds = new PrefStringValue(this, "non_personalized_ads", null);
        this.allowRemoteDynamite = new BooleanPreference(this, "allow_remote_dynamite", false);
        this.appInstanceId = new PrefStringValue(this, "app_instance_id", null);
        this.appBackgrounded = new BooleanPreference(this, "app_backgrounded", false);
        this.deepLinkRetrievalComplete = new BooleanPreference(this, "deep_link_retrieval_complete", false);
        this.firebaseFeatureRollouts = new PrefStringValue(this, "firebase_feature_rollouts", null);
        this.deferredAttributionCache = new PrefStringValue(this, "deferred_attribution_cache", null);
        this.defaultEventParameters = new BundlePreference(this, "default_event_parameters", null);
    }

    public final Pair fetchAdvertisingId(String appId) {
        assertOnExecutor();
        long now = this.module.getClock().elapsedRealtime();

        // Кешированный идентификатор возвращается, пока не истёк его срок
        if (this.adIdValue != null && now < this.adIdExpiry) {
            return new Pair<>(this.adIdValue, this.limitAdTracking);
        }

        // The new expiry is set before the lookup, so a failed lookup is also cached, with an
        // empty id, until it passes. For example, now 1000 and a flag value of 60000 give 61000.
        this.adIdExpiry = now + this.module.getSettings().readLongFlag(appId, ConfigKeys.GENERIC_FLAG);

        AdIdClient.setLoading(true);

        try {
            AdIdClient.Info adInfo = AdIdClient.getAdvertisingIdInfo(this.module.getContext());
            // Resetting first keeps the previous id from surviving when getId returns null.
            this.adIdValue = "";
            String adId = adInfo.getId();
            if (adId != null) {
                this.adIdValue = adId;
            }
            this.limitAdTracking = adInfo.isLimitAdTrackingEnabled();
        } catch (Exception e) {
            this.module.getLogger().getDebugLogger().log("Unable to get advertising id", e);
            this.adIdValue = "";
        }

        AdIdClient.setLoading(false);
        return new Pair<>(this.adIdValue, this.limitAdTracking);
    }

    @Override
    public final void onInitialize() {
        this.preferences = this.module.getContext().getSharedPreferences(
                "com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        // has_been_opened is read before it is written, so hasBeenOpened is false only on the
        // first initialization for this file.
        this.hasBeenOpened = this.preferences.getBoolean("has_been_opened", false);

        if (!this.hasBeenOpened) {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putBoolean("has_been_opened", true);
            editor.apply();
        }

        this.module.getSettings();

        // Negative flag values are clamped to 0 for the health monitor interval.
        long interval = Math.max(0L, ((Long) ConfigKeys.HEALTH_MONITOR_FLAG.getValue(null)).longValue());
        this.healthMonitorPreference = new HealthMonitor(this, "health_monitor", interval, null);
    }

    @Override
    public final boolean canInitialize() {
        return true;
    }

    /**
     * Returns null when the key was never written or has been removed, so callers can tell "unset"
     * from false. The true default is never reached.
     */
    public final Boolean getMeasurementEnabled() {
        assertOnExecutor();
        if (getPreferences().contains("measurement_enabled")) {
            return getPreferences().getBoolean("measurement_enabled", true);
        }
        return null;
    }

    public final void setMeasurementEnabled(Boolean enabled) {
        assertOnExecutor();
        SharedPreferences.Editor editor = getPreferences().edit();
        // A null argument removes the key, so getMeasurementEnabled reports null again.
        if (enabled != null) {
            editor.putBoolean("measurement_enabled", enabled);
        } else {
            editor.remove("measurement_enabled");
        }
        editor.apply();
    }

    public final ConsentSettings getConsentSettings() {
        assertOnExecutor();
        // A missing value falls back to a fixed default string, which is then passed to
        // deserialize.
        String stored = getPreferences().getString("consent_settings", "G1");
        return ConsentSettings.deserialize(stored);
    }

    public final boolean isConsentSourceAllowed(int source) {
        // A missing consent_source reads as 100, and the answer comes from
        // ConsentSettings.isAtMost with source as the first argument.
        return ConsentSettings.isAtMost(source, getPreferences().getInt("consent_source", 100));
    }

    public final SharedPreferences getPreferences() {
        assertOnExecutor();
        checkInitialized();
        Preconditions.checkNotNullRef(this.preferences);
        return this.preferences;
    }

    public final boolean hasDeferredCollectionSetting() {
        // Reads the field directly, without the thread check or initialization check, and returns
        // false before onInitialize has set preferences.
        return (this.preferences == null) ? false : this.preferences.contains("deferred_analytics_collection");
    }

    public final void setDeferredAnalyticsCollection(boolean deferred) {
        assertOnExecutor();
        this.module.getLogger().getInfoLogger().log("App measurement setting deferred collection", Boolean.valueOf(deferred));
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("deferred_analytics_collection", deferred);
        editor.apply();
    }

    public final boolean isSessionExpired(long now) {
        // The session is expired when more than the timeout has passed since the last pause. For
        // example, with timeout 1800000 and last pause 1000000, now 2800001 gives 1000001 >
        // 1000000, so true, while now 2800000 gives false.
        return now - this.sessionTimeout.getValue() > this.lastPauseTime.getValue();
    }
}
