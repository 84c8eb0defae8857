/*
 * Builds a graph of Provider2 objects for the ad feature and exposes a few of them through
 * overridden accessor methods. The constructor stores the parent component, the module and the
 * per-request inputs, then calls initialize, which creates the providers in dependency order. Each
 * provider takes only providers assigned above it, or ones fetched from parent and module through
 * static accessors. Many providers are wrapped with DoubleCheck.provider, and several are merged
 * by SetProviderFactory builders. The accessors call get on finished providers, and the
 * constructor ends with reportHolder and accessibilityHolder because they need fields that
 * initialize fills.
 */
package app.ads;

import app.common.Preconditions;

public final class AppComponent2 extends ComponentBase {
  public final AppComponent2 self = this;

  /**
   * Only ever passed to static AppComponent7 getters such as getMainExecutorProvider; no provider
   * receives the component itself.
   */
  public final AppComponent7 parent;

  /**
   * Supplies module-level providers through static AppComponent8 accessors, and buildSession reads
   * ad settings from it on every call.
   */
  public final AppComponent8 module;

  /**
   * Created at field initialization, so it already exists when initialize hands this same instance
   * to downloadService, printService and mediaPlayer.
   */
  public final EmptyHolder11 listeners = new EmptyHolder11();

  /**
   * Feeds dataReader, dataWriter, vaultAccess and widgetRegistry, and buildSession calls get on it
   * directly.
   */
  public final ExecContext context;

  /**
   * Passed to networkModule, cacheStore, pageLoader, cryptoHelper, resourceLoader and
   * viewController, and read directly by buildSession for its LogSink.
   */
  public final Logger logger;

  /**
   * The provider fields are not final because they are assigned in initialize or after it, not in
   * a field initializer. Each is set once. A field read before its own assignment is still null,
   * so a new dependency must go below the line that assigns it.
   */
  public Provider2 sessionProvider;

  public Provider2 httpClient;

  public Provider2 networkModule;

  public Provider2 requestFactory;

  public Provider2 cacheStore;

  public Provider2 pageLoader;

  public Provider2 responseParser;

  public Provider2 authenticator;

  public Provider2 tokenStore;

  public Provider2 sessionManager;

  public Provider2 retryPolicy;

  public Provider2 uploadService;

  public Provider2 downloadService;

  public Provider2 interceptors;

  public Provider2 routerHandler;

  public Provider2 scheduler;

  public Provider2 eventBus;

  public Provider2 fileStore;

  public Provider2 compressor;

  public Provider2 syncClient;

  public Provider2 dataReader;

  public Provider2 dataWriter;

  public Provider2 syncEngine;

  public Provider2 jobQueue;

  public Provider2 messageRouter;

  public Provider2 messageSender;

  public Provider2 imageLoader;

  public Provider2 textRenderer;

  public Provider2 layoutBuilder;

  public Provider2 notificationManager;

  public Provider2 taskRunner;

  public Provider2 dispatcherHub;

  public Provider2 channelGroup;

  public Provider2 profileLoader;

  public Provider2 contactStore;

  public Provider2 preferenceStore;

  public Provider2 featureFlags;

  public Provider2 timer;

  public Provider2 clockSource;

  public Provider2 searchIndex;

  public Provider2 indexer;

  public Provider2 tagService;

  public Provider2 historyStore;

  public Provider2 vaultAccess;

  public Provider2 keyStore;

  public Provider2 cryptoHelper;

  public Provider2 exporter;

  public Provider2 importer;

  public Provider2 backupService;

  public Provider2 restorer;

  public Provider2 syncChannel;

  public Provider2 statusReporter;

  public Provider2 metricsSink;

  public Provider2 loggerHub;

  public Provider2 shareHandler;

  public Provider2 printService;

  public Provider2 pluginHost;

  public Provider2 widgetCatalog;

  public Provider2 widgetRenderer;

  public Provider2 messageBroker;

  public Provider2 mediaPlayer;

  public Provider2 playlistStore;

  public Provider2 playbackQueue;

  public Provider2 streamer;

  public Provider2 encoder;

  public Provider2 decoder;

  public Provider2 authTokenProvider;

  public Provider2 tokenSigner;

  public Provider2 verifier;

  public Provider2 accountStore;

  public Provider2 userStore;

  public Provider2 profileRepository;

  public Provider2 profileService;

  public Provider2 permissionGate;

  public Provider2 policyChecker;

  public Provider2 cacheWarmer;

  public Provider2 clockProvider;

  public Provider2 rateLimiter;

  public Provider2 configLoader;

  public Provider2 configStore;

  public Provider2 navigator;

  public Provider2 resourceLoader;

  public Provider2 resourceCache;

  public Provider2 searchProvider;

  public Provider2 searchFacade;

  public Provider2 suggestionEngine;

  public Provider2 viewModelFactory;

  public Provider2 viewController;

  public Provider2 dialogPresenter;

  public Provider2 formatter;

  public Provider2 screenController;

  public Provider2 toastPresenter;

  public Provider2 sheetPresenter;

  public Provider2 shortcutHandler;

  public Provider2 appNavigator;

  public Provider2 lifecycleHub;

  public Provider2 eventLog;

  public Provider2 updateChecker;

  public Provider2 notifier;

  public Provider2 themeManager;

  public Provider2 localeManager;

  public Provider2 widgetRegistry;

  public Provider2 settingsHolder;

  public Provider2 adCache;

  /**
   * Assigned in the constructor after initialize, not inside it, because it needs formatter and
   * adCache, which are among the last fields initialize sets.
   */
  public Provider2 reportHolder;

  /**
   * Also built after initialize, because it reads channelGroup, messageSender, streamer and
   * shareHandler.
   */
  public Provider2 accessibilityHolder;

  public AppComponent2(
      AppComponent7 parent,
      AppComponent8 module,
      AdapterRequest request,
      ExecContext context,
      Logger logger,
      ComponentOptions options) {
    this.parent = parent;
    this.module = module;

    this.context = context;
    this.logger = logger;
    // Must run before the two assignments below. Those assignments pass formatter, adCache,
    // channelGroup, messageSender, streamer and shareHandler by value, so running them first would
    // hand null to both constructors.
    initialize(parent, module, request, context, logger, options);
    reportHolder = DoubleCheck.provider(new ExecutorProvider2(AppComponent7.getMainExecutorProvider(parent), formatter, adCache));
    // The first five inputs match settingsHolder in initialize, but the last input is shareHandler
    // instead of httpClient and compressor, and the result is a separate provider.
    accessibilityHolder =
        DoubleCheck.provider(
            new AccessibilityHolderImpl(
                channelGroup,
                messageSender,
                AppComponent8.jobProvider(module),
                streamer,
                AppComponent8.imageLoaderProvider(module),
                shareHandler));
  }

  /**
   * Assignments run top to bottom in dependency order. Every provider below receives only fields
   * assigned earlier, parent or module accessors, or shared instances from getInstance calls.
   * Moving a line above one of its inputs would pass null into that constructor.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      AppComponent7 parent,
      AppComponent8 module,
      AdapterRequest request,
      ExecContext context,
      Logger logger,
      ComponentOptions options) {
    // Comes first because tokenStore and sessionManager both take it.
    this.sessionProvider = DoubleCheck.provider(new AnalyticsSource(AppComponent7.getAnalyticsProvider(parent)));
    // Used unwrapped and widely shared: requestFactory, responseParser, uploadService, syncClient,
    // syncEngine and many later providers take it.
    this.httpClient = new HttpClientImpl(request);
    this.networkModule = new NetworkModule(logger);
    // Starts a chain in which cacheStore wraps requestFactory and pageLoader wraps cacheStore, so
    // these three lines must keep this order.
    this.requestFactory = DoubleCheck.provider(new RequestFactoryImpl(httpClient, networkModule));
    this.cacheStore = new ScopedProvider(logger, requestFactory);
    this.pageLoader = DoubleCheck.provider(new ProviderAdapter(logger, cacheStore));
    this.responseParser = DoubleCheck.provider(new ResponseParserImpl(httpClient, AppComponent7.getIoProvider(parent), pageLoader, NativeProvider.getInstance()));
    this.authenticator = DoubleCheck.provider(new TrackerFactory(AppComponent8.getNetworkFactory(module), responseParser));
    this.tokenStore = DoubleCheck.provider(new TokenStoreImpl(responseParser, sessionProvider, AvRequestProvider.getInstance()));
    // Needs authenticator and tokenStore, which in turn need responseParser, so it can only come
    // after them. retryPolicy, profileLoader and searchProvider then build on it.
    this.sessionManager = DoubleCheck.provider(new ExecutorProvider5(sessionProvider, authenticator, AppComponent7.getMainExecutorProvider(parent), tokenStore, AppComponent7.getSettingsProvider(parent)));
    this.retryPolicy = DoubleCheck.provider(new SetSupplier(sessionManager, ExecutorFactory.create(), pageLoader));
    this.uploadService = DoubleCheck.provider(new TransferProcessorFactory(AppComponent8.getNetworkFactory(module), httpClient, AppComponent7.getLogProviderAlt(parent)));
    this.downloadService = DoubleCheck.provider(new SessionProvider2(listeners, uploadService));
    // The two counts passed to newBuilder match the calls that follow: first the number of
    // addRequired calls, then the number of addOptional calls, here 1 and 3. Every set builder
    // below keeps this pattern, for example 7 and 3 for exporter, so adding or removing a
    // contribution means changing the matching count.
    this.interceptors = SetProviderFactory.newBuilder(1, 3)
        .addOptional(AppComponent8.binderProvider(module))
        .addOptional(AppComponent8.pageCacheProvider(module))
        .addOptional(retryPolicy)
        .addRequired(downloadService)
        .build();
    this.routerHandler = DoubleCheck.provider(new PresenterFactory(interceptors));
    // Shared by eventBus, notificationManager, preferenceStore, featureFlags, playlistStore,
    // metricsSink, accountStore and navigator, so it must precede all of them.
    this.scheduler = DoubleCheck.provider(SchedulerHolder.getInstance());
    this.eventBus = DoubleCheck.provider(new ExecutorSupplier(scheduler, AppComponent7.getMainExecutorProvider(parent)));
    this.fileStore = new AdResponseSupplier(request);
    this.compressor = new CompressorImpl(request);
    // Takes compressor, which is why compressor is assigned on the line just above.
    this.syncClient = DoubleCheck.provider(new SyncClientImpl(AppComponent7.getMetricsProvider(parent), AppComponent7.getWakeLockProvider(parent), httpClient, compressor, AppComponent8.timerProvider(module)));
    this.dataReader = new DataReader(context);
    this.dataWriter = new DataWriter(context);
    // Gathers fourteen inputs. jobQueue, taskRunner, historyStore, pluginHost and userStore then
    // share it, each paired with a result of ExecutorFactory.create().
    this.syncEngine = DoubleCheck.provider(new SyncEngineImpl(AppComponent8.getNetworkFactory(module), ExecutorFactory.create(), AppComponent7.getMainExecutorProvider(parent), AppComponent7.getScheduledExecutorProvider(parent), fileStore, httpClient, AppComponent8.storeProvider(module), syncClient, dataReader, dataWriter, AppComponent7.getPrefsProvider(parent), AppComponent8.getHttpClient(module), AppComponent7.getArchiveProvider(parent), AppComponent8.timerProvider(module)));
    this.jobQueue = new JobQueueImpl(syncEngine, ExecutorFactory.create());
    // Three required and two optional contributions; the resulting set feeds messageSender, which
    // messageBroker, settingsHolder and accessibilityHolder later take.
    this.messageRouter = SetProviderFactory.newBuilder(3, 2).addRequired(AppComponent8.profileProvider(module)).addOptional(AppComponent8.textProvider(module)).addOptional(AppComponent8.tokenProvider(module)).addRequired(eventBus).addRequired(jobQueue).build();
    this.messageSender = DoubleCheck.provider(new MessageSenderImpl(messageRouter));
    this.imageLoader = DoubleCheck.provider(new TrackerConfigFactory(AppComponent8.getNetworkFactory(module), AppComponent7.getMediaProvider(parent), AppComponent7.getMetricsProviderAlt(parent), fileStore, httpClient, AppComponent7.getMetricsProvider(parent)));
    this.textRenderer = DoubleCheck.provider(new TextRendererImpl(AppComponent8.getNetworkFactory(module), AppComponent7.getMediaProvider(parent), fileStore, httpClient, AppComponent7.getMetricsProvider(parent), AppComponent7.getPermissionProvider(parent), AppComponent8.rendererProvider(module)));
    this.layoutBuilder = DoubleCheck.provider(new StreamFactory(imageLoader, ExecutorFactory.create(), textRenderer));
    // Built from the same ExecutorSupplier arguments as eventBus, as are preferenceStore and
    // playlistStore, yet each is its own wrapped provider rather than a shared one.
    this.notificationManager = DoubleCheck.provider(new ExecutorSupplier(scheduler, AppComponent7.getMainExecutorProvider(parent)));
    this.taskRunner = new TaskRunnerImpl(syncEngine, ExecutorFactory.create());
    // Five required and two optional contributions; layoutBuilder, notificationManager and
    // taskRunner must all be assigned before this line.
    this.dispatcherHub = SetProviderFactory.newBuilder(5, 2).addRequired(AppComponent8.imageSourceProvider(module)).addRequired(AppComponent8.sessionProvider(module)).addOptional(AppComponent8.userSourceProvider(module)).addOptional(AppComponent8.pageLoaderProvider(module)).addRequired(layoutBuilder).addRequired(notificationManager).addRequired(taskRunner).build();
    this.channelGroup = DoubleCheck.provider(new KeySetProvider(dispatcherHub));
    this.profileLoader = DoubleCheck.provider(new SessionFactoryProvider(sessionManager, ExecutorFactory.create(), pageLoader));
    // contactStore, authTokenProvider and permissionGate each build their own
    // SessionFactoryProvider over imageLoader and textRenderer. profileLoader, just above, uses
    // sessionManager and pageLoader instead.
    this.contactStore = DoubleCheck.provider(new SessionFactoryProvider(imageLoader, ExecutorFactory.create(), textRenderer));
    this.preferenceStore = DoubleCheck.provider(new ExecutorSupplier(scheduler, AppComponent7.getMainExecutorProvider(parent)));
    this.featureFlags = DoubleCheck.provider(new ExecutorProvider(scheduler, AppComponent7.getMainExecutorProvider(parent)));
    this.timer = DoubleCheck.provider(TimerFactory.create());
    this.clockSource = new ServiceProvider2(timer, ExecutorFactory.create());
    this.searchIndex = SetProviderFactory.newBuilder(2, 1).addOptional(AppComponent8.adRequestProvider(module)).addRequired(featureFlags).addRequired(clockSource).build();
    this.indexer = DoubleCheck.provider(new IndexerImpl(searchIndex, httpClient));
    this.tagService = new TagServiceImpl(indexer, ExecutorFactory.create());
    this.historyStore = new HistoryStoreImpl(syncEngine, ExecutorFactory.create());
    this.vaultAccess = new VaultAccessImpl(context);
    // Pairs vaultAccess with cacheStore; cryptoHelper wraps the result and then joins exporter as
    // a required contribution.
    this.keyStore = DoubleCheck.provider(new PairSupplier2(vaultAccess, cacheStore));
    this.cryptoHelper = new SignalTask(logger, keyStore);
    // Seven required contributions, the last five of them built just above, and three optional
    // ones, including profileLoader.
    this.exporter = SetProviderFactory.newBuilder(7, 3).addRequired(AppComponent8.contactProvider(module)).addRequired(AppComponent8.httpProvider(module)).addOptional(AppComponent8.dispatcherProvider(module)).addOptional(AppComponent8.exportProvider(module)).addOptional(profileLoader).addRequired(contactStore).addRequired(preferenceStore).addRequired(tagService).addRequired(historyStore).addRequired(cryptoHelper).build();
    this.importer = DoubleCheck.provider(new PageLoaderFactory(exporter));
    this.backupService = DoubleCheck.provider(new BackupServiceImpl(httpClient, AppComponent7.getWakeLockProvider(parent)));
    this.restorer = new RestorerImpl(backupService, ExecutorFactory.create());
    this.syncChannel = SetProviderFactory.newBuilder(1, 1).addOptional(AppComponent8.eventProvider(module)).addRequired(restorer).build();
    this.statusReporter = DoubleCheck.provider(new StatusReporterImpl(syncChannel));
    this.metricsSink = DoubleCheck.provider(new ExecutorFactory(scheduler, AppComponent7.getMainExecutorProvider(parent)));
    this.loggerHub = SetProviderFactory.newBuilder(1, 1).addOptional(AppComponent8.downloadProvider(module)).addRequired(metricsSink).build();
    this.shareHandler = DoubleCheck.provider(new MediaSetProvider(loggerHub));
    // Same arguments as downloadService, including the shared listeners, but a separate provider,
    // which widgetCatalog takes as a required contribution.
    this.printService = DoubleCheck.provider(new SessionProvider2(listeners, uploadService));
    this.pluginHost = new PluginHostImpl(syncEngine, ExecutorFactory.create());
    this.widgetCatalog = SetProviderFactory.newBuilder(6, 3).addRequired(AppComponent8.widgetProvider(module)).addRequired(AppComponent8.navigationProvider(module)).addRequired(AppComponent8.catalogProvider(module)).addOptional(AppComponent8.notificationProvider(module)).addOptional(AppComponent8.sessionManagerProvider(module)).addOptional(AppComponent8.indexerProvider(module)).addRequired(AppComponent8.routerProvider(module)).addRequired(printService).addRequired(pluginHost).build();
    this.widgetRenderer = DoubleCheck.provider(new SetWrapperProvider(widgetCatalog));
    this.messageBroker = DoubleCheck.provider(new MessageBrokerImpl(messageSender));
    // Depends on messageBroker, which depends on messageSender, so messageSender must already be
    // assigned.
    this.mediaPlayer = new MediaPlayerImpl(listeners, messageBroker);
    this.playlistStore = DoubleCheck.provider(new ExecutorSupplier(scheduler, AppComponent7.getMainExecutorProvider(parent)));
    this.playbackQueue = SetProviderFactory.newBuilder(2, 1).addOptional(AppComponent8.historyProvider(module)).addRequired(mediaPlayer).addRequired(playlistStore).build();
    this.streamer = DoubleCheck.provider(new StreamerImpl(playbackQueue));
    // Along with searchFacade, one of only two builders with no required contribution, with counts
    // 0 and 1.
    this.encoder = SetProviderFactory.newBuilder(0, 1).addOptional(AppComponent8.dataReaderProvider(module)).build();
    this.decoder = DoubleCheck.provider(new WrappedSetSupplier(encoder));
    this.authTokenProvider = DoubleCheck.provider(new SessionFactoryProvider(imageLoader, ExecutorFactory.create(), textRenderer));
    this.tokenSigner = SetProviderFactory.newBuilder(1, 0).addRequired(authTokenProvider).build();
    this.verifier = DoubleCheck.provider(new VerifierImpl(tokenSigner));
    this.accountStore = DoubleCheck.provider(new ExecutorQueueFactory(scheduler, AppComponent7.getMainExecutorProvider(parent)));
    this.userStore = new ClientSupplier(syncEngine, ExecutorFactory.create());
    this.profileRepository = SetProviderFactory.newBuilder(2, 1).addOptional(AppComponent8.responseProvider(module)).addRequired(accountStore).addRequired(userStore).build();
    this.profileService = new SetProvider(profileRepository);
    this.permissionGate = DoubleCheck.provider(new SessionFactoryProvider(imageLoader, ExecutorFactory.create(), textRenderer));
    this.policyChecker = SetProviderFactory.newBuilder(1, 0).addRequired(permissionGate).build();
    this.cacheWarmer = DoubleCheck.provider(new CacheWarmerImpl(profileService, policyChecker, ExecutorFactory.create(), AppComponent7.getScheduledExecutorProvider(parent)));
    this.clockProvider = new ClockProviderImpl(request);
    // Combines httpClient, clockProvider, compressor and a module sender; navigator takes it two
    // lines below.
    this.rateLimiter = new RateLimiterImpl(httpClient, clockProvider, AppComponent8.messageSenderProvider(module), compressor);
    this.configLoader = SetProviderFactory.newBuilder(1, 1).addOptional(AppComponent8.configProvider(module)).addRequired(AppComponent8.tagProvider(module)).build();
    this.configStore = new ConfigStoreImpl(configLoader);
    // Pulls in routerHandler, widgetRenderer, rateLimiter, scheduler and configStore, which is why
    // it is placed after each of them.
    this.navigator = new NavigatorImpl(fileStore, httpClient, routerHandler, widgetRenderer, AppComponent8.fileProvider(module), rateLimiter, scheduler, configStore);
    this.resourceLoader = new ResourceLoaderImpl(logger);
    this.resourceCache = DoubleCheck.provider(new ResourceCacheImpl(resourceLoader, AppComponent7.getSettingsProvider(parent)));
    this.searchProvider = DoubleCheck.provider(new SearchProviderImpl(sessionManager, ExecutorFactory.create(), pageLoader));
    this.searchFacade = SetProviderFactory.newBuilder(0, 2).addOptional(AppComponent8.schedulerSource(module)).addOptional(searchProvider).build();
    this.suggestionEngine = DoubleCheck.provider(new SuggestionEngineImpl(AppComponent8.getNetworkFactory(module), searchFacade, httpClient));
    // Takes eighteen inputs, including importer, channelGroup, shareHandler, resourceCache and
    // suggestionEngine, so it sits after all of them; viewController wraps it next.
    this.viewModelFactory = DoubleCheck.provider(new ViewModelFactoryImpl(AppComponent8.getNetworkFactory(module), AppComponent8.getStorageBackend(module), networkModule, resourceLoader, vaultAccess, AppComponent7.getPrefsProvider(parent), importer, channelGroup, shareHandler, httpClient, AppComponent7.getIoProvider(parent), AppComponent8.syncProvider(module), sessionManager, resourceCache, AppComponent7.getSettingsProvider(parent), suggestionEngine, AppComponent7.getWakeLockProvider(parent), AppComponent8.timerProvider(module)));
    this.viewController = new ViewControllerImpl(logger, viewModelFactory);
    this.dialogPresenter = DoubleCheck.provider(new DialogPresenterImpl(AppComponent7.getIoProvider(parent), NativeProvider.getInstance()));
    // Assigned here but also read by the constructor when it builds reportHolder.
    this.formatter = DoubleCheck.provider(new ExecutorPipelineFactory(dialogPresenter, AppComponent7.getMainExecutorProvider(parent), AppComponent8.getNetworkFactory(module), AppComponent7.getSettingsProvider(parent)));
    this.screenController = new ScreenControllerImpl(AppComponent8.getRendererPool(module), resourceLoader, formatter, viewController);
    this.toastPresenter = new ProviderPair(AppComponent8.getRendererPool(module), resourceLoader);
    this.sheetPresenter = new SheetPresenterImpl(vaultAccess);
    this.shortcutHandler = DoubleCheck.provider(new ShortcutHandlerImpl(sheetPresenter));
    this.appNavigator = new AppNavigatorImpl(AppComponent8.getMessageProvider(module), AppComponent8.syncProvider(module), cacheStore, vaultAccess, screenController, toastPresenter, AppComponent7.getMainExecutorProvider(parent), ExecutorFactory.create(), shortcutHandler);
    // Created with no arguments, so the providers below can take it before anything is attached to
    // it.
    this.lifecycleHub = new LifecycleHubImpl();
    this.eventLog = DoubleCheck.provider(new StateSupplier(clockProvider, lifecycleHub, vaultAccess));
    this.updateChecker = DoubleCheck.provider(new UpdateCheckerImpl(clockProvider, lifecycleHub, vaultAccess));
    this.notifier = DoubleCheck.provider(new NotifierImpl(clockProvider, lifecycleHub, vaultAccess));
    this.themeManager = DoubleCheck.provider(new ThemeManagerImpl(lifecycleHub, vaultAccess));
    this.localeManager = DoubleCheck.provider(new PageProvider(AppComponent8.getNetworkFactory(module), vaultAccess, appNavigator, lifecycleHub));
    this.widgetRegistry = new WidgetRegistryImpl(context, AppComponent8.getNetworkFactory(module), AppComponent8.syncProvider(module));
    // Binds the ServiceFactory provider to the hub only after eventLog, updateChecker, notifier,
    // themeManager, localeManager and widgetRegistry exist. Those providers already hold the hub,
    // and ServiceFactory needs them, so attaching last lets the two depend on each other.
    LifecycleHubImpl.attach(lifecycleHub, DoubleCheck.provider(new ServiceFactory(navigator, AppComponent7.getMainExecutorProvider(parent), vaultAccess, viewController, appNavigator, cacheStore, AppComponent8.getStorageBackend(module), eventLog, updateChecker, notifier, themeManager, localeManager, widgetRegistry, AppComponent7.getPrefsProvider(parent), AppComponent7.getIoProvider(parent), AppComponent8.getNetworkFactory(module), shortcutHandler, timer, AppComponent7.getSocketProvider(parent))));
    this.settingsHolder = DoubleCheck.provider(new AdRequestFactory2(channelGroup, messageSender, AppComponent8.jobProvider(module), streamer, AppComponent8.imageLoaderProvider(module), httpClient, compressor));
    // Among the last fields set here, and read by the constructor for reportHolder.
    this.adCache = DoubleCheck.provider(new AdCacheImpl(AppComponent8.getNetworkFactory(module), httpClient));
  }

  @Override
  public SettingsScreen settingsScreen() {
    // settingsHolder is typed as Provider2, so the result is cast; a value that is not a
    // SettingsScreen would throw ClassCastException here.
    return (SettingsScreen) settingsHolder.get();
  }

  @Override
  public ActiveViewUnitHandler navigation() {
    // Reads reportHolder, which the constructor builds after initialize.
    return (ActiveViewUnitHandler) reportHolder.get();
  }

  @Override
  public Session buildSession() {
    // Fetched from the module on every call rather than kept in a field.
    AdSettings2 adSettings = AppComponent8.adSettingsProvider(module).adSettings();
    // Each of the three values is passed to Preconditions.checkNotNullRef before Session is built.
    Preconditions.checkNotNullRef(adSettings);
    NativeAdHolder nativeAdHolder = context.get();
    Preconditions.checkNotNullRef(nativeAdHolder);
    LogSink logSink = logger.get();
    Preconditions.checkNotNullRef(logSink);
    // localeManager is wrapped once more by DoubleCheck.provider and handed over as a Lazy, so get
    // is not called on it here.
    Lazy lazy = DoubleCheck.provider(localeManager);
    return new Session(adSettings, nativeAdHolder, logSink, lazy);
  }

  @Override
  public PageState pageState() {
    // lifecycleHub has its ServiceFactory provider attached in initialize, which the constructor
    // runs before this accessor can be reached.
    return (PageState) lifecycleHub.get();
  }

  @Override
  public LifecycleDispatcher dispatcher() {
    throw null;
  }

  @Override
  public FrameSchedulerTask clock() {
    throw null;
  }

  @Override
  public ServiceEntry serviceEntry() {
    throw null;
  }

  @Override
  public AdRequestDispatcher dialogs() {
    // Reads accessibilityHolder, the provider the constructor builds last.
    return (AdRequestDispatcher) accessibilityHolder.get();
  }
}
