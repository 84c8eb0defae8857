/*
 * Runs a one-time initialization of ad adapters and keeps each adapter's status in a concurrent
 * map. maybeInitialize() either starts the run, which schedules an overall timeout and fetches the
 * config JSON through fetchConfig(), or, when initialization is disabled, marks the MobileAds
 * entry ready and completes at once. initializeAdapters() parses the config and creates each named
 * adapter. It initializes each adapter on the UI executor under its own timeout, then hands off to
 * InvokeCallable once every adapter future has finished. initFuture carries the overall result:
 * its listener logs the end and sets initDone, and addListener() lets callers observe it on the UI
 * executor. The static accessors at the end give the helper callback classes access to this state.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import ads.client.AdServiceRegistry;
import ads.ServiceLocator;
import ads.core.VerboseLog;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ads.core.VerboseLog;

public final class AdapterInitializer {
    public final Executor uiExecutor;
    public final Context context;
    /**
     * Preferred context for adapter initialization. initializeAdapter() falls back to context when
     * this reference has been cleared.
     */
    public final WeakReference contextRef;
    public final Executor backgroundExecutor;
    public final Context2 adapterManager;
    public final ScheduledExecutorService scheduler;
    public final EventLogger eventLogger;
    public final VersionInfo adConfig;
    /**
     * Clock time at construction. The overall timeout reports its latency relative to this time.
     */
    public final long startTime;
    public final InitSignals signals;
    public final CuiMonitor monitor;
    /**
     * Set once a run has begun, by either path of maybeInitialize(), so a later call does nothing.
     */
    public boolean started;
    /**
     * Set by the initFuture listener on the full path, or directly on the skip path.
     * isInitialized() returns it.
     */
    public boolean initDone;
    /**
     * Set through markDone(). Once it is set, the overall timeout task returns without acting.
     */
    public boolean done;
    public final DelegatingFuture initFuture;
    /**
     * Maps each adapter name to its StatusParcel. It is written from the constructor, the
     * scheduler and the background executor.
     */
    public final Map adapterStatuses;
    /**
     * Cleared by disable(). If the run has not started, maybeInitialize() then takes the skip
     * path.
     */
    public boolean enabled;

    public AdapterInitializer(Executor uiExecutor, Context context, WeakReference contextRef,
                              Executor backgroundExecutor, Context2 adapterManager,
                              ScheduledExecutorService scheduler, EventLogger eventLogger,
                              VersionInfo adConfig, InitSignals signals,
                              CuiMonitor monitor) {
        this.started = false;
        this.initDone = false;
        this.done = false;
        this.initFuture = new DelegatingFuture();
        this.adapterStatuses = new ConcurrentHashMap();
        this.enabled = true;
        this.adapterManager = adapterManager;
        this.context = context;
        this.contextRef = contextRef;
        this.backgroundExecutor = backgroundExecutor;
        this.scheduler = scheduler;
        this.uiExecutor = uiExecutor;
        this.eventLogger = eventLogger;
        this.adConfig = adConfig;
        this.signals = signals;
        this.monitor = monitor;
        this.startTime = ServiceLocator.getClock().currentTimeMillis();
        // Seeds the MobileAds entry as not ready with zero latency, so getAdapterStatuses() lists
        // it before any run.
        this.putStatus("com.google.android.gms.ads.MobileAds", false, "", 0);
    }

    /**
     * Takes the full path only when three conditions hold: the disable flag is off, adConfig.clientVersion
     * is at least the configured minimum, and disable() has not been called. Otherwise it falls
     * through to the skip branch below.
     */
    public final void maybeInitialize() {
        if (!(Boolean) FeatureFlags3.INIT_DISABLED.get()) {
            if (this.adConfig.clientVersion >= (Integer) AdServiceRegistry.getInstance().get(FeatureFlags3.MIN_INIT_VERSION)
                    && this.enabled) {
                // Fast check without the lock. The same test repeats inside the synchronized block
                // so that two callers cannot both start.
                if (this.started) {
                    return;
                }

                synchronized (this) {
                    if (this.started) {
                        return;
                    }

                    this.eventLogger.logInitStart();
                    this.signals.start();
                    // Runs once initFuture completes with either a result or an exception, ending
                    // the log and signal spans started just above.
                    this.initFuture.addListener(
                            () -> {
                                this.eventLogger.logInitEnd();
                                this.signals.stop();
                                this.initDone = true;
                            },
                            this.backgroundExecutor
                    );
                    this.started = true;
                    ListenableFuture configFuture = this.fetchConfig();
                    ScheduledExecutorService scheduler = this.scheduler;
                    AdapterInitializer self = this;

                    // Overall timeout. Unless done has been set, it records MobileAds as timed out
                    // with the time elapsed since construction and fails initFuture. Example:
                    // constructed at 10000 and firing at 40000, the recorded latency is 30000 ms.
                    scheduler.schedule(
                            () -> {
                                synchronized (self) {
                                    if (self.done) {
                                        return;
                                    }

                                    self.putStatus(
                                            "com.google.android.gms.ads.MobileAds",
                                            false,
                                            "Timeout.",
                                            (int) (ServiceLocator.getClock().currentTimeMillis() - self.startTime)
                                    );
                                    self.eventLogger.logAdapterTimeout("com.google.android.gms.ads.MobileAds", "timeout");
                                    self.signals.failAdapter("com.google.android.gms.ads.MobileAds", "timeout");
                                    self.initFuture.setException(new Exception());
                                }
                            },
                            (Long) AdServiceRegistry.getInstance().get(FeatureFlags3.INIT_TIMEOUT_SECONDS),
                            TimeUnit.SECONDS
                    );

                    FutureUtil.addCallback(configFuture,
                            new MobileAdsInitCallback(this), this.backgroundExecutor);
                    return;
                }
            }
        }

        // Skip path. Only the first call records MobileAds as ready with zero latency, completes
        // initFuture with false and marks the run started and done.
        if (!this.started) {
            this.putStatus("com.google.android.gms.ads.MobileAds", true, "", 0);
            this.initFuture.setResult(false);
            this.started = true;
            this.initDone = true;
        }
    }

    /**
     * Builds new StatusParcel objects from the map entries. The list order follows the map's key
     * iteration.
     */
    public final List getAdapterStatuses() {
        List result = new ArrayList();
        for (Object keyObj : this.adapterStatuses.keySet()) {
            String key = (String) keyObj;
            StatusParcel status = (StatusParcel) this.adapterStatuses.get(key);
            result.add(new StatusParcel(key, status.success, status.latencyMillis, status.description));
        }
        return result;
    }

    /**
     * If the stored app settings already hold a non-empty JSON, the future completes at once. Empty
     * settings wait for the next stored settings (addPendingTask), whose callback passes the result future to
     * ForegroundAdIdTask on backgroundExecutor.
     */
    public final synchronized ListenableFuture fetchConfig() {
        String url = ServiceLocator.getThreadPool().getCsiRequestSink().getAppSettings().getJson();
        if (!TextUtils.isEmpty(url)) {
            return FutureUtil.immediateFuture(url);
        } else {
            DelegatingFuture result = new DelegatingFuture();
            final AdapterInitializer self = this;
            final DelegatingFuture future = result;
            // Empty settings: the pending task runs later and queues ForegroundAdIdTask with the
            // still-open result future on the background executor.
            ServiceLocator.getThreadPool().getCsiRequestSink().addPendingTask(
                    () -> self.backgroundExecutor.execute(new ForegroundAdIdTask(self, future))
            );
            return result;
        }
    }

    /**
     * Replaces any earlier entry for the same name. The parameters are passed to StatusParcel with
     * latency before detail.
     */
    public final void putStatus(String name, boolean success, String detail, int latency) {
        this.adapterStatuses.put(name, new StatusParcel(name, success, latency, detail));
    }

    /**
     * Reads initializer_settings.config, where each key names an adapter and its optional data
     * array becomes a list of BundleParcel entries. Each adapter gets its own lock, aggregator
     * future, timeout and initial status, and its initialization is sent to the UI executor.
     */
    public static void initializeAdapters(AdapterInitializer adapterInitializer, String json) {
        // Overall request builder. It goes to InvokeCallable after all adapters finish, or is
        // logged as failed on a parse error.
        Request builder = AdapterFactory.createAdapter(adapterInitializer.context, 5);
        builder.start();

        try {
            List futures = new ArrayList();
            JSONObject configs = new JSONObject(json)
                    .getJSONObject("initializer_settings")
                    .getJSONObject("config");
            Iterator adapterKeys = configs.keys();

            while (adapterKeys.hasNext()) {
                final String adapterName = (String) adapterKeys.next();
                final Request adapterBuilder = AdapterFactory.createAdapter(adapterInitializer.context, 5);
                adapterBuilder.start();
                adapterBuilder.setAdapterName(adapterName);
                // Per-adapter lock shared by the timeout listener and the init callback, so a
                // response and a timeout for the same adapter are handled one at a time.
                Object lock = new Object();
                DelegatingFuture signalAggregator = new DelegatingFuture();
                ListenableFuture timedOut = FutureUtil.withTimeout(
                        signalAggregator,
                        (Long) AdServiceRegistry.getInstance().get(FeatureFlags3.ADAPTER_INIT_TIMEOUT_SECONDS),
                        TimeUnit.SECONDS,
                        adapterInitializer.scheduler
                );
                adapterInitializer.eventLogger.logAdapterStart(adapterName);
                adapterInitializer.signals.startAdapter(adapterName);
                long adapterStart = ServiceLocator.getClock().currentTimeMillis();

                // Runs on either outcome of the timed future. onAdapterTimeout acts only while
                // the adapter has not answered.
                timedOut.addListener(
                        new AdapterTimeoutListener(adapterInitializer, lock, signalAggregator,
                                adapterName, adapterStart, adapterBuilder),
                        adapterInitializer.backgroundExecutor
                );
                // A timeout fails timedOut; it counts as finished (false), so the run still
                // completes and reports every status.
                futures.add(FutureUtil.catching(timedOut, Exception.class, timeout -> false, FutureUtil.DIRECT));

                final AdapterCallbackBase signalCollector = new AdapterInitCallback(
                        adapterInitializer, lock, adapterName, adapterStart, adapterBuilder, signalAggregator
                );

                // optJSONObject gives null for a missing or non-object entry, which leaves
                // adapterData empty.
                JSONObject adapterConfig = configs.optJSONObject(adapterName);
                final List adapterData = new ArrayList();
                if (adapterConfig != null) {
                    try {
                        JSONArray dataArray = adapterConfig.getJSONArray("data");

                        for (int i = 0; i < dataArray.length(); ++i) {
                            JSONObject entry = dataArray.getJSONObject(i);
                            // A missing format becomes an empty string, and every data value is
                            // stored in the Bundle as a string through optString.
                            String format = entry.optString("format", "");
                            JSONObject data = entry.optJSONObject("data");
                            Bundle bundle = new Bundle();
                            if (data != null) {
                                Iterator dataKeys = data.keys();

                                while (dataKeys.hasNext()) {
                                    String dataKey = (String) dataKeys.next();
                                    bundle.putString(dataKey, data.optString(dataKey, ""));
                                }
                            }

                            adapterData.add(new BundleParcel(format, bundle));
                        }
                    } catch (JSONException ignored) {
                        // malformed adapter data is skipped; the adapter still gets initialized
                    }
                }

                // Starts as not ready with zero latency until the callback or the timeout replaces
                // it.
                adapterInitializer.putStatus(adapterName, false, "", 0);

                try {
                    // The adapter is created with an empty JSONObject. A JsonTypeException here is
                    // reported through the same callback, and the loop goes on to the next
                    // adapter.
                    final AdClientWrapper adapter = adapterInitializer.adapterManager.createAdapter(
                            adapterName, new JSONObject());
                    adapterInitializer.uiExecutor.execute(
                            () -> adapterInitializer.initializeAdapter(adapter, signalCollector, adapterData, adapterName)
                    );
                } catch (JsonTypeException ja) {
                    try {
                        signalCollector.onFailure("Failed to create Adapter.");
                    } catch (RemoteException e) {
                        AdLog.error("", e);
                    }
                }
            }

            FutureUtil.whenAllSucceed(futures).call(
                    new InvokeCallable(adapterInitializer, builder), adapterInitializer.backgroundExecutor
            );
        } catch (JSONException e) {
            // Only the top-level parse can throw here, before any adapter starts. The whole run
            // ends: initFuture fails and the overall builder is logged as unsuccessful.
            VerboseLog.logVerbose("Malformed CLD response", e);
            adapterInitializer.signals.recordMalformed("MalformedJson");
            adapterInitializer.eventLogger.logMalformed("MalformedJson");
            adapterInitializer.initFuture.setException(e);
            ServiceLocator.getThreadPool().reportThrowable(e, "AdapterInitializer.updateAdapterStatus");
            CuiMonitor monitor = adapterInitializer.monitor;
            builder.setSuccess(false);
            monitor.logEvent(builder.build());
        }
    }

    /**
     * Uses the weakly held context while it is still reachable, otherwise the stored one.
     */
    public final void initializeAdapter(AdClientWrapper adapter, AdapterCallbackBase signalCollector,
                                        List adapterData, String adapterName) {
        try {
            Context context = (Context) this.contextRef.get();
            adapter.initializeWithVideoCallback(
                    context == null ? this.context : context,
                    signalCollector,
                    adapterData
            );
        } catch (JsonTypeException ja) {
            // A JsonTypeException from initializeWithVideoCallback is reported as the adapter not implementing
            // initialize().
            try {
                signalCollector.onFailure("Failed to initialize adapter. " + adapterName + " does not implement the initialize() method.");
            } catch (RemoteException e) {
                AdLog.error("", e);
            }
        }
    }

    /**
     * Completes initFuture with true and logs the overall builder as successful. It returns null
     * to fit a callable.
     */
    public final Object onInitSuccess(Request adapterBuilder) {
        this.initFuture.setResult(true);
        CuiMonitor monitor = this.monitor;
        adapterBuilder.setSuccess(true);
        monitor.logEvent(adapterBuilder.build());
        return null;
    }

    /**
     * Records a timeout only when the aggregator is unfinished or was cancelled. It then sets the
     * aggregator to false under the per-adapter lock, so a later check sees it finished. Example:
     * an adapter started at 5000 and timed out at 35000 gets "Timeout." with latency 30000.
     */
    public final void onAdapterTimeout(Object lock, DelegatingFuture signalAggregator, String adapterName, long adapterStart,
                                       Request adapterBuilder) {
        synchronized (lock) {
            // The timeout itself cancels signalAggregator, which only counts as finished when the
            // adapter answered.
            if (!signalAggregator.isDone() || signalAggregator.isCancelled()) {
                this.putStatus(adapterName, false, "Timeout.", (int) (ServiceLocator.getClock().currentTimeMillis() - adapterStart));
                this.eventLogger.logAdapterTimeout(adapterName, "timeout");
                this.signals.failAdapter(adapterName, "timeout");
                CuiMonitor monitor = this.monitor;
                adapterBuilder.setSuccess(false);
                monitor.logEvent(adapterBuilder.build());
                signalAggregator.setResult(false);
            }
        }
    }

    public final void addListener(ResultCallback callback) {
        // The ResultRunnable runs on the UI executor once initFuture completes.
        this.initFuture.addListener(new ResultRunnable(this, callback), this.uiExecutor);
    }

    public final boolean isInitialized() {
        return this.initDone;
    }

    public final void disable() {
        this.enabled = false;
    }

    /**
     * The static helpers below let the callback classes reach this initializer's state.
     */
    public static void recordStatus(AdapterInitializer initializer, String name, boolean success, String detail, int latency) {
        initializer.putStatus(name, success, detail, latency);
    }

    public static EventLogger getEventLogger(AdapterInitializer initializer) {
        return initializer.eventLogger;
    }

    // the flag argument is not used; the initializer is always marked done
    public static void markDone(AdapterInitializer initializer, boolean value) {
        initializer.done = true;
    }

    public static Executor getBackgroundExecutor(AdapterInitializer initializer) {
        return initializer.backgroundExecutor;
    }

    public static long getStartTime(AdapterInitializer initializer) {
        return initializer.startTime;
    }

    public static InitSignals getSignals(AdapterInitializer initializer) {
        return initializer.signals;
    }

    public static CuiMonitor getMonitor(AdapterInitializer initializer) {
        return initializer.monitor;
    }

    public static DelegatingFuture getInitFuture(AdapterInitializer initializer) {
        return initializer.initFuture;
    }
}
