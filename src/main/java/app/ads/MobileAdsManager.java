/*
 * Implements the MobileAdsStub surface by delegating to collaborators passed to the constructor
 * and to services from ServiceLocator. initialize does its setup once per instance under the
 * object's lock. It prepares flags, the thread pool and the event bus, then starts adapter,
 * content-settings, listener and flag-gated background work. The load methods call the settings
 * loader only when an app id is present and the relevant flags are on. initializeRewardedAdapters
 * must run on the main thread. It starts each mediation adapter named in the app settings with the
 * ad unit ids grouped for it.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import ads.ServiceLocator;
import ads.client.AdInspectorListener;
import ads.client.MobileAdsStub;
import ads.client.RewardedListener;
import ads.core.DebugHelper;
import ads.core.DebugMenu;
import app.ads.ObjectUnwrapper;
import app.ads.ObjectWrapper;
import app.common.Preconditions;
import ads.client.AdServiceRegistry;

public final class MobileAdsManager extends MobileAdsStub {
    /**
     * Raised partway through the first initialize call and read under the instance lock, so a
     * second call only logs a warning.
     */
    public boolean initialized;
    public final CuiMonitor signalConfig;

    /**
     * Read only by initializeRewardedAdapters: when it reports not allowed, no mediation adapter
     * is created.
     */
    public final Context2 consentGate;
    public final Context context;
    public final VersionInfo adConfig;
    public final AdConfigManager contentSettings;

    public final MediationLoader mediationLoader;
    public final RewardedAdInitializer rewardedAdLoader;
    public final AdapterInitializer adapterStatusStore;
    public final FirebaseAnalyticsBridge eventDispatcher;
    public final AdSdkInfoHolder adListenerHub;
    public final EventDispatcher listenerRegistry;
    public final StartupTasks startupTasks;

    /**
     * Only stores the collaborators. No work starts until initialize or a load method is called.
     */
    public MobileAdsManager(Context context, VersionInfo adConfig, Context2 consentGate, MediationLoader mediationLoader, AdConfigManager contentSettings, AdapterInitializer adapterStatusStore, FirebaseAnalyticsBridge eventDispatcher, StartupTasks startupTasks, EventDispatcher listenerRegistry, RewardedAdInitializer rewardedAdLoader, CuiMonitor signalConfig, AdSdkInfoHolder adListenerHub) {
        this.initialized = false;
        this.context = context;
        this.adConfig = adConfig;
        this.consentGate = consentGate;
        this.mediationLoader = mediationLoader;
        this.contentSettings = contentSettings;
        this.adapterStatusStore = adapterStatusStore;
        this.eventDispatcher = eventDispatcher;
        this.startupTasks = startupTasks;
        this.listenerRegistry = listenerRegistry;
        this.rewardedAdLoader = rewardedAdLoader;
        this.signalConfig = signalConfig;
        this.adListenerHub = adListenerHub;
    }

    @Override
    public final String getAppId() {
        return this.adConfig.sdkVersion;
    }


    @Override
    public final synchronized void initialize() {
        // A repeated call logs and returns without redoing any setup.
        if (this.initialized) {
            AdLog.warn("Mobile ads is initialized already.");
        } else {
            // Flag initialization comes before the FeatureFlags3 lookups below, which read their
            // values through AdServiceRegistry.
            FeatureFlags3.initialize(this.context);
            ServiceLocator.getThreadPool().initialize(this.context, this.adConfig);
            ServiceLocator.getEventBus().register(this.context);
            // The flag is raised before the remaining steps. If one of those throws, later calls
            // still see the instance as initialized and skip setup.
            this.initialized = true;
            this.adapterStatusStore.maybeInitialize();
            this.contentSettings.scheduleRefresh();
            // Each gated step unboxes a Boolean from the registry, so a null value there would
            // throw NullPointerException.
            if ((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.startupTasksEnabled)) {
                this.startupTasks.run();
            }

            this.listenerRegistry.start();
            if ((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.tokenCheckEnabled)) {
                // The token check runs on the default executor, so initialize returns without
                // waiting for it.
                AdExecutors.defaultExecutor.execute(this::clearInvalidToken);
            }

            if ((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.rewardedLoaderEnabled)) {
                // The loader is copied to a local before the lambda, and each run gets a new
                // FlagsInitHandler.
                final RewardedAdInitializer loader = this.rewardedAdLoader;
                AdExecutors.defaultExecutor.execute(() -> {
                    loader.initialize(new FlagsInitHandler());
                });
            }

            if ((Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.appSetIdEnabled)) {
                AdExecutors.defaultExecutor.execute(
                        () ->{
                            // Runs on the executor with the manager's own context and true as the
                            // second argument.
                            AppSetIdHolder.initAppSetIdClient(context, true);
                        }
                );
            }

        }
    }


    // Drops the stored token when it no longer validates for this app version.
    public final void clearInvalidToken() {
     // Only a device marked as linked is checked. Its stored ad unit is validated against the
     // app's sdkVersion, and on failure both the linked flag and the ad unit are reset. This runs
     // off the calling thread when started from initialize.
     if (ServiceLocator.getThreadPool().getCsiRequestSink().isLinkedDevice()) {
        final String token = ServiceLocator.getThreadPool().getCsiRequestSink().getLinkedAdUnit();
        if (!ServiceLocator.getAdConfig().fetchInAppPreviewStatus(this.context, token, this.adConfig.sdkVersion)) {
           ServiceLocator.getThreadPool().getCsiRequestSink().setLinkedDevice(false);
           ServiceLocator.getThreadPool().getCsiRequestSink().setLinkedAdUnit("");
        }
     }

  }


    @Override
    public final synchronized void loadAd(String appId) {
        // Flag setup is repeated here, ahead of the adLoadingEnabled lookup, whether or not
        // initialize has run.
        FeatureFlags3.initialize(this.context);
        // A null or empty appId skips loading, because TextUtils.isEmpty treats both the same. No
        // completion callback is passed on this path.
        if (!TextUtils.isEmpty(appId) && (Boolean)AdServiceRegistry.getInstance().get(FeatureFlags3.adLoadingEnabled)) {
            ServiceLocator.getSettings().load(this.context, this.adConfig, appId, null, this.signalConfig);
        }

    }


    @Override
    public final synchronized boolean isAdsEnabled() {
        return ServiceLocator.getRequestBuilder().isMuted();
    }


    @Override
    public final void setOnAdListener(RewardedListener listener) {
        // The listener is registered with the manager's own context, not the caller's.
        this.eventDispatcher.addEventListener(this.context, listener);
    }

    @Override
    public final void clearCache() {
        this.adapterStatusStore.disable();
    }



    @Override
    public final List getAdapterStatuses() {
        return this.adapterStatusStore.getAdapterStatuses();
    }


    @Override
    public final synchronized void setAppMuted(boolean muted) {
        // Volume and mute calls lock this manager before delegating, so they are serialized with
        // initialize and loadAd.
        ServiceLocator.getRequestBuilder().setMuted(muted);
    }


    @Override
    public final synchronized float getVolume() {
        return ServiceLocator.getRequestBuilder().getVolume();
    }


    @Override
    public final void setAdListener(RequestInfo requestInfo) {
        this.adListenerHub.setAdapterCreator(requestInfo);
    }


    @Override
    public final void setAppEventListener(ResultCallback callback) {
        this.adapterStatusStore.addListener(callback);
    }


    @Override
    public final void setAdContentUrl(String url) {
        this.contentSettings.setContentUrl(url);
    }


    @Override
    public final synchronized void setVolume(float volume) {
        ServiceLocator.getRequestBuilder().setVolume(volume);
    }


    @Override
    public final void loadAdWithContext(String appId, ObjectWrapper callbackWrapper) {
        FeatureFlags3.initialize(this.context);
        // The override id is read only when appIdOverrideEnabled is on. Otherwise it stays empty
        // and the caller's appId is used.
        String overrideAppId = "";
        if ((Boolean)AdServiceRegistry.getInstance().get(FeatureFlags3.appIdOverrideEnabled)) {
            ServiceLocator.getViewUtils();
            overrideAppId = DebugHelper.getOverrideAppId(this.context);
        }

        // A non-empty override wins. With override "abc" and appId "xyz", loading uses "abc"; with
        // an empty override, "xyz" is kept.
        appId = TextUtils.isEmpty(overrideAppId) ^ true ? overrideAppId : appId;
        if (!TextUtils.isEmpty(appId)) {
            // anyEnabled is true when adLoadingEnabled or callbackLoadingEnabled is on. The
            // leading false | only forces the unboxing.
            boolean loadingEnabled = false | (Boolean)AdServiceRegistry.getInstance().get(FeatureFlags3.adLoadingEnabled);
            boolean anyEnabled = loadingEnabled | (Boolean)AdServiceRegistry.getInstance().get(FeatureFlags3.callbackLoadingEnabled);
            CallbackRunnable callback = null;
            boolean shouldLoad;
            // With callback loading on, the wrapped Runnable is paired with this manager in a
            // CallbackRunnable and loading always proceeds. Otherwise the callback stays null and
            // loading follows anyEnabled. For example, with both flags off nothing loads, and with
            // only adLoadingEnabled on it loads with a null callback.
            if ((Boolean)AdServiceRegistry.getInstance().get(FeatureFlags3.callbackLoadingEnabled)) {
                Runnable runnable = (Runnable)ObjectUnwrapper.unwrap(callbackWrapper);
                CallbackRunnable callbackRunnable = new CallbackRunnable(this, runnable);
                callback = callbackRunnable;
                shouldLoad = true;
            } else {
                shouldLoad = anyEnabled;
            }

            if (shouldLoad) {
                ServiceLocator.getSettings().load(this.context, this.adConfig, appId, callback, this.signalConfig);
            }

        }
    }

    @Override
    public final void openDebugMenu(ObjectWrapper contextWrapper, String adUnitId) {
        // A null wrapper and a wrapper that unwraps to null each log an error and open no menu.
        if (contextWrapper == null) {
            AdLog.error("Wrapped context is null. Failed to open debug menu.");
        } else {
            Context wrappedContext = (Context)ObjectUnwrapper.unwrap(contextWrapper);
            if (wrappedContext == null) {
                AdLog.error("Context is null. Failed to open debug menu.");
            } else {
                // The menu gets the caller's context, the given ad unit id and the sdkVersion
                // before it is shown.
                DebugMenu menu = new DebugMenu(wrappedContext);
                menu.setAdUnitId(adUnitId);
                menu.setVersion(this.adConfig.sdkVersion);
                menu.show();
            }
        }
    }



    @Override
    public final void setOnPaidEventListener(AdInspectorListener listener) {
        // The listener is registered under AdFormat.API.
        this.listenerRegistry.register(listener, AdFormat.API);
    }


    public final void initializeRewardedAdapters(Runnable onInitialized) {
        // The main-thread check runs before any app settings are read.
        Preconditions.checkMainThread("Adapters must be initialized on the main thread.");
        Map adapterGroups = ServiceLocator.getThreadPool().getCsiRequestSink().getAppSettings().getAdapterGroups();
        // With no adapter groups nothing runs, not even onInitialized.
        if (!adapterGroups.isEmpty()) {
            if (onInitialized != null) {
                // A null callback is skipped. If the callback throws, the failure is logged and no
                // adapter is initialized.
                try {
                    onInitialized.run();
                } catch (Throwable e) {
                    AdLog.warn("Could not initialize rewarded ads.", e);
                    return;
                }
            }

            // When the consent gate refuses, the method ends after running onInitialized.
            if (this.consentGate.isAllowed()) {
                // Collects the ad unit ids for every adapter name.
                Map adUnitIdsByAdapter = new HashMap();
                Iterator groupIterator = adapterGroups.values().iterator();

                AdUnitInfo unit;
                while(groupIterator.hasNext()) {
                    Iterator unitIterator = ((AdUnitGroup)groupIterator.next()).adUnits.iterator();

                    while(unitIterator.hasNext()) {
                        unit = (AdUnitInfo)unitIterator.next();
                        String adUnitId = unit.adUnitId;
                        Iterator adapterIterator = unit.adapterNames.iterator();

                        while(adapterIterator.hasNext()) {
                            String adapterName = (String)adapterIterator.next();
                            // Every adapter name gets a list even when the unit id is null, so an
                            // adapter can start with an empty list. Duplicate ids are kept. For
                            // example, unit "A" with adapters [x, y] and unit "B" with [x] give x
                            // -> [A, B] and y -> [A].
                            if (!adUnitIdsByAdapter.containsKey(adapterName)) {
                                adUnitIdsByAdapter.put(adapterName, new ArrayList());
                            }

                            if (adUnitId != null) {
                                ((Collection)adUnitIdsByAdapter.get(adapterName)).add((String)adUnitId);
                            }
                        }
                    }
                }

                // One empty JSONObject is shared by every mediationLoader.create call.
                JSONObject emptyJson = new JSONObject();
                Iterator entryIterator = adUnitIdsByAdapter.entrySet().iterator();

                while(entryIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)entryIterator.next();
                    String adapterName = (String)entry.getKey();

                    try {
                        // create may return null, and such an adapter is skipped without a log.
                        ValueBundle bundle = this.mediationLoader.create(adapterName, emptyJson);
                        if (bundle != null) {
                            AdClientWrapper adapter = (AdClientWrapper) bundle.value;
                            // Only adapters that are not yet initialized and report rewarded video
                            // ready are started, with the bundle's source as the init callback.
                            if (!adapter.isInitialized() && adapter.isRewardedVideoReady()) {
                                InitCallback forwarder = (InitCallback)bundle.source;
                                List adUnitIds = (List)entry.getValue();
                                adapter.initialize(this.context, forwarder, adUnitIds);
                                StringBuilder message = new StringBuilder();
                                message.append("Initialized rewarded video mediation adapter ");

                                message.append(adapterName);
                                AdLog.info(message.toString());
                            }
                        }
                    } catch (JsonTypeException e) {
                        StringBuilder message = new StringBuilder();
                        message.append("Failed to initialize rewarded video mediation adapter \"");
                        message.append(adapterName);
                        message.append("\"");
                        AdLog.warn(message.toString(), (Throwable)e);
                    }
                }

            }
        }
    }
}
