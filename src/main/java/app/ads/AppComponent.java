/*
 * Wires the ad object graph. The constructor turns the two modules, the application context and
 * the builder context into a chain of providers, most of them wrapped in DoubleCheck.provider, and
 * gathers contributors into sets through SetProviderFactory builders. Each provider is created
 * only after every provider it takes, so the order of the constructor's statements is the
 * dependency order. The getters and getComponentState resolve these providers on demand with get()
 * and cast the results to view types. build() instead assembles a fresh AdViewInitializer for the
 * current request from the application context, resolved providers and direct module calls.
 */
package app.ads;

import android.content.Context;

import java.util.Set;
import app.util.Clock;

/**
 * Every field is final and assigned once in the constructor, so a provider can only take providers
 * whose fields are assigned earlier in the constructor.
 */
public final class AppComponent extends BaseComponent {
  public final AppComponent self = this;

  /**
   * Kept after construction because build() still reads the cache provider from it through
   * AppComponent7.getCacheProvider.
   */
  public final AppComponent7 appModule;

  /**
   * Kept after construction because build() and getComponentState call its static provider methods
   * again, for example trackingViewProvider, getFileProvider and visitorFactory.
   */
  public final AdsComponent coreModule;

  /**
   * A single list shared by pageLoader, pageObserver and observableLogger, so all three work on
   * the same ObservableList instance.
   */
  public final ObservableList observables;

  /**
   * Read only by requestQueue, which pairs this bus with jsonSource.
   */
  public final EventBus router;

  /**
   * Holds the per-request data that build() reads: config, request info, request id and response.
   * The constructor also hands it to executor, responseSupplier and adSupplier.
   */
  public final ApplicationContext applicationContext;

  /**
   * build() assigns this field to an AdEvents variable and calls getWebView, getClockSource and
   * getListeners on it. The constructor passes it to the context-bound providers such as
   * valueProvider, fileSource, viewProvider and bridgeFactory.
   */
  public final ComponentBuilder context;

  /**
   * Handed to listenerProvider together with the file context and registryProvider.
   */
  public final ListenerRegistry listeners;

  /**
   * Handed only to registryProvider, through the local copy the constructor makes of it.
   */
  public final Registry registry;

  /**
   * A ContextHolder around the application context rather than an executor. It is the most widely
   * shared input and is passed to pageCache, pool, downloader, pipeline, notifier and many others.
   */
  public final Provider2 executor;

  public final Provider2 pageCache;

  public final Provider2 pageLoader;

  public final Provider2 analyticsSource;

  public final Provider2 signalProvider;

  public final Provider2 pool;

  public final Provider2 sessionSource;

  public final Provider2 rateLimiter;

  /**
   * Read by scheduler, configSource, cacheSignals and cacheEvents, each pairing it with
   * signalProvider, and by engine.
   */
  public final Provider2 cacheStore;

  public final Provider2 scheduler;

  public final Provider2 valueProvider;

  public final Provider2 jsonSource;

  public final Provider2 requestQueue;

  /**
   * The set that dispatcher wraps. dispatcher is also the provider that build() resolves as the
   * DispatcherView and that dispatcherSink wraps.
   */
  public final Provider2 interceptors;

  public final Provider2 dispatcher;

  /**
   * A single clock provider shared by every ExecutorProvider, ExecutorSupplier and
   * ClockedRequestProvider here, and resolved in build() as the Clock.
   */
  public final Provider2 clock;

  public final Provider2 eventDispatcher;

  public final Provider2 responseSupplier;

  public final Provider2 adSupplier;

  public final Provider2 downloader;

  public final Provider2 fileSource;

  /**
   * Reused by registryGate, sink, tokenProvider, dayTracker and pipelineEvents, each of which
   * pairs it with its own ExecutorFactory.create() result.
   */
  public final Provider2 pipeline;

  public final Provider2 registryGate;

  public final Provider2 authSource;

  public final Provider2 notifier;

  public final Provider2 sessionProvider;

  public final Provider2 executorSupplier;

  public final Provider2 executorProvider;

  public final Provider2 singleSet;

  public final Provider2 imageSource;

  public final Provider2 adapterSource;

  public final Provider2 sink;

  public final Provider2 configSource;

  public final Provider2 allSet;

  public final Provider2 settings;

  /**
   * Read by viewProvider, runtimeSource and runtimeEvents, and resolved in build() so that
   * this.context can return the listeners for it.
   */
  public final Provider2 adRuntime;

  public final Provider2 viewProvider;

  public final Provider2 bridgeFactory;

  public final Provider2 executorFactory;

  public final Provider2 trackerProvider;

  public final Provider2 lifecycle;

  public final Provider2 listenerSet;

  public final Provider2 repository;

  public final Provider2 streamFactory;

  public final Provider2 rpcProvider;

  public final Provider2 tokenProvider;

  public final Provider2 connectionSet;

  public final Provider2 connection;

  public final Provider2 compressor;

  public final Provider2 importer;

  public final Provider2 importSet;

  public final Provider2 localeProvider;

  public final Provider2 clockedSignals;

  public final Provider2 clockedSignalSet;

  public final Provider2 credentials;

  public final Provider2 pageObserver;

  public final Provider2 dayTracker;

  public final Provider2 loadState;

  public final Provider2 loadStateSource;

  public final Provider2 contextSource;

  public final Provider2 interactionSet;

  public final Provider2 logger;

  public final Provider2 analyticsSource2;

  public final Provider2 observableLogger;

  public final Provider2 clockedRequests;

  public final Provider2 cacheSignals;

  public final Provider2 loadStateListener;

  public final Provider2 navigationSet;

  public final Provider2 navigator;

  public final Provider2 gestureSet;

  public final Provider2 gestureSource;

  public final Provider2 authNotifier;

  public final Provider2 runtimeSource;

  public final Provider2 urlSet;

  public final Provider2 urlSource;

  public final Provider2 clockedEvents;

  public final Provider2 pipelineEvents;

  public final Provider2 runtimeEvents;

  public final Provider2 signalsSource;

  public final Provider2 signalsEvents;

  public final Provider2 resultEventSet;

  public final Provider2 resultEvents;

  public final Provider2 authResults;

  public final Provider2 authResultSet;

  public final Provider2 showSource;

  public final Provider2 dispatcherSink;

  public final Provider2 dispatcherSinks;

  public final Provider2 signalsSink;

  public final Provider2 sinkSet;

  public final Provider2 sinks;

  public final Provider2 analytics;

  public final Provider2 repositoryMonitor;

  public final Provider2 monitorSource;

  public final Provider2 monitorSet;

  public final Provider2 serviceSource;

  public final Provider2 cacheEvents;

  public final Provider2 cacheEventSet;

  public final Provider2 cacheEventDispatcher;

  public final Provider2 registryProvider;

  public final Provider2 listenerProvider;

  public final Provider2 moduleEvents;

  public final Provider2 moduleEventSet;

  public final Provider2 moduleEventProvider;

  public final Provider2 engine;

  public final Provider2 sessionFactory;

  /**
   * The constructor never calls get() on a provider; it only links providers together. Values are
   * first produced when build(), a getter or getComponentState resolves them.
   */
  public AppComponent(
      AppComponent7 appModule,
      AdsComponent coreModule,
      ApplicationContext applicationContextParam,
      ComponentBuilder contextParam,
      AppOptions optionsParam) {
    this.appModule = appModule;
    this.coreModule = coreModule;
    // These four objects are created here rather than taken as parameters, so each AppComponent
    // owns its own list, bus, listener registry and registry.
    this.observables = new ObservableList();
    this.router = new EventBus();
    this.applicationContext = applicationContextParam;
    this.context = contextParam;
    this.listeners = new ListenerRegistry();
    this.registry = new Registry();
    // Passed on directly without a DoubleCheck wrapper, unlike most providers built afterwards.
    this.executor = new ContextHolder(applicationContextParam);
    // pageCache combines the module's file context and transfer config with executor. pageLoader
    // then layers the shared observables over pageCache.
    Provider2 transferContext = AdsComponent.getFileProvider(coreModule);
    Provider2 transferConfig = AppComponent7.transferConfigProvider(appModule);
    this.pageCache =
        DoubleCheck.provider(new TransferProcessorFactory(transferContext, this.executor, transferConfig));
    this.pageLoader = DoubleCheck.provider(new SessionProvider2(this.observables, this.pageCache));
    Provider2 analyticsConfig = AppComponent7.getAnalyticsProvider(appModule);
    this.analyticsSource = DoubleCheck.provider(new AnalyticsSource(analyticsConfig));
    this.signalProvider = DoubleCheck.provider(new SignalJsonProvider(this.executor));
    // pool needs signalProvider, so signalProvider is built on the line before it. sessionSource
    // and rateLimiter both depend on pool.
    Provider2 poolPreferences = AppComponent7.getIoProvider(appModule);
    Provider2 poolConfig = AdsComponent.poolConfigProvider(coreModule);
    this.pool =
        DoubleCheck.provider(
            new PoolProvider(this.executor, poolPreferences, this.signalProvider, poolConfig));
    Provider2 sessionApplication = AdsComponent.getHttpClient(coreModule);
    this.sessionSource = DoubleCheck.provider(new TrackerFactory(sessionApplication, this.pool));
    AvRequestProvider avRequest = AvRequestProvider.instance();
    this.rateLimiter =
        DoubleCheck.provider(new TimedSource(this.pool, this.analyticsSource, avRequest));
    Provider2 cacheExecutorService = AppComponent7.getMainExecutorProvider(appModule);
    Provider2 cachePolicy = AppComponent7.getSettingsProvider(appModule);
    Provider2 engineCacheStore;
    // engineCacheStore keeps a second reference to the same provider so that EngineProvider can
    // take it at the end. engineRepository, engineConnection, engineCredentials, engineNavigator,
    // engineCacheEvents, engineRegistry, engineListeners and engineModuleEvents follow the same
    // pattern.
    this.cacheStore = engineCacheStore =
        DoubleCheck.provider(
            new ExecutorProvider5(
                this.analyticsSource, this.sessionSource, cacheExecutorService, this.rateLimiter, cachePolicy));
    ExecutorFactory av2 = ExecutorFactory.create();
    this.scheduler =
        DoubleCheck.provider(new SetSupplier(this.cacheStore, av2, this.signalProvider));
    // valueProvider, jsonSource and requestQueue are plain providers with no DoubleCheck wrapper.
    // valueProvider is reused later by pipeline and loadState.
    this.valueProvider = new ValueProvider2(contextParam);
    this.jsonSource = new ValueSource(this.valueProvider);
    this.requestQueue = new ProviderRegistry(this.router, this.jsonSource);
    ListenerRegistry listeners = this.listeners;
    // The two arguments equal the number of addRequired and addOptional calls that follow: 2 and 3
    // here. Every set builder in this constructor keeps that match, so adding a contributor means
    // raising the matching number.
    ComponentListBuilder builder = SetProviderFactory.newBuilder(2, 3);
    builder.addOptional(AdsComponent.interceptorsProvider(coreModule));
    builder.addOptional(AdsComponent.extraInterceptorsProvider(coreModule));
    builder.addRequired(this.pageLoader);
    builder.addOptional(this.scheduler);
    builder.addRequired(this.requestQueue);
    this.interceptors = builder.build();
    this.dispatcher = DoubleCheck.provider(new ListProvider(this.interceptors));
    this.clock = DoubleCheck.provider(SchedulerHolder.getInstance());
    // AppComponent7.getMainExecutorProvider is called again for each consumer. eventDispatcher is
    // one of five ExecutorProvider(clock, main executor) providers, together with
    // executorProvider, rpcProvider, clockedSignals and clockedEvents, and each of the five feeds
    // a different set.
    Provider2 eventExecutorService = AppComponent7.getMainExecutorProvider(appModule);
    this.eventDispatcher =
        DoubleCheck.provider(new ExecutorProvider(this.clock, eventExecutorService));
    this.responseSupplier = new AdResponseSupplier(applicationContextParam);
    this.adSupplier = new AdSupplier(applicationContextParam);
    Provider2 downloadConfig = AppComponent7.getMetricsProvider(appModule);
    Provider2 downloadCompression = AppComponent7.compressionConfigProvider(appModule);
    Provider2 downloadShared = AdsComponent.sharedConfigProvider(coreModule);
    // responses aliases responseSupplier and is passed to pipeline, authSource and notifier.
    // downloader takes adSupplier instead.
    Provider2 responses = this.responseSupplier;
    this.downloader =
        DoubleCheck.provider(
            new Downloader(downloadConfig, downloadCompression, this.executor, this.adSupplier, downloadShared));
    this.fileSource = new FileSource(contextParam);
    Provider2 pipelineApplication = AdsComponent.getHttpClient(coreModule);
    ExecutorFactory pipelineAv = ExecutorFactory.create();
    Provider2 pipelineExecutorService = AppComponent7.getMainExecutorProvider(appModule);
    Provider2 pipelineTimeout = AppComponent7.getScheduledExecutorProvider(appModule);
    Provider2 pipelineConfig = AdsComponent.pipelineConfigProvider(coreModule);
    Provider2 pipelineOptions = AppComponent7.pipelineOptionsProvider(appModule);
    Provider2 pipelineExecutor = AdsComponent.pipelineExecutorProvider(coreModule);
    Provider2 pipelineFlags = AppComponent7.pipelineFlagsProvider(appModule);
    Provider2 pipelineShared = AdsComponent.sharedConfigProvider(coreModule);
    // Fourteen inputs are passed by position. The module lookups just above are made separately
    // for pipeline, even where another provider fetched the same kind of config earlier.
    this.pipeline =
        DoubleCheck.provider(
            new PipelineProvider(
                pipelineApplication,
                pipelineAv,
                pipelineExecutorService,
                pipelineTimeout,
                responses,
                this.executor,
                pipelineConfig,
                this.downloader,
                this.fileSource,
                this.valueProvider,
                pipelineOptions,
                pipelineExecutor,
                pipelineFlags,
                pipelineShared));
    ExecutorFactory registryAv = ExecutorFactory.create();
    this.registryGate = new RegistryGate(this.pipeline, registryAv);
    Provider2 authApplication = AdsComponent.getHttpClient(coreModule);
    Provider2 authConfig = AppComponent7.getMediaProvider(appModule);
    Provider2 authOptions = AppComponent7.authOptionsProvider(appModule);
    Provider2 authDownloadConfig = AppComponent7.getMetricsProvider(appModule);
    // This local is the member that builder5 adds as a required contributor to listenerSet.
    Provider2 registryGate = this.registryGate;
    this.authSource =
        DoubleCheck.provider(
            new TrackerConfigFactory(
                authApplication,
                authConfig,
                authOptions,
                responses,
                this.executor,
                authDownloadConfig));
    Provider2 notifierApplication = AdsComponent.getHttpClient(coreModule);
    Provider2 notifierAuthConfig = AppComponent7.getMediaProvider(appModule);
    Provider2 notifierDownloadConfig = AppComponent7.getMetricsProvider(appModule);
    Provider2 notifierOptions = AppComponent7.getPermissionProvider(appModule);
    Provider2 notifierConfig = AdsComponent.notifierConfigProvider(coreModule);
    // This local alias is reused by sessionProvider, streamFactory, authNotifier and authResults.
    // All four therefore share one memoized CSI listener and one Notifier.
    Provider2 authSource = this.authSource;
    // Takes the permission provider and the core notifier config on top of the media, metrics and
    // response inputs that authSource also uses.
    this.notifier =
        DoubleCheck.provider(
            new Notifier(
                notifierApplication,
                notifierAuthConfig,
                responses,
                this.executor,
                notifierDownloadConfig,
                notifierOptions,
                notifierConfig));
    ExecutorFactory sessionAv = ExecutorFactory.create();
    Registry registry = this.registry;
    // Built the same way as streamFactory, authNotifier and authResults, but each of the four is
    // its own DoubleCheck wrapper and joins a different set: allSet, connectionSet, urlSet and
    // authResultSet respectively.
    this.sessionProvider =
        DoubleCheck.provider(new SessionFactoryProvider(authSource, sessionAv, this.notifier));
    Provider2 supplierExecutorService = AppComponent7.getMainExecutorProvider(appModule);
    Provider2 dispatcher = this.dispatcher;
    this.executorSupplier =
        DoubleCheck.provider(new ExecutorSupplier(this.clock, supplierExecutorService));
    Provider2 providerExecutorService = AppComponent7.getMainExecutorProvider(appModule);
    Provider2 valueProvider = this.valueProvider;
    this.executorProvider =
        DoubleCheck.provider(new ExecutorProvider(this.clock, providerExecutorService));
    Provider2 pageCache = this.pageCache;
    // singleSet holds the module's device signals plus executorProvider. imageSource wraps that
    // set with executor, and adapterSource, which wraps imageSource, becomes a member of allSet.
    ComponentListBuilder builder7 = SetProviderFactory.newBuilder(1, 1);
    builder7.addOptional(AdsComponent.deviceSignalsProvider(coreModule));
    builder7.addRequired(this.executorProvider);
    this.singleSet = builder7.build();
    this.imageSource =
        DoubleCheck.provider(new DeviceSet(this.singleSet, this.executor));
    ExecutorFactory adapterAv = ExecutorFactory.create();
    this.adapterSource = new AdapterSource(this.imageSource, adapterAv);
    ExecutorFactory sinkAv = ExecutorFactory.create();
    this.sink = new SinkProvider(this.pipeline, sinkAv);
    ExecutorFactory configAv = ExecutorFactory.create();
    ObservableList observables = this.observables;
    this.configSource =
        DoubleCheck.provider(new ConfigSource(this.cacheStore, configAv, this.signalProvider));
    Provider2 signalProvider = this.signalProvider;
    // allSet has nine members (six required, three optional). settings, a PageLoaderFactory over
    // it, is passed to adRuntime, placed in ComponentState and PlaybackProvider, and returned by
    // getSettings.
    ComponentListBuilder builder10 = SetProviderFactory.newBuilder(6, 3);
    builder10.addRequired(AdsComponent.defaultSettingsProvider(coreModule));
    builder10.addRequired(AdsComponent.remoteSettingsProvider(coreModule));
    builder10.addOptional(AdsComponent.settingsCollectionProvider(coreModule));
    builder10.addOptional(AdsComponent.extraSettingsProvider(coreModule));
    builder10.addRequired(this.sessionProvider);
    builder10.addRequired(this.executorSupplier);
    builder10.addRequired(this.adapterSource);
    builder10.addRequired(this.sink);
    builder10.addOptional(this.configSource);
    this.allSet = builder10.build();
    this.settings =
        DoubleCheck.provider(new PageLoaderFactory(this.allSet));
    Provider2 runtimeTimeout = AppComponent7.getScheduledExecutorProvider(appModule);
    ExecutorFactory runtimeAv = ExecutorFactory.create();
    this.adRuntime =
        DoubleCheck.provider(
            new AdRuntimeProvider(this.settings, this.executor, runtimeTimeout, runtimeAv));
    this.viewProvider = new ViewProvider(contextParam, this.adRuntime);
    Provider2 bridgeApplication = AdsComponent.getHttpClient(coreModule);
    Provider2 bridgeConfig = AdsComponent.bridgeConfigProvider(coreModule);
    // bridgeFactory and executorFactory feed trackerProvider. lifecycle wraps trackerProvider for
    // listenerSet, and build() resolves trackerProvider as the Tracker behind trackerListener.
    this.bridgeFactory = new BridgeFactory(contextParam, bridgeApplication, bridgeConfig);
    this.executorFactory = new ExecutorFactory2(contextParam);
    Provider2 trackerApplication = AdsComponent.getHttpClient(coreModule);
    Provider2 trackerOptions = AppComponent7.trackerOptionsProvider(appModule);
    Provider2 trackerConfig = AdsComponent.trackerConfigProvider(coreModule);
    this.trackerProvider =
        DoubleCheck.provider(
            new TrackerProvider(
                this.bridgeFactory, trackerApplication, trackerOptions, this.executorFactory, trackerConfig));
    ExecutorFactory lifecycleAv = ExecutorFactory.create();
    this.lifecycle =
        new LifecycleSource(contextParam, this.trackerProvider, lifecycleAv);
    // listenerSet becomes repository, which getRepository, analyticsSource2, repositoryMonitor,
    // engine and sessionFactory all read.
    ComponentListBuilder builder5 = SetProviderFactory.newBuilder(5, 3);
    builder5.addRequired(AdsComponent.adListenerProvider(coreModule));
    builder5.addOptional(AdsComponent.adListenersProvider(coreModule));
    builder5.addOptional(AdsComponent.extraAdListenersProvider(coreModule));
    builder5.addRequired(AdsComponent.eventListenerProvider(coreModule));
    builder5.addRequired(this.eventDispatcher);
    builder5.addRequired(registryGate);
    builder5.addOptional(this.viewProvider);
    builder5.addRequired(this.lifecycle);
    this.listenerSet = builder5.build();
    Provider2 engineRepository;
    this.repository = engineRepository =
        DoubleCheck.provider(new AdServiceProvider(this.listenerSet));
    ExecutorFactory streamAv = ExecutorFactory.create();
    this.streamFactory =
        DoubleCheck.provider(new StreamFactory(authSource, streamAv, this.notifier));
    Provider2 rpcExecutorService = AppComponent7.getMainExecutorProvider(appModule);
    this.rpcProvider =
        DoubleCheck.provider(new ExecutorProvider(this.clock, rpcExecutorService));
    ExecutorFactory tokenAv = ExecutorFactory.create();
    this.tokenProvider = new TokenProvider(this.pipeline, tokenAv);
    // connectionSet becomes connection, which build() never resolves. getConnection,
    // getComponentState, engine and sessionFactory use it.
    ComponentListBuilder builder2 = SetProviderFactory.newBuilder(5, 2);
    builder2.addRequired(AdsComponent.connectionListenerProvider(coreModule));
    builder2.addRequired(AdsComponent.networkListenerProvider(coreModule));
    builder2.addOptional(AdsComponent.connectionListenersProvider(coreModule));
    builder2.addOptional(AdsComponent.networkListenersProvider(coreModule));
    builder2.addRequired(this.streamFactory);
    builder2.addRequired(this.rpcProvider);
    builder2.addRequired(this.tokenProvider);
    this.connectionSet = builder2.build();
    Provider2 engineConnection;
    this.connection = engineConnection =
        DoubleCheck.provider(new ConnectionProvider(this.connectionSet));
    // compressor, importer and importSet form one chain, and ImportProvider consumes the resulting
    // set.
    Provider2 compressionConfig = AppComponent7.compressionConfigProvider(appModule);
    this.compressor =
        DoubleCheck.provider(new CompressionProvider(this.executor, compressionConfig));
    ExecutorFactory importerAv = ExecutorFactory.create();
    this.importer = new Archiver(this.compressor, importerAv);
    ComponentListBuilder builder37 = SetProviderFactory.newBuilder(1, 1);
    builder37.addOptional(AdsComponent.importListenersProvider(coreModule));
    builder37.addRequired(this.importer);
    this.importSet = builder37.build();
    this.localeProvider =
        DoubleCheck.provider(
            new ImportProvider(this.importSet));
    Provider2 signalExecutorService = AppComponent7.getMainExecutorProvider(appModule);
    this.clockedSignals =
        DoubleCheck.provider(new ExecutorProvider(this.clock, signalExecutorService));
    // clockedSignalSet becomes credentials, which is passed to engine and sessionFactory and
    // resolved in getComponentState.
    ComponentListBuilder builder40 = SetProviderFactory.newBuilder(1, 1);
    builder40.addOptional(AdsComponent.signalListenersProvider(coreModule));
    builder40.addRequired(this.clockedSignals);
    this.clockedSignalSet = builder40.build();
    Provider2 engineCredentials;
    this.credentials = engineCredentials =
        DoubleCheck.provider(new SignalSetProvider(this.clockedSignalSet));
    ObservableList pageObservables;
    // pageObservables is the same observables list, assigned inline so that observableLogger can
    // use it later. pageObserver pairs it with pageCache, just as pageLoader did.
    this.pageObserver =
        DoubleCheck.provider(new ObservablePageProvider(pageObservables = observables, pageCache));
    ExecutorFactory dayAv = ExecutorFactory.create();
    Provider2 connection = this.connection;
    this.dayTracker = new DayTracker(this.pipeline, dayAv);
    Provider2 loadApplication = AdsComponent.getHttpClient(coreModule);
    Provider2 loadPreferences = AppComponent7.getIoProvider(appModule);
    Provider2 loadTrackerConfig = AdsComponent.trackerConfigProvider(coreModule);
    Provider2 settings = this.settings;
    Provider2 adRuntime = this.adRuntime;
    Provider2 notifier = this.notifier;
    // loadState is shared by loadStateSource, which joins interactionSet, and loadStateListener,
    // which joins navigationSet.
    this.loadState =
        DoubleCheck.provider(
            new LoadStateProvider(
                loadApplication, valueProvider, this.executor, loadPreferences, loadTrackerConfig));
    this.loadStateSource = new LoadStateSource(contextParam, this.loadState);
    Provider2 sourceContext = AdsComponent.getFileProvider(coreModule);
    Provider2 sourcePreferences = AppComponent7.getIoProvider(appModule);
    Provider2 sourceBridgeConfig = AdsComponent.bridgeConfigProvider(coreModule);
    Provider2 pipeline = this.pipeline;
    Provider2 clock = this.clock;
    Provider2 credentials = this.credentials;
    this.contextSource =
        new ContextSource(contextParam, sourceContext, sourcePreferences, this.executor, sourceBridgeConfig);
    // interactionSet has eleven members (eight required, three optional). logger, built over it,
    // is resolved as the ThreadSource in build() and getComponentState.
    ComponentListBuilder builder43 = SetProviderFactory.newBuilder(8, 3);
    builder43.addRequired(AdsComponent.clickListenerProvider(coreModule));
    builder43.addRequired(AdsComponent.impressionListenerProvider(coreModule));
    builder43.addRequired(AdsComponent.openListenerProvider(coreModule));
    builder43.addOptional(AdsComponent.getClickListenersProvider(coreModule));
    builder43.addOptional(AdsComponent.getImpressionListenersProvider(coreModule));
    builder43.addOptional(AdsComponent.getOpenListenersProvider(coreModule));
    builder43.addRequired(AdsComponent.closeListenerProvider(coreModule));
    builder43.addRequired(this.pageObserver);
    builder43.addRequired(this.dayTracker);
    builder43.addRequired(this.loadStateSource);
    builder43.addRequired(this.contextSource);
    this.interactionSet = builder43.build();
    this.logger = DoubleCheck.provider(new LoggerProvider(this.interactionSet));
    // A RepositoryLogger over repository. build() resolves it as the Logger3, and observableLogger
    // pairs it with the shared observables.
    this.analyticsSource2 = DoubleCheck.provider(new RepositoryLogger(this.repository));
    this.observableLogger = new ObservableLogger(pageObservables, this.analyticsSource2);
    Provider2 requestExecutorService = AppComponent7.getMainExecutorProvider(appModule);
    Provider2 requestClock;
    // requestClock is clock assigned inline, and clockedEvents reuses it later.
    this.clockedRequests =
        DoubleCheck.provider(new ClockedRequestProvider(requestClock = clock, requestExecutorService));
    ExecutorFactory cacheSignalAv = ExecutorFactory.create();
    Provider2 cachedSignalProvider;
    // cachedSignalProvider is signalProvider assigned inline, and cacheEvents reuses it later.
    this.cacheSignals =
        DoubleCheck.provider(
            new CacheSignalProvider(this.cacheStore, cacheSignalAv, cachedSignalProvider = signalProvider));
    this.loadStateListener = new LoadStateListener(contextParam, this.loadState);
    // navigationSet becomes navigator, which analytics, engine, sessionFactory and getNavigator
    // all read.
    ComponentListBuilder builder55 = SetProviderFactory.newBuilder(3, 2);
    builder55.addOptional(AdsComponent.navigationListenersProvider(coreModule));
    builder55.addRequired(this.observableLogger);
    builder55.addRequired(this.clockedRequests);
    builder55.addOptional(this.cacheSignals);
    builder55.addRequired(this.loadStateListener);
    this.navigationSet = builder55.build();
    Provider2 engineNavigator;
    this.navigator = engineNavigator = DoubleCheck.provider(new NavigatorProvider(this.navigationSet));
    // With sizes 0 and 1, gestureSet holds only the module's gesture listeners provider.
    ComponentListBuilder builder0 = SetProviderFactory.newBuilder(0, 1);
    builder0.addOptional(AdsComponent.gestureListenersProvider(coreModule));
    this.gestureSet = builder0.build();
    this.gestureSource = DoubleCheck.provider(new GestureProvider(this.gestureSet));
    ExecutorFactory authNotifierAv = ExecutorFactory.create();
    Provider2 resultNotifier;
    Provider2 resultAuthSource;
    // resultAuthSource and resultNotifier are assigned inline here so that authResults can reuse
    // them.
    this.authNotifier =
        DoubleCheck.provider(
            new SessionFactoryProvider(resultAuthSource = authSource, authNotifierAv, resultNotifier = notifier));
    Provider2 runtime;
    // runtime is adRuntime assigned inline, and runtimeEvents reuses it later.
    this.runtimeSource = new RuntimeSource(contextParam, runtime = adRuntime);
    Provider2 gestureSource = this.gestureSource;
    ComponentListBuilder builder63 = SetProviderFactory.newBuilder(1, 1);
    builder63.addRequired(this.authNotifier);
    builder63.addOptional(this.runtimeSource);
    this.urlSet = builder63.build();
    // urlSource is built over urlSet, which holds authNotifier (required) and runtimeSource
    // (optional).
    this.urlSource = DoubleCheck.provider(new UrlSource(this.urlSet));
    Provider2 clockedEventExecutorService = AppComponent7.getMainExecutorProvider(appModule);
    this.clockedEvents =
        DoubleCheck.provider(new ExecutorProvider(requestClock, clockedEventExecutorService));
    ExecutorFactory pipelineEventAv = ExecutorFactory.create();
    this.pipelineEvents = new PipelineEventSource(pipeline, pipelineEventAv);
    this.runtimeEvents = new RuntimeEventSource(contextParam, runtime);
    Provider2 signalsApplication = AdsComponent.getHttpClient(coreModule);
    Provider2 signalsShared = AdsComponent.sharedConfigProvider(coreModule);
    Provider2 urlSource = this.urlSource;
    // signalsSource is shared by signalsEvents, signalsSink and the signalsListener that build()
    // adds.
    this.signalsSource =
        DoubleCheck.provider(new ContextualSignalsFactory(signalsApplication, signalsShared));
    this.signalsEvents = new SignalsEventSource(contextParam, this.signalsSource);
    Provider2 logger = this.logger;
    // resultEventSet becomes resultEvents, a plain provider. showSource combines it with
    // authResultSet and the scheduled executor, and is resolved as the Storage in build() and
    // getComponentState.
    ComponentListBuilder builder66 = SetProviderFactory.newBuilder(3, 2);
    builder66.addOptional(AdsComponent.resultListenersProvider(coreModule));
    builder66.addRequired(this.clockedEvents);
    builder66.addRequired(this.pipelineEvents);
    builder66.addOptional(this.runtimeEvents);
    builder66.addRequired(this.signalsEvents);
    this.resultEventSet = builder66.build();
    this.resultEvents = new ResultEventProvider(this.resultEventSet);
    ExecutorFactory authResultAv = ExecutorFactory.create();
    this.authResults =
        DoubleCheck.provider(new SessionFactoryProvider(resultAuthSource, authResultAv, resultNotifier));
    ComponentListBuilder builder72 = SetProviderFactory.newBuilder(1, 0);
    builder72.addRequired(this.authResults);
    this.authResultSet = builder72.build();
    ExecutorFactory storageAv = ExecutorFactory.create();
    Provider2 storageTimeout = AppComponent7.getScheduledExecutorProvider(appModule);
    this.showSource =
        DoubleCheck.provider(
            new StorageProvider(this.resultEvents, this.authResultSet, storageAv, storageTimeout));
    // dispatcherSink wraps the same dispatcher provider that interceptors feed. Through sinkSet
    // and sinks it reaches analytics, which pairs it with navigator.
    this.dispatcherSink = DoubleCheck.provider(new DispatcherSink(dispatcher));
    this.dispatcherSinks = new DispatcherSinkSet(this.dispatcherSink);
    this.signalsSink = new SignalsSink(contextParam, this.signalsSource);
    ComponentListBuilder builder74 = SetProviderFactory.newBuilder(1, 1);
    builder74.addOptional(this.dispatcherSinks);
    builder74.addRequired(this.signalsSink);
    this.sinkSet = builder74.build();
    this.sinks = DoubleCheck.provider(new SinkSetProvider(this.sinkSet));
    this.analytics = DoubleCheck.provider(new AnalyticsProvider(this.navigator, this.sinks));
    // repositoryMonitor, monitorSource and monitorSet form one chain into serviceSource, which is
    // exposed as the SessionStore.
    this.repositoryMonitor =
        DoubleCheck.provider(new RepositoryMonitor(this.repository, this.executor));
    this.monitorSource = new MonitorSource(contextParam, this.repositoryMonitor);
    ComponentListBuilder builder77 = SetProviderFactory.newBuilder(1, 0);
    builder77.addRequired(this.monitorSource);
    this.monitorSet = builder77.build();
    this.serviceSource = DoubleCheck.provider(new SessionStoreProvider(this.monitorSet));
    ExecutorFactory cacheEventAv = ExecutorFactory.create();
    this.cacheEvents =
        DoubleCheck.provider(new CacheEventProvider(this.cacheStore, cacheEventAv, cachedSignalProvider));
    // With sizes 0 and 2, this set has no required members: only the module's cache listeners and
    // cacheEvents.
    ComponentListBuilder builder79 = SetProviderFactory.newBuilder(0, 2);
    builder79.addOptional(AdsComponent.cacheListenersProvider(coreModule));
    builder79.addOptional(this.cacheEvents);
    this.cacheEventSet = builder79.build();
    Provider2 cacheEventContext = AdsComponent.getFileProvider(coreModule);
    Provider2 engineCacheEvents;
    this.cacheEventDispatcher = engineCacheEvents =
        DoubleCheck.provider(new CacheEventDispatcher(cacheEventContext, this.cacheEventSet, this.executor));
    Provider2 registryContext = AdsComponent.getFileProvider(coreModule);
    Provider2 registryPreferences = AppComponent7.getIoProvider(appModule);
    Provider2 registryConfig = AppComponent7.registryConfigProvider(appModule);
    Provider2 engineRegistry;
    // registryProvider must exist before listenerProvider, which takes it as an input alongside
    // the shared listener registry.
    this.registryProvider = engineRegistry =
        DoubleCheck.provider(
            new RegistryProvider(registry, registryContext, registryPreferences, this.executor, registryConfig));
    Provider2 listenerContext = AdsComponent.getFileProvider(coreModule);
    Provider2 engineListeners;
    this.listenerProvider = engineListeners =
        DoubleCheck.provider(new ListenerProvider(listeners, listenerContext, this.registryProvider));
    Provider2 moduleExecutorService = AppComponent7.getMainExecutorProvider(appModule);
    this.moduleEvents = new ModuleEventSource(contextParam, moduleExecutorService);
    ComponentListBuilder builder82 = SetProviderFactory.newBuilder(1, 1);
    builder82.addOptional(AdsComponent.moduleListenersProvider(coreModule));
    builder82.addRequired(this.moduleEvents);
    this.moduleEventSet = builder82.build();
    Provider2 engineModuleEvents;
    this.moduleEventProvider = engineModuleEvents =
        DoubleCheck.provider(new ModuleEventProvider(this.moduleEventSet));
    // The engine* locals collect EngineProvider's seventeen inputs. Nine are providers built
    // above, reached through the aliases taken when they were assigned; the other eight are
    // fetched fresh from the two modules.
    Provider2 engineRewardedListener = AdsComponent.rewardedLoadListenerProvider(coreModule);
    Provider2 engineTrackingView = AdsComponent.trackingViewProvider(coreModule);
    Provider2 engineExecutorService = AppComponent7.getMainExecutorProvider(appModule);
    Provider2 enginePipelineOptions = AppComponent7.pipelineOptionsProvider(appModule);
    Provider2 engineDownloadConfig = AppComponent7.getMetricsProvider(appModule);
    Provider2 engineCompressionConfig = AppComponent7.compressionConfigProvider(appModule);
    Provider2 engineAuthOptions = AppComponent7.authOptionsProvider(appModule);
    Provider2 engineNotifierOptions = AppComponent7.getPermissionProvider(appModule);
    this.engine =
        DoubleCheck.provider(
            new EngineProvider(
                engineConnection,
                engineRepository,
                engineRewardedListener,
                engineNavigator,
                engineTrackingView,
                engineExecutorService,
                engineCacheEvents,
                engineCacheStore,
                engineListeners,
                engineRegistry,
                enginePipelineOptions,
                engineModuleEvents,
                engineDownloadConfig,
                engineCompressionConfig,
                engineAuthOptions,
                engineNotifierOptions,
                engineCredentials));
    Provider2 sessionTrackingView = AdsComponent.trackingViewProvider(coreModule);
    // PlaybackProvider takes the same eleven inputs, in the same order, that getComponentState
    // resolves one by one.
    this.sessionFactory =
        DoubleCheck.provider(
            new PlaybackProvider(
                connection,
                credentials,
                settings,
                this.repository,
                logger,
                this.showSource,
                sessionTrackingView,
                gestureSource,
                this.navigator,
                this.serviceSource,
                urlSource));
  }

  /**
   * Each call builds new Config3, AdRequestMetadata, service set and Scheduler objects for the
   * current request. It resolves dispatcher, logger, clock, adRuntime, trackerProvider,
   * signalsSource, showSource and analyticsSource2 along the way.
   */
  @Override
  public final Component build() {
    // Config and the first request info must be non-null. Checks.checkNotNull guards each of them
    // before it goes into Config3.
    AdConfig config = applicationContext.getConfig();
    Checks.checkNotNull(config);
    AdRequestInfo requestInfo = applicationContext.getRequestInfo();
    Checks.checkNotNull(requestInfo);
    DispatcherView dispatcherView = (DispatcherView) dispatcher.get();
    ThreadSource threadSource = (ThreadSource) logger.get();
    // visitorFactory is used twice: create() gives the Visitor for Config3, and
    // ChannelProvider.asSet turns the same factory into members of the service set.
    Visitor visitor = AdsComponent.visitorFactory(coreModule).create();
    // The request info is read again here and once more for the initializer, and each read is
    // checked separately. requestId, response and webView are passed on without that check.
    AdRequestInfo metadataRequestInfo = applicationContext.getRequestInfo();
    Checks.checkNotNull(metadataRequestInfo);
    String requestId = applicationContext.getRequestId();
    WebSource webSource = (WebSource) AdsComponent.webSourceProvider(coreModule).get();
    AdResponse response = applicationContext.getResponse();
    AdRequestMetadata metadata = new AdRequestMetadata(metadataRequestInfo, requestId, webSource, response);
    Clock clockValue = (Clock) clock.get();
    // The service set is the members from visitorFactory plus the module's channel, and
    // ServiceFactory.create wraps it.
    SetBuilder3 serviceSetBuilder = SetBuilderFactory.builderWithSize(2);
    serviceSetBuilder.addAll(ChannelProvider.asSet(AdsComponent.visitorFactory(coreModule)));
    serviceSetBuilder.add(AdsComponent.channel(coreModule));
    ServiceSet services = ServiceFactory.create(serviceSetBuilder.build());
    Config3 requestConfig =
        new Config3(config, requestInfo, dispatcherView, threadSource, visitor, metadata, clockValue, services);
    // The Android Context comes from the core module's file provider, not from the application
    // context.
    Context context = (Context) AdsComponent.getFileProvider(coreModule).get();
    AdEvents adEvents = this.context;
    AdWebView webView = adEvents.getWebView();
    ClockSource clockSource = adEvents.getClockSource();
    Checks.checkNotNull(clockSource);
    // Starts from the non-null listeners that this.context returns for the resolved ad runtime,
    // then appends the tracker and signals listeners before the set is handed to the Scheduler.
    SetBuilder3 listenerSetBuilder = SetBuilderFactory.builderWithSize(3);
    Set set = this.context.getListeners((AdRuntime) adRuntime.get());
    Checks.checkNotNull(set);
    listenerSetBuilder.addAll(set);
    listenerSetBuilder.add(AdEvents.trackerListener((Tracker) trackerProvider.get()));
    listenerSetBuilder.add(AdEvents.signalsListener((ContextualSignals) signalsSource.get()));
    SetBuilderFactory adListeners = listenerSetBuilder.build();
    Scheduler adScheduler = new Scheduler(adListeners);
    Storage storage = (Storage) showSource.get();
    RewardedLoadListener rewardedListener =
        (RewardedLoadListener) AdsComponent.rewardedLoadListenerProvider(coreModule).get();
    Logger3 logger3 = (Logger3) analyticsSource2.get();
    AdRequestInfo initRequestInfo = applicationContext.getRequestInfo();
    Checks.checkNotNull(initRequestInfo);
    // The cache argument is resolved last, from the app module's cache provider.
    return AdViewInitializer.create(
        requestConfig,
        context,
        webView,
        clockSource,
        adScheduler,
        storage,
        rewardedListener,
        logger3,
        initRequestInfo,
        (Cache) AppComponent7.getCacheProvider(appModule).get());
  }

  /**
   * Each getter resolves its provider on every call and casts the result. If a provider yields
   * another type, the call fails with ClassCastException.
   */
  @Override
  public final RepositoryView getRepository() {
    return (RepositoryView) repository.get();
  }

  @Override
  public final PlaybackListenerAdapter getSessionFactory() {
    return (PlaybackListenerAdapter) sessionFactory.get();
  }

  @Override
  public final SessionStore getSessionStore() {
    return (SessionStore) serviceSource.get();
  }

  @Override
  public final AnalyticsView getAnalytics() {
    return (AnalyticsView) analytics.get();
  }

  @Override
  public final NavigatorView getNavigator() {
    return (NavigatorView) navigator.get();
  }

  @Override
  public final ConnectionView getConnection() {
    return (ConnectionView) connection.get();
  }

  /**
   * Returns the value of the same provider that build() casts to DispatcherView.
   */
  @Override
  public final DispatcherView getDispatcher() {
    return (DispatcherView) dispatcher.get();
  }

  /**
   * Returns a new ComponentState on each call. Its arguments mirror PlaybackProvider's inputs in
   * order, but each is resolved now, and the tracking view is fetched afresh from the core module.
   */
  @Override
  public final ComponentState getComponentState() {
    return new ComponentState(
        (ConnectionView) connection.get(),
        (Credentials) credentials.get(),
        (OneShotListenerSet) settings.get(),
        (RepositoryView) repository.get(),
        (ThreadSource) logger.get(),
        (Storage) showSource.get(),
        (TrackingView) AdsComponent.trackingViewProvider(coreModule).get(),
        (GestureView) gestureSource.get(),
        (NavigatorView) navigator.get(),
        (SessionStore) serviceSource.get(),
        (UrlView) urlSource.get());
  }

  /**
   * engine needs the nine providers aliased with engine* in the constructor plus eight module
   * providers.
   */
  @Override
  public final Engine getEngine() {
    return (Engine) engine.get();
  }

  @Override
  public final OneShotListenerSet getSettings() {
    return (OneShotListenerSet) settings.get();
  }
}
