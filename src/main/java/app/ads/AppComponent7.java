/*
 * Builds, in one constructor, a graph of Provider2 objects from a context, a factory holder, an
 * analytics module and two holder objects, with each provider built from ones assigned on earlier
 * lines. Most nodes are wrapped through DoubleCheck.provider, one through CachingProvider.wrap,
 * and the rest are stored as created. Static accessors hand the stored providers to code that
 * holds a component, without resolving them. The overriding instance methods either cast one
 * provider's get() result to the type AppServices asks for, or return a new builder that receives
 * the component through self. All fields are final and set once here, so the wiring cannot change
 * after construction.
 */
package app.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AppComponent7 extends AppServices {
  /**
   * The field initializer runs before the constructor body, so self already holds this when the
   * builder methods below pass it on as their first argument.
   */
  public final AppComponent7 self = this;
  /**
   * The only field kept as a raw value rather than a provider; several factories below take it
   * directly, and getAppContext returns it.
   */
  public final ContextInfo appContext;
  /**
   * Each Provider2 field holds a provider, not a built object; a value exists only once get() is
   * called, as the overriding methods at the end of the class do.
   */
  public final Provider2 contextProvider;
  public final Provider2 clientProvider;
  public final Provider2 executorProvider;
  public final Provider2 schedulerProvider;
  public final Provider2 httpProvider;
  public final Provider2 appProvider;
  public final Provider2 ioProvider;
  public final Provider2 repositoryProvider;
  public final Provider2 sessionProvider;
  public final Provider2 cacheProvider;
  public final Provider2 timerProvider;
  public final Provider2 scheduledExecutorProvider;
  public final Provider2 requestProvider;
  public final Provider2 mainExecutorProvider;
  public final Provider2 clockProvider;
  public final Provider2 settingsProvider;
  public final Provider2 storageProvider;
  public final Provider2 sharedStateProvider;
  public final Provider2 parserProvider;
  public final Provider2 loggerProvider;
  public final Provider2 threadProvider;
  public final Provider2 networkProvider;
  public final Provider2 dispatcherProvider;
  public final Provider2 taskProvider;
  public final Provider2 syncProvider;
  public final Provider2 downloadProvider;
  public final Provider2 uploadProvider;
  public final Provider2 pipelineProvider;
  public final Provider2 registryProvider;
  public final Provider2 authProvider;
  public final Provider2 notificationProvider;
  public final Provider2 alarmProvider;
  public final Provider2 sessionStoreProvider;
  public final Provider2 userProvider;
  public final Provider2 fileProvider;
  public final Provider2 imageProvider;
  public final Provider2 audioProvider;
  public final Provider2 videoProvider;
  public final Provider2 urlProvider;
  public final Provider2 eventProvider;
  public final Provider2 lifecycleProvider;
  public final Provider2 prefsProvider;
  public final Provider2 dbProvider;
  public final Provider2 mediaProvider;
  public final Provider2 cryptoProvider;
  public final Provider2 metricsProvider;
  public final Provider2 routerProvider;
  public final Provider2 subscriptionProvider;
  public final Provider2 socketProvider;
  public final Provider2 webSocketProvider;
  public final Provider2 rpcProvider;
  public final Provider2 tokenProvider;
  public final Provider2 hashProvider;
  public final Provider2 clipboardProvider;
  public final Provider2 compressionProvider;
  public final Provider2 archiveProvider;
  public final Provider2 exportProvider;
  public final Provider2 importProvider;
  public final Provider2 localeProvider;
  public final Provider2 themeProvider;
  public final Provider2 permissionProvider;
  public final Provider2 featureProvider;
  public final Provider2 miscProvider;
  public final Provider2 fileSystemProvider;
  public final Provider2 logProvider;
  public final Provider2 webViewProvider;
  public final Provider2 deviceProvider;
  public final Provider2 pushProvider;
  public final Provider2 stringsProvider;
  public final Provider2 analyticsProvider;
  public final Provider2 shareProvider;
  public final Provider2 connectivityProvider;
  public final Provider2 batteryProvider;
  public final Provider2 sensorProvider;
  public final Provider2 vibrationProvider;
  public final Provider2 wakeLockProvider;
  public final Provider2 gestureProvider;

  /**
   * Assignment order is a rule here: each factory reads fields assigned on earlier lines, and
   * because they are final, reading one through this before its assignment does not compile. A new
   * provider must go below everything it takes.
   */
  public AppComponent7(ContextInfo appContext, RequestFactoryHolder factoryHolder, AnalyticsModule analyticsModule,
                       ReservedHolderB reservedHolder, EmptyHolder2 emptyHolder, NoOpHolder noOpHolder) {
      this.appContext = appContext;
      this.contextProvider = new ContextProviderFactory(factoryHolder);
      // contextProvider and clientProvider exist only to feed the executorProvider line that
      // follows.
      this.clientProvider = DoubleCheck.provider(new StringSource(appContext));
      // Unlike most nodes, this one is wrapped with CachingProvider.wrap. It is shared by
      // schedulerProvider, taskProvider, cryptoProvider and rpcProvider, and executor() returns
      // it.
      this.executorProvider = CachingProvider.wrap(new ExecutorProviderFactory(this.contextProvider, this.clientProvider));
      // schedulerProvider itself stays unwrapped and is what scheduler() returns; the next line
      // wraps this same object into httpProvider, and only the wrapper reaches sessionProvider.
      this.schedulerProvider = new SessionFactory(ExecutorFactory.create(), this.executorProvider);
      this.httpProvider = DoubleCheck.provider(this.schedulerProvider);
      // appProvider and ioProvider are both built straight from appContext and travel together
      // into the repository, auth, user, video, event and analytics factories.
      this.appProvider = new ContextHolder(appContext);
      this.ioProvider = new SessionSupplier(appContext);
      this.repositoryProvider = new RepositoryFactory(this.appProvider, this.ioProvider);
      // sessionProvider and cacheProvider get the same repositoryProvider and each a
      // TimeSourceFactory.instance() result; both then meet in requestProvider.
      this.sessionProvider = DoubleCheck.provider(new SessionProviderFactory(this.httpProvider, TimeSourceFactory.instance(), this.repositoryProvider));
      this.cacheProvider = new CacheProviderFactory(TimeSourceFactory.instance(), this.repositoryProvider);
      this.timerProvider = DoubleCheck.provider(ViewProviderFactory.instance());
      // Built from timerProvider, so it must follow it. Besides requestProvider, it feeds the
      // notification, socket and connectivity providers and backs getScheduler and
      // getScheduledExecutor.
      this.scheduledExecutorProvider = DoubleCheck.provider(new SchedulerProvider(this.timerProvider));
      // Combines session, cache and scheduled-executor providers. Its result is returned by
      // getRequestManager, and the provider is also passed to the download, router and rpc
      // factories.
      this.requestProvider = DoubleCheck.provider(new SchedulerFactory(this.sessionProvider, this.cacheProvider, this.scheduledExecutorProvider));
      this.mainExecutorProvider = DoubleCheck.provider(MainExecutorFactory.instance());
      // The result of clockProvider is what getListeningExecutor casts and returns.
      this.clockProvider = DoubleCheck.provider(DefaultSessionSupplier.getInstance());
      // settingsProvider is also cast to timing.Clock in getScheduler, and feeds the
      // clipboard, export, theme, permission and connectivity providers.
      this.settingsProvider = DoubleCheck.provider(new ConfigSupplier(emptyHolder));
      // Built from reservedHolder and appProvider; it feeds parserProvider and eventProvider.
      this.storageProvider = new SignalSupplier(reservedHolder, this.appProvider);
      this.sharedStateProvider = DoubleCheck.provider(SharedStateFactory.instance());
      // Needs storageProvider and sharedStateProvider from the two lines above. Its own output
      // then feeds the logger, notification, event and log providers.
      this.parserProvider = DoubleCheck.provider(new ParserFactory(this.storageProvider, this.sharedStateProvider));
      this.loggerProvider = DoubleCheck.provider(new QualityProvider(appContext, this.parserProvider));
      // ExecutorFactory.create() is called again at each use in this constructor rather than
      // stored once in a field.
      this.threadProvider = DoubleCheck.provider(new ThreadProviderFactory(ExecutorFactory.create()));
      this.networkProvider = new NetworkProviderFactory(appContext);
      this.dispatcherProvider = DoubleCheck.provider(new DispatcherFactory(appContext));
      this.taskProvider = DoubleCheck.provider(new PlatformProviderFactory(ExecutorFactory.create(), this.executorProvider, this.repositoryProvider, TimeSourceFactory.instance()));
      // syncProvider and downloadProvider both take dispatcherProvider; sync pairs it with
      // taskProvider, download with requestProvider.
      this.syncProvider = DoubleCheck.provider(new PairProvider(this.dispatcherProvider, this.taskProvider));
      this.downloadProvider = DoubleCheck.provider(new DownloadProviderFactory(this.dispatcherProvider, this.requestProvider));
      // Depends on downloadProvider, which depends on requestProvider, so this line can't move
      // above either of them.
      this.uploadProvider = DoubleCheck.provider(new SignalSetSupplier(this.downloadProvider, ExecutorFactory.create()));
      // The set builder is a local that is discarded once build() runs. Every member has to be
      // added between this line and build(), and uploadProvider is the only one added.
      ComponentListBuilder builder = SetProviderFactory.newBuilder(0, 1);
      builder.addOptional(this.uploadProvider);
      this.pipelineProvider = builder.build();
      // Wraps the set provider; notificationProvider is its only consumer in this class.
      this.registryProvider = new ByteSetSupplier(this.pipelineProvider);
      // The result of authProvider is what getCuiMonitor returns. The provider also feeds the
      // notification, event, crypto, device and analytics factories, so all of them must come
      // after it.
      this.authProvider = DoubleCheck.provider(new AuthProviderFactory(this.appProvider, this.ioProvider, this.sharedStateProvider, AuthConfigFactory.instance(), SharedInstanceHolder.instance()));
      // Takes ten positional arguments, nine of them Provider2 fields. Since all fields share the
      // type Provider2, swapping two arguments still compiles but wires the wrong objects, so
      // argument order must match the factory exactly.
      this.notificationProvider = DoubleCheck.provider(new NotificationProviderFactory(this.mainExecutorProvider, this.appProvider, this.networkProvider, ExecutorFactory.create(), this.parserProvider, this.scheduledExecutorProvider, this.syncProvider, this.ioProvider, this.registryProvider, this.authProvider));
      this.alarmProvider = DoubleCheck.provider(new ServiceSupplier(reservedHolder));
      this.sessionStoreProvider = DoubleCheck.provider(new SessionStoreFactory(ExecutorFactory.create()));
      this.userProvider = DoubleCheck.provider(new UserProviderFactory(this.appProvider, this.ioProvider));
      this.fileProvider = DoubleCheck.provider(new FileProviderFactory(this.appProvider));
      this.imageProvider = DoubleCheck.provider(new ImageProviderFactory(this.appProvider));
      // audioProvider reads notificationProvider, and videoProvider on the next line reads audio,
      // user, file and image, so those four must be assigned first.
      this.audioProvider = DoubleCheck.provider(new AudioProviderFactory(this.notificationProvider, this.sharedStateProvider));
      this.videoProvider = DoubleCheck.provider(new VideoProviderFactory(this.userProvider, this.fileProvider, this.imageProvider, this.appProvider, this.ioProvider, this.audioProvider));
      this.urlProvider = new ConfigProvider2(appContext);
      // The widest node, with twelve inputs drawn from most of the graph above. Its result is what
      // getMobileAdsManager returns.
      this.eventProvider = DoubleCheck.provider(new ComponentProvider(this.appProvider, this.ioProvider, this.parserProvider, this.loggerProvider, this.threadProvider, this.notificationProvider, this.alarmProvider, this.sessionStoreProvider, this.videoProvider, this.urlProvider, this.authProvider, this.storageProvider));
      // Wraps the component itself while the constructor is still running, so at this point every
      // field assigned below this line is still null. It is passed to socketProvider and
      // webViewProvider.
      this.lifecycleProvider = InstanceFactory.create(this);
      this.prefsProvider = DoubleCheck.provider(new PrefsProviderFactory(appContext));
      this.dbProvider = new ProviderWrapper2(factoryHolder);
      this.mediaProvider = DoubleCheck.provider(new MediaProviderFactory(this.appProvider, ExecutorFactory.create()));
      this.cryptoProvider = DoubleCheck.provider(new CryptoProviderFactory(this.appProvider, ExecutorFactory.create(), this.executorProvider, this.authProvider));
      this.metricsProvider = DoubleCheck.provider(new MetricsProviderFactory(this.taskProvider, ExecutorFactory.create()));
      // Takes ten positional arguments, including dbProvider and RouterConfigFactory.instance().
      // Its output feeds subscriptionProvider, which in turn feeds socketProvider.
      this.routerProvider = DoubleCheck.provider(new RouterProviderFactory(this.appProvider, this.mainExecutorProvider, this.prefsProvider, this.ioProvider, this.dbProvider, RouterConfigFactory.instance(), this.mediaProvider, this.cryptoProvider, this.metricsProvider, this.requestProvider));
      this.subscriptionProvider = DoubleCheck.provider(new SubscriptionProviderFactory(this.routerProvider, ExecutorFactory.create()));
      // Needs lifecycleProvider, prefsProvider, subscriptionProvider, taskProvider and
      // cryptoProvider, so it must stay below all of them.
      this.socketProvider = DoubleCheck.provider(new engine.SocketProviderFactory(this.lifecycleProvider, this.appProvider, this.prefsProvider, this.subscriptionProvider, ExecutorFactory.create(), this.scheduledExecutorProvider, this.taskProvider, this.cryptoProvider, this.ioProvider));
      this.webSocketProvider = DoubleCheck.provider(new engine.WebSocketProviderFactory(this.taskProvider));
      this.rpcProvider = DoubleCheck.provider(new RpcProviderFactory(this.appProvider, this.mediaProvider, this.executorProvider, this.metricsProvider, this.requestProvider));
      this.tokenProvider = DoubleCheck.provider(TokenProviderFactory.instance());
      this.hashProvider = DoubleCheck.provider(new HashProviderFactory(appContext));
      this.clipboardProvider = DoubleCheck.provider(new ClipboardProviderFactory(this.settingsProvider));
      this.compressionProvider = DoubleCheck.provider(CompressionProviderFactory.instance());
      this.archiveProvider = new ArchiveProviderFactory(ExecutorFactory.create(), this.appProvider);
      this.exportProvider = DoubleCheck.provider(new ExportProviderFactory(this.archiveProvider, this.settingsProvider));
      this.importProvider = DoubleCheck.provider(ImportProviderFactory.instance());
      this.localeProvider = new LocaleProviderFactory(ExecutorFactory.create(), this.appProvider);
      this.themeProvider = DoubleCheck.provider(new ThemeProviderFactory(this.localeProvider, this.settingsProvider));
      this.permissionProvider = DoubleCheck.provider(new PermissionProviderFactory(this.settingsProvider));
      this.featureProvider = new FeatureProviderFactory(this.appProvider);
      this.miscProvider = DoubleCheck.provider(MiscProviderFactory.instance());
      this.fileSystemProvider = new FileSystemProviderFactory(factoryHolder);
      this.logProvider = DoubleCheck.provider(new LogProviderFactory(appContext, this.parserProvider));
      this.webViewProvider = new WebViewProviderFactory(appContext, this.lifecycleProvider);
      this.deviceProvider = new DeviceProviderFactory(this.appProvider, this.authProvider);
      this.pushProvider = DoubleCheck.provider(new DequeFactory());
      this.stringsProvider = new SessionProviderHolder(factoryHolder);
      this.analyticsProvider = DoubleCheck.provider(new AnalyticsProviderFactory(analyticsModule, this.appProvider, this.ioProvider, this.authProvider));
      this.shareProvider = new ShareProviderFactory(factoryHolder);
      // Stored unwrapped. It is built from scheduledExecutorProvider and settingsProvider, so it
      // also must follow both.
      this.connectivityProvider = new ConnectivityProviderFactory(this.scheduledExecutorProvider, this.settingsProvider);
      this.batteryProvider = DoubleCheck.provider(BatteryProviderFactory.instance());
      this.sensorProvider = DoubleCheck.provider(SensorProviderFactory.instance());
      this.vibrationProvider = DoubleCheck.provider(new VibrationProviderFactory(this.appProvider));
      this.wakeLockProvider = DoubleCheck.provider(WakeLockProviderFactory.instance());
      this.gestureProvider = DoubleCheck.provider(new ContextProvider(this.appProvider));
  }

  /**
   * Like every static accessor below, this only reads the field: the caller receives the provider,
   * and nothing is built until the caller calls get(). A null component throws
   * NullPointerException.
   */
  public static Provider2 getMediaProvider(AppComponent7 component) {
      return component.mediaProvider;
  }

  public static Provider2 getSensorProvider(AppComponent7 component) {
      return component.sensorProvider;
  }

  public static Provider2 getAudioProvider(AppComponent7 component) {
      return component.audioProvider;
  }

  public static Provider2 getCacheProvider(AppComponent7 component) {
      return component.cacheProvider;
  }

  /**
   * Returns the DoubleCheck wrapper around schedulerProvider, not schedulerProvider itself.
   */
  public static Provider2 getHttpProvider(AppComponent7 component) {
      return component.httpProvider;
  }

  public static Provider2 getNetworkProvider(AppComponent7 component) {
      return component.networkProvider;
  }

  public static Provider2 getAnalyticsProvider(AppComponent7 component) {
      return component.analyticsProvider;
  }

  public static Provider2 getBatteryProvider(AppComponent7 component) {
      return component.batteryProvider;
  }

  public static Provider2 getSettingsProvider(AppComponent7 component) {
      return component.settingsProvider;
  }

  public static Provider2 getMetricsProvider(AppComponent7 component) {
      return component.metricsProvider;
  }

  public static Provider2 getPermissionProvider(AppComponent7 component) {
      return component.permissionProvider;
  }

  public static Provider2 getIoProvider(AppComponent7 component) {
      return component.ioProvider;
  }

  public static Provider2 getAuthProvider(AppComponent7 component) {
      return component.authProvider;
  }

  public static Provider2 getDeviceProvider(AppComponent7 component) {
      return component.deviceProvider;
  }

  public static Provider2 getLogProvider(AppComponent7 component) {
      return component.logProvider;
  }

  public static Provider2 getHashProvider(AppComponent7 component) {
      return component.hashProvider;
  }

  public static Provider2 getDispatcherProvider(AppComponent7 component) {
      return component.dispatcherProvider;
  }

  /**
   * Returns the CachingProvider-wrapped executorProvider, not its result.
   */
  public static Provider2 executor(AppComponent7 component) {
      return component.executorProvider;
  }

  /**
   * Returns the unwrapped schedulerProvider, the same object that getHttpProvider's provider
   * wraps.
   */
  public static Provider2 scheduler(AppComponent7 component) {
      return component.schedulerProvider;
  }

  public static Provider2 getArchiveProvider(AppComponent7 component) {
      return component.archiveProvider;
  }

  public static Provider2 getFileProvider(AppComponent7 component) {
      return component.fileProvider;
  }

  public static Provider2 getRepositoryProvider(AppComponent7 component) {
      return component.repositoryProvider;
  }

  public static Provider2 getUrlProvider(AppComponent7 component) {
      return component.urlProvider;
  }

  /**
   * The one static accessor that returns the constructor's value directly instead of a provider.
   */
  public static ContextInfo getAppContext(AppComponent7 component) {
      return component.appContext;
  }

  public static Provider2 getSubscriptionProvider(AppComponent7 component) {
      return component.subscriptionProvider;
  }

  public static Provider2 getTaskProvider(AppComponent7 component) {
      return component.taskProvider;
  }

  public static Provider2 getGestureProvider(AppComponent7 component) {
      return component.gestureProvider;
  }

  public static Provider2 getVibrationProvider(AppComponent7 component) {
      return component.vibrationProvider;
  }

  public static Provider2 getImportProvider(AppComponent7 component) {
      return component.importProvider;
  }

  public static Provider2 getPrefsProvider(AppComponent7 component) {
      return component.prefsProvider;
  }

  public static Provider2 getAlarmProvider(AppComponent7 component) {
      return component.alarmProvider;
  }

  public static Provider2 getFeatureProvider(AppComponent7 component) {
      return component.featureProvider;
  }

  public static Provider2 getCompressionProvider(AppComponent7 component) {
      return component.compressionProvider;
  }

  public static Provider2 getDbProvider(AppComponent7 component) {
      return component.dbProvider;
  }

  public static Provider2 getThemeProvider(AppComponent7 component) {
      return component.themeProvider;
  }

  public static Provider2 getTokenProvider(AppComponent7 component) {
      return component.tokenProvider;
  }

  public static Provider2 getExportProvider(AppComponent7 component) {
      return component.exportProvider;
  }

  public static Provider2 getSharedStateProvider(AppComponent7 component) {
      return component.sharedStateProvider;
  }

  public static Provider2 getAppProvider(AppComponent7 component) {
      return component.appProvider;
  }

  public static Provider2 getNotificationProvider(AppComponent7 component) {
      return component.notificationProvider;
  }

  public static Provider2 getLoggerProvider(AppComponent7 component) {
      return component.loggerProvider;
  }

  public static Provider2 getThreadProvider(AppComponent7 component) {
      return component.threadProvider;
  }

  public static Provider2 getCryptoProvider(AppComponent7 component) {
      return component.cryptoProvider;
  }

  public static Provider2 getRequestProvider(AppComponent7 component) {
      return component.requestProvider;
  }

  public static Provider2 getConnectivityProvider(AppComponent7 component) {
      return component.connectivityProvider;
  }

  public static Provider2 getPushProvider(AppComponent7 component) {
      return component.pushProvider;
  }

  public static Provider2 getSessionStoreProvider(AppComponent7 component) {
      return component.sessionStoreProvider;
  }

  public static Provider2 getFileSystemProvider(AppComponent7 component) {
      return component.fileSystemProvider;
  }

  public static Provider2 getMainExecutorProvider(AppComponent7 component) {
      return component.mainExecutorProvider;
  }

  public static Provider2 getShareProvider(AppComponent7 component) {
      return component.shareProvider;
  }

  public static Provider2 getLifecycleProvider(AppComponent7 component) {
      return component.lifecycleProvider;
  }

  public static Provider2 getParserProvider(AppComponent7 component) {
      return component.parserProvider;
  }

  public static Provider2 getClockProvider(AppComponent7 component) {
      return component.clockProvider;
  }

  public static Provider2 getClipboardProvider(AppComponent7 component) {
      return component.clipboardProvider;
  }

  public static Provider2 getWebViewProvider(AppComponent7 component) {
      return component.webViewProvider;
  }

  public static Provider2 getScheduledExecutorProvider(AppComponent7 component) {
      return component.scheduledExecutorProvider;
  }

  public static Provider2 getVideoProvider(AppComponent7 component) {
      return component.videoProvider;
  }

  public static Provider2 getStringsProvider(AppComponent7 component) {
      return component.stringsProvider;
  }

  public static Provider2 getWakeLockProvider(AppComponent7 component) {
      return component.wakeLockProvider;
  }

  public static Provider2 getMiscProvider(AppComponent7 component) {
      return component.miscProvider;
  }

  public static Provider2 getImageProvider(AppComponent7 component) {
      return component.imageProvider;
  }

  public static Provider2 getRpcProvider(AppComponent7 component) {
      return component.rpcProvider;
  }

  public static Provider2 getSocketProvider(AppComponent7 component) {
      return component.socketProvider;
  }

  public static Provider2 getStorageProvider(AppComponent7 component) {
      return component.storageProvider;
  }

  @Override
  public final TokenProvider getTokenProvider() {
      // The cast throws ClassCastException if tokenProvider yields anything other than a
      // TokenProvider.
      return (TokenProvider) this.tokenProvider.get();
  }

  @Override
  public final AdComponent newAdComponent() {
      // A new builder is created on every call and given self and null; nothing is cached, so two
      // calls return two builders.
      return new AdComponentBuilder2(this.self, null);
  }

  @Override
  public final SignalComponent newSignalComponent() {
      return new SignalComponentBuilder(this.self, null);
  }

  @Override
  public final RetrieverComponent newRetrieverComponent() {
      return new RetrieverComponentBuilder(this.self, null);
  }

  @Override
  public final CuiMonitor getCuiMonitor() {
      // Returns the authProvider result, which is the same provider many factories above receive,
      // cast to CuiMonitor.
      return (CuiMonitor) this.authProvider.get();
  }

  @Override
  public final engine.EventComponent newEventComponent() {
      return new EventComponentBuilder(this.self, null);
  }

  @Override
  public final Scheduler getScheduler() {
      // A new TimedScheduler is made on every call, from the current get() results of
      // scheduledExecutorProvider and settingsProvider.
      ScheduledExecutorService service = (ScheduledExecutorService) this.scheduledExecutorProvider.get();
      timing.Clock clock = (timing.Clock) this.settingsProvider.get();
      return new TimedScheduler(service, clock);
  }

  @Override
  public final RpcClient getRpcClient() {
      return (RpcClient) this.rpcProvider.get();
  }

  @Override
  public final RequestManager getRequestManager() {
      return (RequestManager) this.requestProvider.get();
  }

  @Override
  public final RequestBuilder getAdRequestBuilder() {
      return new RequestBuilderImpl(this.self, null);
  }

  @Override
  public final LoaderComponent newLoaderComponent() {
      // Returns an AdComponentBuilder, a different class from the AdComponentBuilder2 used by
      // newAdComponent.
      return new AdComponentBuilder(this.self, null);
  }

  /**
   * Returns the result of the same provider that getScheduler uses as its service.
   */
  @Override
  public final ScheduledExecutorService getScheduledExecutor() {
      return (ScheduledExecutorService) this.scheduledExecutorProvider.get();
  }

  @Override
  public final MobileAdsManager getMobileAdsManager() {
      // The MobileAdsManager is the result of eventProvider, the twelve-input node.
      return (MobileAdsManager) this.eventProvider.get();
  }

  @Override
  public final engine.WebSocketClient getWebSocketClient() {
      return (engine.WebSocketClient) this.webSocketProvider.get();
  }

  @Override
  public final ConfigBuilder4 getConfigBuilder() {
      return new ConfigComponentBuilder(this.self, null);
  }

  @Override
  public final RequestBuilder5 getSecondaryRequestBuilder() {
      return new RequestBuilder5Impl(this.self, null);
  }

  @Override
  public final NativeComponent newNativeComponent() {
      return new NativeComponentBuilder(this.self, null);
  }

  @Override
  public final engine.SocketClient getSocketClient() {
      return (engine.SocketClient) this.socketProvider.get();
  }

  @Override
  public final SubscriptionManager getSubscriptionManager() {
      return (SubscriptionManager) this.subscriptionProvider.get();
  }

  @Override
  public final ListeningExecutorService getListeningExecutor() {
      // The value comes from clockProvider and is cast to ListeningExecutorService.
      return (ListeningExecutorService) this.clockProvider.get();
  }

  @Override
  public final PendingAd sendRequest(AdRequestInfo requestInfo) {
      // Sends nothing itself: it only builds an AdServicesComponent from self and requestInfo, and
      // passes requestInfo on without checking it.
      return new AdServicesComponent(this.self, requestInfo, null);
  }

  @Override
  public final RequestBuilder6 getFormatBuilder() {
      return new ComponentBuilder(this.self, null);
  }

  @Override
  public final VideoManager getVideoManager() {
      return (VideoManager) this.videoProvider.get();
  }

  @Override
  public final Executor getExecutor() {
      // Returns the mainExecutorProvider result cast to Executor; notificationProvider and
      // routerProvider receive that same provider.
      return (Executor) this.mainExecutorProvider.get();
  }

  @Override
  public final AdLoaderBuilder getSessionManager() {
      // Returns a new AdLoaderBuilderImpl typed as AdLoaderBuilder on each call.
      return new AdLoaderBuilderImpl(this.self, null);
  }

  @Override
  public final RequestBuilder2 getAdLoaderBuilder() {
      // Returns a new EngineBuilder typed as RequestBuilder2 on each call.
      return new EngineBuilder(this.self, null);
  }
}
