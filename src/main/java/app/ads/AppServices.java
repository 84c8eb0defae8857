/*
 * Declares the full set of ad services as abstract getters and keeps one process-wide instance.
 * initialize is synchronized and builds that instance once. It sets up feature flags and version
 * info, builds the services through AppServicesBuilder, starts the ServiceLocator components and,
 * when flags allow, an uploader, and only then stores the instance. getInstance and submitRequest
 * are thin entry points onto initialize and sendRequest.
 */
package app.ads;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import ads.ServiceLocator;
import ads.client.AdServiceRegistry;
import ads.core.AdDebugLogUpdater;
import app.ads.ConfigBuilder4;
import ads.internal.NetworkCache;
import app.ads.RequestBuilder6;

public abstract class AppServices implements AdsSession {
  /**
   * Written only at the end of initialize, under the class lock.
   */
  public static AppServices instance;

  public abstract AdapterRegistry getAdRegistry();

  public abstract ListeningExecutorService getListeningExecutor();

  public abstract Scheduler getScheduler();

  public abstract RequestFactory getRequestFactory();

  public abstract CacheManager getCacheManager();

  public abstract TaskRunner getTaskRunner();

  public abstract Executor getExecutor();

  public abstract NetworkCache getNetworkCache();

  public abstract ScheduledExecutorService getScheduledExecutor();

  public abstract AdCache getAdCache();

  public abstract AdHandler getAdHandler();

  public abstract RequestBuilder getAdRequestBuilder();

  public abstract RequestBuilder5 getSecondaryRequestBuilder();

  public abstract RequestQueue getRequestQueue();

  public abstract ConfigBuilder4 getConfigBuilder();

  public abstract MobileAdsManager getMobileAdsManager();

  public abstract RequestBuilder2 getAdLoaderBuilder();

  public abstract AdLoaderBuilder getSessionManager();

  public abstract RequestBuilder6 getFormatBuilder();

  public abstract TokenProvider getTokenProvider();

  public abstract ExecutorFactory getExecutorFactory();

  public abstract AdSettingsProvider getAdSettingsProvider();

  public abstract Initializer getWiringLocator();

  public abstract SignalStore getSignalStore();

  public abstract CuiMonitor getCuiMonitor();

  /**
   * Initializes and returns an instance of AppServices.
   *
   * <p>Returns the existing instance if one has already been initialized.
   */
  public static synchronized AppServices initialize(
      Context context, RequestInfo fetchInfo, int buildNumber, boolean isProduction, int modifier, BaseEmptyHolder fallbackConfigProviderInstance) {
    // Once set, later calls get the same object and their arguments are ignored.
    if (instance != null) {
      return instance;
    }

    // Init FeatureFlags3.
    FeatureFlags3.initialize(context);

    AdSdkInfoHolder adPackage = AdSdkInfoHolder.getInstance(context);
    VersionInfo adVersion =
        adPackage.getVersionInfo(
            221310000,
            false,
            modifier);
    adPackage.setAdapterCreator(fetchInfo);
    AppServicesBuilder builder = new AppServicesBuilder(null);
    ContextHolderBuilder tiBuilder = new ContextHolderBuilder();
    tiBuilder.setAdRequest(adVersion);
    tiBuilder.setContext(context);
    builder.setContextInfo(new ContextInfo(tiBuilder, null));
    builder.setRequestFactory(new RequestFactoryHolder(fallbackConfigProviderInstance));
    AppServices appServices = builder.build();
    // Init Thread pool.
    ServiceLocator.getThreadPool().initialize(context, adVersion);
    // Init EventBus.
    ServiceLocator.getEventBus().register(context);
    // Init AdViewUtils.
    ServiceLocator.getViewUtils().init(context);
    ServiceLocator.getViewUtils().start(context);
    AdDebugLogUpdater.updateEnablement(context);
    ServiceLocator.getLogger().init(context);
    ServiceLocator.getUrlBuilder().init(context);
    ProcessInitializer.start(context);

    // The uploader starts only when the enable flag is set and the kill switch is not; both are
    // read from the registry after FeatureFlags3 was initialized above.
    if ((boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.clearcutEnabled) && !(boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.clearcutKillSwitch)) {
      ClearcutLoggerHolder clearcutLogger = new ClearcutLoggerHolder(context);
      ClearcutLoggerAdapter clearcutLoggerWrapper =
          new ClearcutLoggerAdapter(clearcutLogger);
      PingDatabaseHelper store = new PingDatabaseHelper(context);
      DatabaseTask dbTask =
          new DatabaseTask(store, appServices.getListeningExecutor());
      ServiceLocator.getViewUtils();
      // Each initialization makes a new random session id for the uploader.
      String sessionId = UUID.randomUUID().toString();
      TokenProvider tokenProvider = appServices.getTokenProvider();
      // The uploader is started with the timeout from the thread pool's config, and no reference
      // to it is kept here.
      new ClearcutUploader(
              context,
              adVersion,
              clearcutLoggerWrapper,
              dbTask,
              sessionId,
              tokenProvider)
          .start(ServiceLocator.getThreadPool().getConfig().getTimeout());
    }

    // Stored last, so if any step above throws, instance stays null and the next call repeats the
    // whole setup.
    instance = appServices;
    return appServices;
  }

  /**
   * Passes the given buildNumber as the modifier, fixed values for the other arguments, and a new
   * FallbackConfig.
   */
  public static AppServices getInstance(Context context, RequestInfo fetchInfo, int buildNumber) {
    return initialize(
        context,
        fetchInfo,
        221310000,
        false,
        buildNumber,
        new FallbackConfig());
  }

  /** Sends an ad request with an associated request information. */
  public abstract PendingAd sendRequest(AdRequestInfo adRequestInfo);

  @Override
  public final PendingAd submitRequest(PackageRequest request, int adId) {
    // Wraps the request and id into an AdRequestInfo for sendRequest.
    return sendRequest(new AdRequestInfo(request, adId));
  }
}
