/*
 * Creates and holds the single measurement manager, which builds the measurement components and
 * gives access to them. The constructor builds the first components in a fixed order, each one
 * initialized before its field is set, registers activity lifecycle callbacks, and finally posts
 * an InitializeTask to the task executor. The static initialize method builds the remaining four
 * components, checks that setup completed, and only then sets initialized. Getters guard each
 * component and throw IllegalStateException when it is missing or not ready. Methods that must run
 * on the executor thread compute the collection state, decide whether uploads are allowed, apply
 * consent and stored ids at start, and request the deferred deep link and handle its response.
 */
package app.analytics2;

import app.common.Preconditions;
import app.measurement.FlagValue;
import app.measurement.InitParams;
import app.measurement.LazyFlagGate;
import app.util.Clock;
import app.util.Clocks;
import app.packages.AppMode;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class MeasurementManager2 implements MeasurementHost, MeasurementState {
   /**
    * getInstance reads this without a lock and only takes the class lock when it is null, so
    * volatile is what lets other threads see a fully constructed manager through this field.
    */
   public static volatile MeasurementManager2 instance;
   public final Context context;
   public final String gmpAppId;
   public final String appInstanceId;
   public final String firebaseInstanceId;
   public final boolean analyticsEnabled;
   public final MainThreadChecker contextHolder;
   /**
    * Null means no default was supplied. getInstance can overwrite it on any thread after
    * construction. getCollectionState treats null as enabled, while isDataCollectionEnabled treats
    * null as false.
    */
   public volatile Boolean dataCollectionDefault;
   public final String appVersion;
   public final MeasurementPreferences storage;
   public final MeasurementConfig settingsManager;
   public final AnalyticsLogger logger;
   public final AnalyticsUtils helper;
   public final AppExecutor appExecutor;
   public final MeasurementService diagnostics;
   public final HttpClientHolder networkManager;
   public final TaskExecutor executor;
   public final EventBuffer eventBuffer;
   public final ScreenTracker dispatcher;
   /**
    * Incremented atomically through incrementComponentCount, and compared with expectedComponents
    * at the end of initialize. A mismatch is only logged as an error.
    */
   public final AtomicInteger componentCounter;
   public boolean initialized;
   /**
    * A plain int raised by incrementInitCount with no synchronization, so it is only consistent if
    * those calls happen on one thread.
    */
   public int expectedComponents;
   /**
    * Cached result of isUploadAllowed, null until the first check. lastCheckTime holds the
    * elapsedRealtime of the last recomputation.
    */
   public Boolean uploadAllowed;
   public long lastCheckTime;
   public final MeasurementManager lifecycleManager;
   public RequestBuilder appConfig;
   public RemoteConfigManager remoteConfigManager;
   public MeasurementServiceClient uploadManager;
   /**
    * These two overrides stay null unless the init extras hold real Boolean values under their
    * keys.
    */
   public Boolean measurementEnabledOverride;
   public Boolean measurementDeactivatedOverride;
   public final Clock clock;
   public final long sessionStartTime;
   /**
    * Starts true. The accessor and setter both assert that they run on the executor thread.
    */
   public volatile boolean measurementActive;
   public EventTracker deepLinkManager;
   public final EventNameFormatter eventNameFormatter = new EventNameFormatter();

   public MeasurementManager2(InstanceConfig config) {
      // Used as a boolean: it becomes 1 when there are no init settings or their timestamp is 0,
      // and only then are the lifecycle callbacks registered.
      int registerCallbacks = 0;
      this.initialized = false;
      this.componentCounter = new AtomicInteger(0);
      Preconditions.checkNotNullRef(config);
      Context context = config.appContext;
      this.contextHolder = new MainThreadChecker(context);
      // The context holder is published to the static bridge before any component is constructed.
      EventBridgeHolder.bridge = this.contextHolder;
      this.context = context;
      this.gmpAppId = config.packageName;
      this.appInstanceId = config.instanceId;
      this.firebaseInstanceId = config.appId;
      this.analyticsEnabled = config.collectionEnabled;
      this.dataCollectionDefault = config.dataCollectionDefaultEnabled;
      this.appVersion = config.appVersion;
      this.measurementActive = true;
      InitParams params = config.settings;
      if (params != null) {
         Bundle extras = params.extras;
         if (extras != null) {
            // Bundle.get returns a raw Object, so a value stored as a String or number fails the
            // instanceof check and the override stays null.
            Object enabled = extras.get("measurementEnabled");
            if (enabled instanceof Boolean) {
               this.measurementEnabledOverride = (Boolean) enabled;
            }
            Object deactivated = params.extras.get("measurementDeactivated");
            if (deactivated instanceof Boolean) {
               this.measurementDeactivatedOverride = (Boolean) deactivated;
            }
         }
      }
      // FlagValue and InstanceHolder are set up before any component below receives this manager.
      FlagValue.init(this.context);
      InstanceHolder.instance = this;
      this.clock = Clocks.getInstance();
      Long startTime = config.startTime;
      // Example: a config with startTime null takes the clock's current wall time. This value is
      // later stored as the first-open time and passed as the timestamp of consent updates.
      this.sessionStartTime = startTime != null ? startTime.longValue() : this.clock.currentTimeMillis();
      // MeasurementConfig is only constructed here, with no initialize call, unlike most
      // components below.
      this.settingsManager = new MeasurementConfig(this);
      MeasurementPreferences preferences = new MeasurementPreferences(this);
      preferences.initialize();
      this.storage = preferences;
      AnalyticsLogger analyticsLogger = new AnalyticsLogger(this);
      analyticsLogger.initialize();
      this.logger = analyticsLogger;
      AnalyticsUtils utils = new AnalyticsUtils(this);
      utils.initialize();
      this.helper = utils;
      ExecutorParams executorParams = new ExecutorParams(config, this);
      // AppExecutor and EventBuffer are created without any initialize call, so getEventBuffer can
      // only check that the buffer is non-null.
      this.appExecutor = new AppExecutor(executorParams);
      this.eventBuffer = new EventBuffer(this);
      ScreenTracker screenTracker = new ScreenTracker(this);
      screenTracker.initialize2();
      this.dispatcher = screenTracker;
      MeasurementManager lifecycle = new MeasurementManager(this);
      lifecycle.initialize2();
      this.lifecycleManager = lifecycle;
      MeasurementService service = new MeasurementService(this);
      service.initialize2();
      this.diagnostics = service;
      HttpClientHolder httpClient = new HttpClientHolder(this);
      httpClient.initialize();
      this.networkManager = httpClient;
      TaskExecutor taskExecutor = new TaskExecutor(this);
      taskExecutor.initialize();
      this.executor = taskExecutor;
      InitParams startParams = config.settings;
      if (startParams == null || startParams.timestamp == 0L) {
         registerCallbacks = 1;
      }
      LogOutput output;
      String message;
      // Lifecycle callbacks need an Application. With any other application context, registration
      // is skipped and only a warning is logged.
      if (this.context.getApplicationContext() instanceof Application) {
         MeasurementManager lifecycleOwner = this.getLifecycle();
         if (lifecycleOwner.module.context.getApplicationContext() instanceof Application) {
            Application application = (Application) lifecycleOwner.module.context.getApplicationContext();
            // The tracker is created once and kept on the lifecycle manager, so a later call
            // reuses the same callback object.
            if (lifecycleOwner.lifecycleCallbacks == null) {
               lifecycleOwner.lifecycleCallbacks = new ActivityLifecycleTracker(lifecycleOwner, null);
            }
            if (registerCallbacks != 0) {
               // Unregister first so the callback is never registered twice.
               application.unregisterActivityLifecycleCallbacks(lifecycleOwner.lifecycleCallbacks);
               application.registerActivityLifecycleCallbacks(lifecycleOwner.lifecycleCallbacks);
               output = lifecycleOwner.module.getLogger().getVerboseLogger();
               message = "Registered activity lifecycle callback";
               output.log(message);
            }
         }
      } else {
         output = this.getLogger().getWarnLogger();
         message = "Application context is not an Application";
         output.log(message);
      }
      // Posted last, so every component built above exists when the task runs. Until it runs,
      // appConfig, remoteConfigManager, uploadManager and deepLinkManager are null, and their
      // getters throw "Component not created".
      this.executor.post(new InitializeTask(this, config));
   }

   /**
    * requireInitialized and requireComponent perform the same null and isInitialized checks on two
    * different component base types. requireCreated below only checks for null.
    */
   public static final void requireInitialized(DeferredInitializer component) {
      if (component == null) {
         throw new IllegalStateException("Component not created");
      }
      if (!component.isInitialized()) {
         throw new IllegalStateException("Component not initialized: ".concat(String.valueOf(component.getClass())));
      }
   }

   public static final void requireCreated(DelegatingHost component) {
      if (component == null) {
         throw new IllegalStateException("Component not created");
      }
   }

   public static final void requireComponent(InitializableComponent2 component) {
      if (component == null) {
         throw new IllegalStateException("Component not created");
      }
      if (!component.isInitialized()) {
         throw new IllegalStateException("Component not initialized: ".concat(String.valueOf(component.getClass())));
      }
   }

   public static final void unexpectedClientCall() {
      throw new IllegalStateException("Unexpected call on client side");
   }

   public static MeasurementManager2 getInstance(Context context, InitParams params, Long startTime) {
      // A package name override and a source tag are kept only as a pair. Example: an override
      // with a null tag rebuilds the params with both set to null and the last Boolean argument
      // also null, while the other fields are kept.
      if (params != null && (params.packageNameOverride == null || params.sourceTag == null)) {
         params = new InitParams(params.appId, params.timestamp, params.firebaseAppId, params.measurementId, (String)null, (String)null, params.extras, (Boolean)null);
      }

      Preconditions.checkNotNullRef(context);
      Preconditions.checkNotNullRef(context.getApplicationContext());
      // Double-checked locking: the second null check inside the lock stops two racing callers
      // from each building a manager.
      if (instance == null) {
         synchronized(MeasurementManager2.class) {
            if (instance == null) {
               InstanceConfig config = new InstanceConfig(context, params, startTime);
               instance = new MeasurementManager2(config);
            }
         }
      } else if (params != null && params.extras != null && params.extras.containsKey("dataCollectionDefaultEnabled")) {
         Preconditions.checkNotNullRef(instance);
         // On an existing instance, only this extra is applied and all other params are ignored.
         // Bundle.getBoolean returns false when the value is not a boolean.
         instance.dataCollectionDefault = params.extras.getBoolean("dataCollectionDefaultEnabled");
      }

      Preconditions.checkNotNullRef(instance);
      return instance;
   }

   /**
    * Must run on the executor thread. Setting initialized only at the very end means
    * isUploadAllowed keeps throwing until every step here has succeeded.
    */
   public static void initialize(MeasurementManager2 manager, InstanceConfig config) {
      manager.getExecutor().assertOnExecutor();
      manager.settingsManager.getOrigin();
      EventTracker tracker = new EventTracker(manager);
      tracker.initialize();
      manager.deepLinkManager = tracker;
      RequestBuilder requestBuilder = new RequestBuilder(manager, config.firstOpenTime);
      requestBuilder.initialize2();
      manager.appConfig = requestBuilder;
      RemoteConfigManager remoteConfig = new RemoteConfigManager(manager);
      remoteConfig.initialize2();
      manager.remoteConfigManager = remoteConfig;
      MeasurementServiceClient serviceClient = new MeasurementServiceClient(manager);
      serviceClient.initialize2();
      manager.uploadManager = serviceClient;
      manager.helper.checkInitialized();
      manager.storage.checkInitialized();
      manager.appConfig.validateConfig();
      LogOutput infoLog = manager.getLogger().getInfoLogger();
      manager.settingsManager.getClientVersion();
      infoLog.log("App measurement initialized, version", 73000L);
      manager.getLogger().getInfoLogger().log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
      String debugAppId = requestBuilder.getDebugAppId();
      // The faster-debug hint is only logged when gmpAppId is empty. Which message is shown
      // depends on whether the helper matches the debug app id.
      if (TextUtils.isEmpty(manager.gmpAppId)) {
         if (manager.getHelper().isSameAppInstanceId(debugAppId)) {
            manager.getLogger().getInfoLogger()
               .log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
         } else {
            manager.getLogger().getInfoLogger()
               .log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(String.valueOf(debugAppId)));
         }
      }

      manager.getLogger().getDebugLogger().log("Debug-level message logging enabled");
      // A count mismatch does not stop startup: it is logged and initialized is still set.
      if (manager.expectedComponents != manager.componentCounter.get()) {
         manager.getLogger().getErrorLogger().log("Not all components initialized", manager.expectedComponents, manager.componentCounter.get());
      }

      manager.initialized = true;
   }

   @Override
   public final Clock getClock() {
      return this.clock;
   }

   @Override
   public final Context getContext() {
      return this.context;
   }

   public final String getGmpAppId() {
      return this.gmpAppId;
   }

   public final String getAppInstanceId() {
      return this.appInstanceId;
   }

   public final String getFirebaseInstanceId() {
      return this.firebaseInstanceId;
   }

   public final String getAppVersion() {
      return this.appVersion;
   }

   public final boolean isAnalyticsEnabled() {
      return this.analyticsEnabled;
   }

   public final void incrementComponentCount() {
      this.componentCounter.incrementAndGet();
   }

   public final boolean isMeasurementActive() {
      this.getExecutor().assertOnExecutor();
      return this.measurementActive;
   }

   public final void incrementInitCount() {
      ++this.expectedComponents;
   }

   /**
    * Example: uploadAllowed is false, lastCheckTime is 5000 and elapsedRealtime is 5800. The
    * difference of 800 is at most 1000, so the cached false is returned; at 6100 it is recomputed.
    * Once the result is true it is never recomputed, because the time clause only applies while it
    * is false.
    */
   public final boolean isUploadAllowed() {
      if (!this.initialized) {
         throw new IllegalStateException("AppMeasurement is not initialized");
      } else {
         this.getExecutor().assertOnExecutor();
         // Re-evaluated at most once per second while uploads are not allowed.
         if (this.uploadAllowed == null
            || this.lastCheckTime == 0L
            || !this.uploadAllowed && Math.abs(this.clock.elapsedRealtime() - this.lastCheckTime) > 1000L) {
            this.lastCheckTime = this.clock.elapsedRealtime();
            // Uploads are refused if either permission is missing. Outside restricted mode and
            // lite measurement, they are also refused when the measurement receiver or service is
            // disabled.
            if (!this.getHelper().isPermissionGranted("android.permission.INTERNET")
               || !this.getHelper().isPermissionGranted("android.permission.ACCESS_NETWORK_STATE")
               || !AppMode.isRestricted(this.context) && !this.settingsManager.isLiteMeasurement()
                  && (!AnalyticsUtils.isMeasurementReceiverEnabled(this.context) || !AnalyticsUtils.isServiceEnabledForSdk(this.context, false))) {
               this.uploadAllowed = false;
            } else {
               // The result is false only when the app id check fails and the second app id is
               // empty. Example: an invalid gmp id with a non-empty second id still gives true.
               this.uploadAllowed = !this.getHelper().isAppIdValid(this.getAppConfig().getGmpAppId(), this.getAppConfig().getAdmobAppId())
                     && TextUtils.isEmpty(this.getAppConfig().getAdmobAppId())
                  ? false
                  : true;
            }
         }

         return this.uploadAllowed;
      }
   }

   public final boolean isDataCollectionEnabled() {
      return this.dataCollectionDefault != null && this.dataCollectionDefault;
   }

   public final RequestBuilder getAppConfig() {
      requireComponent(this.appConfig);
      return this.appConfig;
   }

   public final String getAppInstanceIdValue() {
      return this.appInstanceId;
   }

   /**
    * Only state code 0 counts as enabled. Every other code from getCollectionState means disabled.
    */
   public final boolean isCollectionEnabled() {
      return this.getCollectionState() == 0;
   }

   public final AppExecutor getAppExecutor() {
      return this.appExecutor;
   }

   public final MeasurementConfig getSettings() {
      return this.settingsManager;
   }

   @Override
   public final AnalyticsLogger getLogger() {
      requireInitialized(this.logger);
      return this.logger;
   }

   /**
    * Unlike getLogger, this returns null instead of throwing, so callers must handle a missing or
    * uninitialized logger.
    */
   public final AnalyticsLogger getLoggerIfReady() {
      return this.logger != null && this.logger.isInitialized() ? this.logger : null;
   }

   @Override
   public final TaskExecutor getExecutor() {
      requireInitialized(this.executor);
      return this.executor;
   }

   public final MeasurementService getDiagnostics() {
      requireComponent(this.diagnostics);
      return this.diagnostics;
   }

   public final RemoteConfigManager getRemoteConfigManager() {
      requireComponent(this.remoteConfigManager);
      return this.remoteConfigManager;
   }

   public final EventBuffer getEventBuffer() {
      EventBuffer eventBuffer = this.eventBuffer;
      if (eventBuffer == null) {
         throw new IllegalStateException("Component not created");
      }
      return eventBuffer;
   }

   public final ScreenTracker getScheduler() {
      requireComponent(this.dispatcher);
      return this.dispatcher;
   }

   public final boolean isGmpAppIdEmpty() {
      return TextUtils.isEmpty(this.gmpAppId);
   }

   public final MeasurementServiceClient getUploadManager() {
      requireComponent(this.uploadManager);
      return this.uploadManager;
   }

   /**
    * The helper and storage are only null-checked, not checked for initialization, unlike the
    * other component getters.
    */
   public final AnalyticsUtils getHelper() {
      requireCreated(this.helper);
      return this.helper;
   }

   public final MeasurementPreferences getStorage() {
      requireCreated(this.storage);
      return this.storage;
   }

   @Override
   public final MainThreadChecker getContextHolder() {
      return this.contextHolder;
   }

   public final void setDataCollectionDefault(boolean enabled) {
      this.dataCollectionDefault = enabled;
   }

   /**
    * The first matching rule wins: deactivated setting 1, deactivated override 2, inactive 8,
    * stored preference 0 or 3, manifest flag 0 or 4, extras override 0 or 5, then the data
    * collection default 0 or 7. Example: nothing stored, no manifest flag, no override and the
    * default false gives 7. If nothing is set at all, the result is 0.
    */
   public final int getCollectionState() {
      this.getExecutor().assertOnExecutor();
      if (this.settingsManager.isCollectionDeactivated()) {
         return 1;
      } else if (this.measurementDeactivatedOverride != null && this.measurementDeactivatedOverride) {
         return 2;
      } else {
         // The executor assertion repeats here because measurementActive is read next, matching
         // isMeasurementActive.
         this.getExecutor().assertOnExecutor();
         if (!this.measurementActive) {
            return 8;
         } else {
            // The persisted preference takes priority over the manifest metadata and the init
            // extras below.
            Boolean enabled = this.getStorage().getMeasurementEnabled();
            if (enabled != null) {
               return enabled ? 0 : 3;
            } else {
               MeasurementConfig settings = this.settingsManager;
               MainThreadChecker bridge = settings.module.contextHolder;
               Boolean manifestEnabled = settings.readMetadataBoolean("firebase_analytics_collection_enabled");
               if (manifestEnabled != null) {
                  return manifestEnabled ? 0 : 4;
               } else if (this.measurementEnabledOverride != null) {
                  return this.measurementEnabledOverride ? 0 : 5;
               } else {
                  return this.dataCollectionDefault != null ? (this.dataCollectionDefault ? 0 : 7) : 0;
               }
            }
         }
      }
   }

   /**
    * Must run on the executor thread. This first chooses and applies consent, then persists the
    * first-open time. It then either logs why uploads are impossible, or reconciles the stored app
    * ids and starts the upload machinery.
    */
   public final void applyConsentAndStart(InitParams params) {
      this.getExecutor().assertOnExecutor();
      ConsentSettings consentSettings = this.getStorage().getConsentSettings();
      MeasurementPreferences consentPrefs = this.getStorage();
      MeasurementManager2 consentPrefsOwner = consentPrefs.module;
      consentPrefs.assertOnExecutor();
      SharedPreferences preferences = consentPrefs.getPreferences();
      int consentSource = 100;
      // 100 is the value read back when no consent source has been stored.
      int storedSource = preferences.getInt("consent_source", 100);
      MeasurementConfig adSettings = this.settingsManager;
      MeasurementManager2 adSettingsOwner = adSettings.module;
      Boolean adStorage = adSettings.readMetadataBoolean("google_analytics_default_allow_ad_storage");
      MeasurementConfig analyticsSettings = this.settingsManager;
      MeasurementManager2 analyticsSettingsOwner = analyticsSettings.module;
      Boolean analyticsStorage = analyticsSettings.readMetadataBoolean("google_analytics_default_allow_analytics_storage");
      ConsentSettings newSettings;
      // Manifest defaults are used only when at least one of them is present and the storage
      // accepts source -10. Otherwise the stored source and the init extras decide.
      if (adStorage == null && analyticsStorage == null || !this.getStorage().isConsentSourceAllowed(-10)) {
         if (!TextUtils.isEmpty(this.getAppConfig().getGmpAppId())
            && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 30 || storedSource == 30 || storedSource == 40)) {
            // Consent is reset to DEFAULT with source -10. newSettings is null, so the local
            // consentSettings keeps the value read at the start for applyConsentStorage.
            this.getLifecycle().setConsentSettings(ConsentSettings.DEFAULT, -10, this.sessionStartTime);
            newSettings = null;
         } else if (TextUtils.isEmpty(this.getAppConfig().getGmpAppId())
            && params != null
            && params.extras != null
            && this.getStorage().isConsentSourceAllowed(30)) {
            // Extras consent is only applied, with source 30, when it differs from DEFAULT. An
            // all-default bundle changes nothing.
            newSettings = ConsentSettings.fromBundle(params.extras);
            if (!newSettings.equals(ConsentSettings.DEFAULT)) {
               consentSource = 30;
            } else {
               newSettings = null;
            }
         } else {
            newSettings = null;
         }
      } else {
         // Either value may still be null here when only one manifest key is present.
         newSettings = new ConsentSettings(adStorage, analyticsStorage);
         consentSource = -10;
      }

      if (newSettings != null) {
         this.getLifecycle().setConsentSettings(newSettings, consentSource, this.sessionStartTime);
         consentSettings = newSettings;
      }

      this.getLifecycle().applyConsentStorage(consentSettings);
      // A stored value of 0 means that no first-open time was persisted yet, so it is written only
      // once, with the session start time.
      if (this.getStorage().firstOpenTime.getValue() == 0L) {
         this.getLogger().getVerboseLogger().log("Persisting first open", this.sessionStartTime);
         this.getStorage().firstOpenTime.setValue(this.sessionStartTime);
      }

      this.getLifecycle().eventDispatcher.flush();
      // When uploads are refused, the reasons are logged only if collection is enabled. The checks
      // mirror the conditions in isUploadAllowed, one log per failed requirement.
      if (!this.isUploadAllowed()) {
         if (this.isCollectionEnabled()) {
            if (!this.getHelper().isPermissionGranted("android.permission.INTERNET")) {
               this.getLogger().getErrorLogger().log("App is missing INTERNET permission");
            }

            if (!this.getHelper().isPermissionGranted("android.permission.ACCESS_NETWORK_STATE")) {
               this.getLogger().getErrorLogger().log("App is missing ACCESS_NETWORK_STATE permission");
            }

            if (!AppMode.isRestricted(this.context) && !this.settingsManager.isLiteMeasurement()) {
               if (!AnalyticsUtils.isMeasurementReceiverEnabled(this.context)) {
                  this.getLogger().getErrorLogger().log("AppMeasurementReceiver not registered/enabled");
               }

               if (!AnalyticsUtils.isServiceEnabledForSdk(this.context, false)) {
                  this.getLogger().getErrorLogger().log("AppMeasurementService not registered/enabled");
               }
            }

            this.getLogger().getErrorLogger().log("Uploading is not possible. App measurement disabled");
         }
      } else {
         // When either app id is set, the ids are compared with the stored ones and then
         // overwritten with the current ids, whether or not they changed.
         if (!TextUtils.isEmpty(this.getAppConfig().getGmpAppId()) || !TextUtils.isEmpty(this.getAppConfig().getAdmobAppId())) {
            AnalyticsUtils utils = this.getHelper();
            String currentGmpAppId = this.getAppConfig().getGmpAppId();
            MeasurementPreferences gmpPrefs = this.getStorage();
            gmpPrefs.assertOnExecutor();
            String storedGmpAppId = gmpPrefs.getPreferences().getString("gmp_app_id", null);
            String currentAdmobAppId = this.getAppConfig().getAdmobAppId();
            MeasurementPreferences admobPrefs = this.getStorage();
            admobPrefs.assertOnExecutor();
            if (utils.isDifferent(currentGmpAppId, storedGmpAppId, currentAdmobAppId, admobPrefs.getPreferences().getString("admob_app_id", null))) {
               this.getLogger().getInfoLogger().log("Rechecking which service to use due to a GMP App Id change");
               MeasurementPreferences resetPrefs = this.getStorage();
               resetPrefs.assertOnExecutor();
               // measurementEnabled is read before the preferences are cleared and written back
               // afterwards, so the user's choice survives the reset. Everything else in the
               // preferences is lost.
               Boolean measurementEnabled = resetPrefs.getMeasurementEnabled();
               SharedPreferences.Editor clearEditor = resetPrefs.getPreferences().edit();
               clearEditor.clear();
               clearEditor.apply();
               if (measurementEnabled != null) {
                  resetPrefs.setMeasurementEnabled(measurementEnabled);
               }

               this.getRemoteConfigManager().reset();
               // After an app id change, the service connection is dropped and bound again, the
               // first-open time restarts at this session, and the app instance id is cleared.
               this.uploadManager.disconnect();
               this.uploadManager.bindToService();
               this.getStorage().firstOpenTime.setValue(this.sessionStartTime);
               this.getStorage().appInstanceId.setValue(null);
            }

            MeasurementPreferences gmpStore = this.getStorage();
            String gmpAppIdToStore = this.getAppConfig().getGmpAppId();
            gmpStore.assertOnExecutor();
            SharedPreferences.Editor gmpEditor = gmpStore.getPreferences().edit();
            gmpEditor.putString("gmp_app_id", gmpAppIdToStore);
            gmpEditor.apply();
            MeasurementPreferences admobStore = this.getStorage();
            String admobAppIdToStore = this.getAppConfig().getAdmobAppId();
            admobStore.assertOnExecutor();
            SharedPreferences.Editor admobEditor = admobStore.getPreferences().edit();
            admobEditor.putString("admob_app_id", admobAppIdToStore);
            admobEditor.apply();
         }

         // Without analytics storage consent, the stored app instance id is cleared before it is
         // handed to the lifecycle manager.
         if (!this.getStorage().getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
            this.getStorage().appInstanceId.setValue(null);
         }

         this.getLifecycle().setAppInstanceId(this.getStorage().appInstanceId.getValue());
         LazyFlagGate.initializeAndCheck();
         // When the flag is on, this probes the class loader for the remote config class. Only if
         // that class is absent are stored feature rollouts cleared, with a warning.
         if (this.settingsManager.readBooleanFlag(null, ConfigKeys.REMOTE_CONFIG_ENABLED)) {
            DelegatingHost utilsHost = this.getHelper();

            try {
               utilsHost.module.context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
            } catch (ClassNotFoundException notFound) {
               if (!TextUtils.isEmpty(this.getStorage().firebaseFeatureRollouts.getValue())) {
                  this.getLogger().getWarnLogger().log("Remote config removed with active feature rollouts");
                  this.getStorage().firebaseFeatureRollouts.setValue(null);
               }
            }
         }

         if (!TextUtils.isEmpty(this.getAppConfig().getGmpAppId()) || !TextUtils.isEmpty(this.getAppConfig().getAdmobAppId())) {
            boolean collectionEnabled = this.isCollectionEnabled();
            // The deferred collection setting is written only once: only when none is stored and
            // collection is not deactivated. It stores the inverse of the current enabled state.
            if (!this.getStorage().hasDeferredCollectionSetting() && !this.settingsManager.isCollectionDeactivated()) {
               this.getStorage().setDeferredAnalyticsCollection(!collectionEnabled);
            }

            if (collectionEnabled) {
               this.getLifecycle().handleAppFirstOpen();
            }

            this.getDiagnostics().uploadScheduler.start();
            // A fresh AtomicReference is passed in, and its result is not read here.
            this.getUploadManager().getAppInstanceId(new AtomicReference<>());
            this.getUploadManager().setDefaultEventParameters(this.getStorage().defaultEventParameters.getValue());
         }
      }

      // This runs on every path through the method, including when uploads are not allowed.
      this.getStorage().allowRemoteDynamite.setValue(true);
   }

   public final void setMeasurementActive(boolean active) {
      this.getExecutor().assertOnExecutor();
      this.measurementActive = active;
   }

   /**
    * Accepts status 200, 204 and 304. Any other status logs a warning and returns. With an
    * accepted status but a non-null error, the warning at the end is logged.
    */
   public final void onDeferredDeepLinkResponse(String url, int status, Throwable error, byte[] body, Map headers) {
      if (status != 200 && status != 204) {
         if (status != 304) {
            this.getLogger().getWarnLogger().log("Network Request for Deferred Deep Link failed. response, exception", status, error);
            return;
         }
         status = 304;
      }

      if (error == null) {
         // Retrieval is marked complete as soon as there is no error, even when the body is empty,
         // fails to parse, or is rejected below.
         this.getStorage().deepLinkRetrievalComplete.setValue(true);
         if (body != null && body.length != 0) {
            // new String(byte[]) decodes with the platform default charset.
            String response = new String(body);

            try {
               JSONObject json = new JSONObject(response);
               // Missing keys fall back to an empty string and 0.0, so a body without deeplink
               // ends at the empty-link debug log.
               String deepLink = json.optString("deeplink", "");
               String gclid = json.optString("gclid", "");
               double timestamp = json.optDouble("timestamp", 0.0D);
               if (TextUtils.isEmpty(deepLink)) {
                  this.getLogger().getDebugLogger().log("Deferred Deep Link is empty.");
                  return;
               }

               DelegatingHost linkHost = this.getHelper();
               MeasurementManager2 linkHostOwner = linkHost.module;
               if (!TextUtils.isEmpty(deepLink)) {
                  // The link is accepted only if at least one activity resolves a VIEW intent for
                  // it. Otherwise the validation-failed warning is logged.
                  List<ResolveInfo> activities = linkHost.module.context.getPackageManager()
                     .queryIntentActivities(new Intent("android.intent.action.VIEW", Uri.parse(deepLink)), 0);
                  if (activities != null && !activities.isEmpty()) {
                     Bundle eventParams = new Bundle();
                     eventParams.putString("gclid", gclid);
                     eventParams.putString("_cis", "ddp");
                     // The campaign event is logged before the link is persisted, so it is
                     // recorded even if the write below fails.
                     this.lifecycleManager.logEventNow("auto", "_cmp", eventParams);
                     DelegatingHost persistHost = this.getHelper();
                     if (!TextUtils.isEmpty(deepLink)) {
                        boolean committed;
                        try {
                           SharedPreferences.Editor editor = persistHost.module.context
                              .getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit();
                           editor.putString("deeplink", deepLink);
                           // The double is stored as its raw bits in a long, so a reader must use
                           // Double.longBitsToDouble to get the timestamp back.
                           editor.putLong("timestamp", Double.doubleToRawLongBits(timestamp));
                           // commit writes synchronously and reports success, and the broadcast is
                           // sent only when it returns true.
                           committed = editor.commit();
                        } catch (RuntimeException persistError) {
                           persistHost.module.getLogger().getErrorLogger().log("Failed to persist Deferred Deep Link. exception", persistError);
                           return;
                        }

                        if (committed) {
                           Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                           persistHost.module.context.sendBroadcast(intent);
                        }
                     }
                     return;
                  }
               }

               this.getLogger().getWarnLogger().log("Deferred Deep Link validation failed. gclid, deep link", gclid, deepLink);
               return;
            } catch (JSONException parseError) {
               this.getLogger().getErrorLogger().log("Failed to parse the Deferred Deep Link response. exception", parseError);
               return;
            }
         }

         this.getLogger().getDebugLogger().log("Deferred Deep Link response empty.");
         return;
      }

      this.getLogger().getWarnLogger().log("Network Request for Deferred Deep Link failed. response, exception", status, error);
   }

   public final MeasurementManager getLifecycle() {
      requireComponent(this.lifecycleManager);
      return this.lifecycleManager;
   }

   public final HttpClientHolder getNetworkManager() {
      requireInitialized(this.networkManager);
      return this.networkManager;
   }

   public final TaskExecutor getExecutorInternal() {
      return this.executor;
   }

   public final EventTracker getDeepLinkManager() {
      requireInitialized(this.deepLinkManager);
      return this.deepLinkManager;
   }

   /**
    * Must run on the executor thread with the network manager initialized. It sends nothing when
    * ADID collection is off, when the pair's second element is true, or when the first is empty.
    */
   public final void fetchDeferredDeepLink() {
      this.getExecutor().assertOnExecutor();
      requireInitialized(this.getNetworkManager());
      String debugAppId = this.getAppConfig().getDebugAppId();
      Pair advertisingId = this.getStorage().fetchAdvertisingId(debugAppId);
      if (!this.settingsManager.isAdidCollectionEnabled() || (Boolean)advertisingId.second || TextUtils.isEmpty((CharSequence)advertisingId.first)) {
         this.getLogger().getDebugLogger().log("ADID unavailable to retrieve Deferred Deep Link. Skipping");
      } else {
         HttpClientHolder httpClient = this.getNetworkManager();
         httpClient.ensureReady();
         ConnectivityManager connectivity = (ConnectivityManager)httpClient.module.context.getSystemService("connectivity");
         NetworkInfo networkInfo = null;
         if (connectivity != null) {
            try {
               // A SecurityException leaves networkInfo null, which leads to the
               // network-unavailable skip below.
               networkInfo = connectivity.getActiveNetworkInfo();
            } catch (SecurityException denied) {
               // Without permission the network counts as unavailable.
            }
         }

         if (networkInfo == null || !networkInfo.isConnected()) {
            this.getLogger().getWarnLogger().log("Network is not available for Deferred Deep Link request. Skipping");
         } else {
            AnalyticsUtils utils = this.getHelper();
            this.getAppConfig().module.settingsManager.getClientVersion();
            // The stored attempt count is passed minus one. Example: a stored 3 is passed as 2.
            URL requestUrl = utils.buildDeferredDeepLinkUrl(73000L, debugAppId, (String)advertisingId.first, this.getStorage().deepLinkRetrievalAttempts.getValue() + -1L);
            // A null URL from the helper ends the request with no log.
            if (requestUrl != null) {
               HttpClientHolder uploadClient = this.getNetworkManager();
               UploadResultHandler resultHandler = new UploadResultHandler(this);
               uploadClient.assertOnExecutor();
               uploadClient.ensureReady();
               Preconditions.checkNotNullRef(requestUrl);
               Preconditions.checkNotNullRef(resultHandler);
               // The request runs on the manager's executor. Its outcome is passed to the
               // UploadResultHandler built for this manager.
               uploadClient.module.getExecutor().submit(new HttpUploadTask(uploadClient, debugAppId, requestUrl, null, null, resultHandler, null));
            }
         }
      }
   }

   public final EventNameFormatter getServiceBinder() {
      return this.eventNameFormatter;
   }

   public final boolean isAnalyticsEnabledFlag() {
      return this.analyticsEnabled;
   }
}
