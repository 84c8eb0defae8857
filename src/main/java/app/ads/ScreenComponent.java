/*
 * Builds the object graph for one ad screen. The constructor turns the request context, the slot
 * host and two parent components into a chain of providers, creating each one after the providers
 * it takes. Some providers are collected into component lists, and set-based providers are built
 * on those lists. buildScreen reads request data from the context and slot data from the host,
 * resolves some of the providers, and hands everything to WebViewFactory. getRoot and getNavigator
 * return the results at the ends of two of these chains.
 */
package app.ads;

import android.view.View;

/** Wires the providers used by one ad screen. */
public final class ScreenComponent extends BaseScreenComponent {
  public final ScreenComponent self = this;
  public final AppComponent7 parent;
  public final AppComponent4 module;
  /**
   * One list instance shared by repoProvider, focusProvider2 and touchProvider, so all three are
   * built on the same ObservableList.
   */
  public final ObservableList cacheHolder;
  public final AdapterRequest context;
  public final AdSlotHolder host;
  /**
   * Created once per component and passed only to the ClientFactory behind listProvider.
   */
  public final ClientModule clientRegistry;
  /**
   * Created once per component and passed only to the ViewHolderSupplier behind adapterProvider2.
   */
  public final ViewHolderRegistry viewHolderRegistry;
  public final Provider2 stateProvider;
  public final Provider2 dataProvider;
  public final Provider2 repoProvider;
  public final Provider2 viewModelProvider;
  public final Provider2 dispatcherProvider;
  public final Provider2 reducerProvider;
  public final Provider2 effectProvider;
  public final Provider2 routerProvider;
  public final Provider2 storeProvider;
  public final Provider2 eventsProvider;
  public final Provider2 pipelineList;
  public final Provider2 rendererProvider;
  public final Provider2 schedulerProvider;
  public final Provider2 bridgeProvider;
  public final Provider2 clientProvider;
  public final Provider2 clockProvider;
  public final Provider2 adapterProvider;
  public final Provider2 loggerProvider;
  public final Provider2 analyticsProvider;
  public final Provider2 featureProvider;
  public final Provider2 featureHolder;
  public final Provider2 middlewareList;
  public final Provider2 sagaProvider;
  public final Provider2 fetcherProvider;
  public final Provider2 cacheProvider;
  public final Provider2 syncProvider;
  public final Provider2 notifierProvider;
  public final Provider2 observerProvider;
  public final Provider2 pluginList;
  public final Provider2 dataSourceProvider;
  public final Provider2 retryProvider;
  public final Provider2 timerProvider;
  public final Provider2 linkProvider;
  public final Provider2 resolverList;
  public final Provider2 networkProvider;
  public final Provider2 prefsProvider;
  public final Provider2 batchProvider;
  public final Provider2 pollerProvider;
  public final Provider2 handlerList;
  public final Provider2 navigatorProvider;
  public final Provider2 urlProvider;
  public final Provider2 historyProvider;
  public final Provider2 interceptorList;
  public final Provider2 assetProvider;
  public final Provider2 tokenProvider;
  public final Provider2 authList;
  public final Provider2 authProvider;
  public final Provider2 cookieProvider;
  public final Provider2 jsonProvider;
  public final Provider2 formatterList;
  public final Provider2 formatterProvider;
  public final Provider2 layoutProvider;
  public final Provider2 inputProvider;
  public final Provider2 focusProvider2;
  public final Provider2 sizeProvider;
  public final Provider2 renderList2;
  public final Provider2 renderProvider2;
  public final Provider2 sagaList;
  public final Provider2 touchProvider;
  public final Provider2 gestureProvider;
  public final Provider2 gestureList;
  public final Provider2 eventsProvider2;
  public final Provider2 animationList;
  public final Provider2 tweenProvider;
  public final Provider2 audioProvider;
  public final Provider2 audioList;
  public final Provider2 audioSourceProvider;
  public final Provider2 videoProvider;
  public final Provider2 videoSourceProvider;
  public final Provider2 videoList;
  public final Provider2 videoHolder;
  public final Provider2 imageProvider;
  public final Provider2 imageList;
  public final Provider2 textProvider;
  public final Provider2 textFactory;
  public final Provider2 viewProvider;
  public final Provider2 viewList;
  public final Provider2 bindingProvider;
  public final Provider2 adapterProvider2;
  public final Provider2 listProvider;
  public final Provider2 dialogList;
  public final Provider2 dialogProvider;
  public final Provider2 rootProvider2;

  /**
   * Java rejects reading a final field through this before it is assigned. Because of that, any
   * reordering of the assignments below must keep each provider after every provider it takes as
   * an argument, or the class will not compile.
   */
  public ScreenComponent(
      AppComponent7 parent, AppComponent4 module, AdapterRequest context,
      AdSlotHolder host, StartupData startupData) {
    this.parent = parent;
    this.module = module;
    this.cacheHolder = new ObservableList();
    this.context = context;
    this.host = host;
    this.clientRegistry = new ClientModule();
    this.viewHolderRegistry = new ViewHolderRegistry();
    // Built first and not wrapped, because most providers below take it, from dataProvider at the
    // start to bindingProvider near the end.
    this.stateProvider = new StateSupplier(context);
    // Combines the module's package context provider, the state provider and the parent's
    // alternate log provider; repoProvider and focusProvider2 both depend on it.
    this.dataProvider = DoubleCheck.provider(new TransferProcessorFactory(
        AppComponent4.getPackageContextProvider(module), this.stateProvider, AppComponent7.getLogProviderAlt(parent)));
    // focusProvider2 is built from the same two inputs but is a separate provider object.
    // repoProvider goes into the pipeline list, and focusProvider2 goes into the render list.
    this.repoProvider = DoubleCheck.provider(new SessionProvider2(this.cacheHolder, this.dataProvider));
    this.viewModelProvider = DoubleCheck.provider(new AnalyticsSource(AppComponent7.getAnalyticsProvider(parent)));
    this.dispatcherProvider = DoubleCheck.provider(new SignalJsonProvider(this.stateProvider));
    // The reducer chain runs from state, the parent's IO provider and dispatcherProvider, through
    // effectProvider and routerProvider, into storeProvider. storeProvider later feeds three
    // separate SetSupplier objects and the root.
    this.reducerProvider = DoubleCheck.provider(new RetryableFetcher(
        this.stateProvider, AppComponent7.getIoProvider(parent), this.dispatcherProvider, DelayFactory.create()));
    this.effectProvider = DoubleCheck.provider(new TrackerFactory(AppComponent4.getPackageContextProvider(module), this.reducerProvider));
    this.routerProvider = DoubleCheck.provider(new CacheBinder(this.reducerProvider, this.viewModelProvider, AvRequestProvider.getInstance()));
    this.storeProvider = DoubleCheck.provider(new ExecutorProvider5(
        this.viewModelProvider, this.effectProvider, AppComponent7.getMainExecutorProvider(parent), this.routerProvider,
        AppComponent7.getSettingsProvider(parent)));
    this.eventsProvider = DoubleCheck.provider(new SetSupplier(this.storeProvider, ExecutorFactory.create(), this.dispatcherProvider));
    // In every newBuilder call in this constructor, the first argument equals the number of
    // addRequired calls and the second the number of addOptional calls. Here that is one required
    // entry, repoProvider, and three optional ones. An added or removed entry needs the matching
    // count changed.
    ComponentListBuilder pipelineBuilder = SetProviderFactory.newBuilder(1, 3);
    pipelineBuilder.addOptional(AppComponent4.getBrowserSetup(module));
    pipelineBuilder.addOptional(AppComponent4.getPlayerBridge(module));
    pipelineBuilder.addRequired(this.repoProvider);
    pipelineBuilder.addOptional(this.eventsProvider);
    this.pipelineList = pipelineBuilder.build();
    // rendererProvider is the value buildScreen later casts to RendererPool.
    this.rendererProvider = DoubleCheck.provider(new BatchSet(this.pipelineList));
    // The same scheduler provider is read in buildScreen as the TaskScheduler. It is also the
    // first input of every ExecutorSupplier, ExecutorProvider, ExecutorFactory and
    // ExecutorQueueFactory built below.
    this.schedulerProvider = DoubleCheck.provider(SchedulerHolder.getInstance());
    // ExecutorSupplier with this scheduler and the parent's main executor is built five times:
    // bridge, notifier, timer, cookie and gesture. Each is a separate provider object placed in a
    // different list.
    this.bridgeProvider = DoubleCheck.provider(new ExecutorSupplier(this.schedulerProvider, AppComponent7.getMainExecutorProvider(parent)));
    // clientProvider and clockProvider read from the context and are not wrapped. Both must exist
    // before adapterProvider and featureProvider, which take them.
    this.clientProvider = new AdResponseSupplier(context);
    this.clockProvider = new ContextSupplier(context);
    this.adapterProvider = DoubleCheck.provider(new HttpClientProvider(
        AppComponent7.getMetricsProvider(parent), AppComponent7.getWakeLockProvider(parent), this.stateProvider,
        this.clockProvider, AppComponent4.getClientPool(module)));
    // loggerProvider and analyticsProvider read from the slot host and are among featureProvider's
    // inputs.
    this.loggerProvider = new SlotSupplier(host);
    this.analyticsProvider = new ValueProvider(host);
    // Takes fourteen inputs, so it must follow clientProvider, stateProvider, adapterProvider,
    // loggerProvider and analyticsProvider. Five wrappers below are built on it, each with its own
    // ExecutorFactory.create() result: featureHolder, observerProvider, batchProvider,
    // sizeProvider and videoSourceProvider.
    this.featureProvider = DoubleCheck.provider(new AdLoaderProvider(
        AppComponent4.getPackageContextProvider(module), ExecutorFactory.create(), AppComponent7.getMainExecutorProvider(parent),
        AppComponent7.getScheduledExecutorProvider(parent), this.clientProvider, this.stateProvider,
        AppComponent4.getUrlCreator(module), this.adapterProvider, this.loggerProvider, this.analyticsProvider,
        AppComponent7.getPrefsProvider(parent), AppComponent4.getSessionSource(module),
        AppComponent7.getArchiveProvider(parent), AppComponent4.getClientPool(module)));
    this.featureHolder = new HandlerProvider(this.featureProvider, ExecutorFactory.create());
    // Three required entries (uiHelper, bridgeProvider, featureHolder) and two optional ones.
    // sagaProvider is built on the result and is passed both to sagaList and to the root.
    ComponentListBuilder middlewareBuilder = SetProviderFactory.newBuilder(3, 2);
    middlewareBuilder.addRequired(AppComponent4.getUiHelper(module));
    middlewareBuilder.addOptional(AppComponent4.getSessionHelper(module));
    middlewareBuilder.addOptional(AppComponent4.getInteractionLog(module));
    middlewareBuilder.addRequired(this.bridgeProvider);
    middlewareBuilder.addRequired(this.featureHolder);
    this.middlewareList = middlewareBuilder.build();
    this.sagaProvider = DoubleCheck.provider(new ComponentFactory(this.middlewareList));
    // fetcherProvider and cacheProvider share the package context, media, client, state and
    // metrics inputs. cacheProvider also takes permissions and the module's time source.
    this.fetcherProvider = DoubleCheck.provider(new TrackerConfigFactory(
        AppComponent4.getPackageContextProvider(module), AppComponent7.getMediaProvider(parent),
        AppComponent7.getMetricsProviderAlt(parent), this.clientProvider, this.stateProvider,
        AppComponent7.getMetricsProvider(parent)));
    this.cacheProvider = DoubleCheck.provider(new ListProvider(
        AppComponent4.getPackageContextProvider(module), AppComponent7.getMediaProvider(parent), this.clientProvider,
        this.stateProvider, AppComponent7.getMetricsProvider(parent), AppComponent7.getPermissionProvider(parent),
        AppComponent4.getTimeSource(module)));
    // SessionFactoryProvider over fetcher and cache is built four times: sync, retry, audio and
    // image. They go into the plugin, handler, audio and image lists.
    this.syncProvider = DoubleCheck.provider(new SessionFactoryProvider(this.fetcherProvider, ExecutorFactory.create(), this.cacheProvider));
    this.notifierProvider = DoubleCheck.provider(new ExecutorSupplier(this.schedulerProvider, AppComponent7.getMainExecutorProvider(parent)));
    this.observerProvider = new ProcessorProvider(this.featureProvider, ExecutorFactory.create());
    // Five required entries and two optional ones. The list becomes dataSourceProvider, which is
    // read only by the root.
    ComponentListBuilder pluginBuilder = SetProviderFactory.newBuilder(5, 2);
    pluginBuilder.addRequired(AppComponent4.getPlayerProvider(module));
    pluginBuilder.addRequired(AppComponent4.getDialogHelper(module));
    pluginBuilder.addOptional(AppComponent4.getMotionHelper(module));
    pluginBuilder.addOptional(AppComponent4.getShimmerHelper(module));
    pluginBuilder.addRequired(this.syncProvider);
    pluginBuilder.addRequired(this.notifierProvider);
    pluginBuilder.addRequired(this.observerProvider);
    this.pluginList = pluginBuilder.build();
    this.dataSourceProvider = DoubleCheck.provider(new KeySetProvider(this.pluginList));
    this.retryProvider = DoubleCheck.provider(new SessionFactoryProvider(this.fetcherProvider, ExecutorFactory.create(), this.cacheProvider));
    this.timerProvider = DoubleCheck.provider(new ExecutorSupplier(this.schedulerProvider, AppComponent7.getMainExecutorProvider(parent)));
    // Unlike its neighbours, linkProvider uses ExecutorProvider rather than ExecutorSupplier. It
    // is the one required entry in the resolver list.
    this.linkProvider = DoubleCheck.provider(new ExecutorProvider(this.schedulerProvider, AppComponent7.getMainExecutorProvider(parent)));
    ComponentListBuilder resolverBuilder = SetProviderFactory.newBuilder(1, 1);
    resolverBuilder.addOptional(AppComponent4.getClickHandler(module));
    resolverBuilder.addRequired(this.linkProvider);
    this.resolverList = resolverBuilder.build();
    // Built from the resolver list and state. It is then wrapped twice with separate executors:
    // prefsProvider goes into the handler list, and jsonProvider goes into the formatter list.
    this.networkProvider = DoubleCheck.provider(new ListenerProvider(this.resolverList, this.stateProvider));
    this.prefsProvider = new ExecutorWrapper(this.networkProvider, ExecutorFactory.create());
    this.batchProvider = new StatusProvider(this.featureProvider, ExecutorFactory.create());
    this.pollerProvider = DoubleCheck.provider(new SetSupplier(this.storeProvider, ExecutorFactory.create(), this.dispatcherProvider));
    // Six required entries and three optional ones, with the poller optional. The resulting list
    // backs navigatorProvider, which getNavigator returns.
    ComponentListBuilder handlerBuilder = SetProviderFactory.newBuilder(6, 3);
    handlerBuilder.addRequired(AppComponent4.getStateHelper(module));
    handlerBuilder.addRequired(AppComponent4.getLoaderRegistry(module));
    handlerBuilder.addOptional(AppComponent4.getDataBridge(module));
    handlerBuilder.addOptional(AppComponent4.getNetworkQueue(module));
    handlerBuilder.addRequired(this.retryProvider);
    handlerBuilder.addRequired(this.timerProvider);
    handlerBuilder.addRequired(this.prefsProvider);
    handlerBuilder.addRequired(this.batchProvider);
    handlerBuilder.addOptional(this.pollerProvider);
    this.handlerList = handlerBuilder.build();
    this.navigatorProvider = DoubleCheck.provider(new PageLoaderFactory(this.handlerList));
    // urlProvider feeds historyProvider, the required entry of the interceptor list, with the
    // module's error logger as the optional entry.
    this.urlProvider = DoubleCheck.provider(new TaskProvider(this.stateProvider, AppComponent7.getWakeLockProvider(parent)));
    this.historyProvider = new ResultProvider(this.urlProvider, ExecutorFactory.create());
    ComponentListBuilder interceptorBuilder = SetProviderFactory.newBuilder(1, 1);
    interceptorBuilder.addOptional(AppComponent4.getErrorLogger(module));
    interceptorBuilder.addRequired(this.historyProvider);
    this.interceptorList = interceptorBuilder.build();
    this.assetProvider = DoubleCheck.provider(new SetProvider4(this.interceptorList));
    // This one is constructed with the ExecutorFactory constructor rather than create(). It is the
    // required entry of the auth list, whose provider is the root's last argument.
    this.tokenProvider = DoubleCheck.provider(new ExecutorFactory(this.schedulerProvider, AppComponent7.getMainExecutorProvider(parent)));
    ComponentListBuilder authBuilder = SetProviderFactory.newBuilder(1, 1);
    authBuilder.addOptional(AppComponent4.getMemoryGuard(module));
    authBuilder.addRequired(this.tokenProvider);
    this.authList = authBuilder.build();
    this.authProvider = DoubleCheck.provider(new MediaSetProvider(this.authList));
    this.cookieProvider = DoubleCheck.provider(new ExecutorSupplier(this.schedulerProvider, AppComponent7.getMainExecutorProvider(parent)));
    this.jsonProvider = new ReportProvider(this.networkProvider, ExecutorFactory.create());
    // Two required entries (cookie and json) and one optional entry (the module's tracker store).
    ComponentListBuilder formatterBuilder = SetProviderFactory.newBuilder(2, 1);
    formatterBuilder.addOptional(AppComponent4.getTrackerStore(module));
    formatterBuilder.addRequired(this.cookieProvider);
    formatterBuilder.addRequired(this.jsonProvider);
    this.formatterList = formatterBuilder.build();
    this.formatterProvider = DoubleCheck.provider(new SetProvider3(this.formatterList));
    // Needs both navigatorProvider and formatterProvider, so it must follow the handler and
    // formatter chains. It is wrapped twice with the slot host: inputProvider goes into the render
    // list, and textFactory goes into the view list.
    this.layoutProvider = DoubleCheck.provider(new EventBusProvider(this.stateProvider, this.navigatorProvider, this.formatterProvider));
    this.inputProvider = new ViewAdapter(host, this.layoutProvider);
    this.focusProvider2 = DoubleCheck.provider(new SessionProvider2(this.cacheHolder, this.dataProvider));
    this.sizeProvider = new ListenerProvider2(this.featureProvider, ExecutorFactory.create());
    // Six required entries and four optional ones. Of this component's own providers,
    // inputProvider is optional, while focusProvider2 and sizeProvider are required.
    ComponentListBuilder renderBuilder = SetProviderFactory.newBuilder(6, 4);
    renderBuilder.addRequired(AppComponent4.getVideoProvider(module));
    renderBuilder.addRequired(AppComponent4.getScheduleHelper(module));
    renderBuilder.addRequired(AppComponent4.getCacheRefresher(module));
    renderBuilder.addOptional(AppComponent4.getAdEventLog(module));
    renderBuilder.addOptional(AppComponent4.getOverlayCloser(module));
    renderBuilder.addOptional(AppComponent4.getRendererPool(module));
    renderBuilder.addRequired(AppComponent4.getViewabilityCheck(module));
    renderBuilder.addOptional(this.inputProvider);
    renderBuilder.addRequired(this.focusProvider2);
    renderBuilder.addRequired(this.sizeProvider);
    this.renderList2 = renderBuilder.build();
    // renderProvider2 is the value buildScreen casts to RenderGroup.
    this.renderProvider2 = DoubleCheck.provider(new SetWrapperProvider(this.renderList2));
    this.sagaList = DoubleCheck.provider(new SagaWrapper_Factory(this.sagaProvider));
    // Pairs the shared cacheHolder with sagaList. It is a required entry of the gesture list,
    // which backs eventsProvider2, one of the root's inputs.
    this.touchProvider = new StateListProvider(this.cacheHolder, this.sagaList);
    this.gestureProvider = DoubleCheck.provider(new ExecutorSupplier(this.schedulerProvider, AppComponent7.getMainExecutorProvider(parent)));
    ComponentListBuilder gestureBuilder = SetProviderFactory.newBuilder(2, 1);
    gestureBuilder.addOptional(AppComponent4.getDispatchMap(module));
    gestureBuilder.addRequired(this.touchProvider);
    gestureBuilder.addRequired(this.gestureProvider);
    this.gestureList = gestureBuilder.build();
    this.eventsProvider2 = DoubleCheck.provider(new AnimationSource(this.gestureList));
    // No required entries and one optional entry, so this list can hold no contribution at all if
    // the module supplies none.
    ComponentListBuilder animationBuilder = SetProviderFactory.newBuilder(0, 1);
    animationBuilder.addOptional(AppComponent4.getAdChoicesHelper(module));
    this.animationList = animationBuilder.build();
    this.tweenProvider = DoubleCheck.provider(new WrappedSetSupplier(this.animationList));
    this.audioProvider = DoubleCheck.provider(new SessionFactoryProvider(this.fetcherProvider, ExecutorFactory.create(), this.cacheProvider));
    ComponentListBuilder audioBuilder = SetProviderFactory.newBuilder(1, 0);
    audioBuilder.addRequired(this.audioProvider);
    this.audioList = audioBuilder.build();
    this.audioSourceProvider = DoubleCheck.provider(new AudioSourceFactory(this.audioList));
    this.videoProvider = DoubleCheck.provider(new ExecutorQueueFactory(this.schedulerProvider, AppComponent7.getMainExecutorProvider(parent)));
    this.videoSourceProvider = new ClientSupplier(this.featureProvider, ExecutorFactory.create());
    ComponentListBuilder videoBuilder = SetProviderFactory.newBuilder(2, 1);
    videoBuilder.addOptional(AppComponent4.getVisibilityHelper(module));
    videoBuilder.addRequired(this.videoProvider);
    videoBuilder.addRequired(this.videoSourceProvider);
    this.videoList = videoBuilder.build();
    // Not wrapped. TextFetcher takes this provider together with the image list, an executor and
    // the parent's scheduled executor.
    this.videoHolder = new SetProvider(this.videoList);
    this.imageProvider = DoubleCheck.provider(new SessionFactoryProvider(this.fetcherProvider, ExecutorFactory.create(), this.cacheProvider));
    ComponentListBuilder imageBuilder = SetProviderFactory.newBuilder(1, 0);
    imageBuilder.addRequired(this.imageProvider);
    this.imageList = imageBuilder.build();
    this.textProvider = DoubleCheck.provider(new TextFetcher(
        this.videoHolder, this.imageList, ExecutorFactory.create(), AppComponent7.getScheduledExecutorProvider(parent)));
    this.textFactory = new ViewSetup(host, this.layoutProvider);
    this.viewProvider = DoubleCheck.provider(new SetSupplier(this.storeProvider, ExecutorFactory.create(), this.dispatcherProvider));
    // All three entries are optional, so the view list has no required contribution.
    // bindingProvider combines it with package context and state.
    ComponentListBuilder viewBuilder = SetProviderFactory.newBuilder(0, 3);
    viewBuilder.addOptional(AppComponent4.getBidSetup(module));
    viewBuilder.addOptional(this.textFactory);
    viewBuilder.addOptional(this.viewProvider);
    this.viewList = viewBuilder.build();
    this.bindingProvider = DoubleCheck.provider(new AdSignalProvider2(
        AppComponent4.getPackageContextProvider(module), this.viewList, this.stateProvider));
    // adapterProvider2 reaches the root twice: directly, and through listProvider, which takes it
    // as the ClientFactory's third input.
    this.adapterProvider2 = DoubleCheck.provider(new ViewHolderSupplier(
        this.viewHolderRegistry, AppComponent4.getPackageContextProvider(module), AppComponent7.getIoProvider(parent),
        this.stateProvider, AppComponent7.getShareProvider(parent)));
    this.listProvider = DoubleCheck.provider(new ClientFactory(
        this.clientRegistry, AppComponent4.getPackageContextProvider(module), this.adapterProvider2));
    ComponentListBuilder dialogBuilder = SetProviderFactory.newBuilder(0, 1);
    dialogBuilder.addOptional(AppComponent4.getFileWatcher(module));
    this.dialogList = dialogBuilder.build();
    this.dialogProvider = DoubleCheck.provider(new DialogSupplier(this.dialogList));
    // Built last because it takes seventeen inputs from both parents and from chains built above,
    // including dataSourceProvider, sagaProvider, eventsProvider2, bindingProvider, storeProvider,
    // listProvider, adapterProvider2, dialogProvider and authProvider.
    this.rootProvider2 = DoubleCheck.provider(new RootFactory(
        this.dataSourceProvider, this.sagaProvider, AppComponent4.getModuleRegistry(module), this.eventsProvider2,
        AppComponent4.getSceneRunner(module), AppComponent7.getMainExecutorProvider(parent), this.bindingProvider,
        this.storeProvider, this.listProvider, this.adapterProvider2, AppComponent7.getPrefsProvider(parent),
        this.dialogProvider, AppComponent7.getMetricsProvider(parent), AppComponent7.getWakeLockProvider(parent),
        AppComponent7.getMetricsProviderAlt(parent), AppComponent7.getPermissionProvider(parent), this.authProvider));
  }

  @Override
  public final AdViewInitializer getRoot() {
    // Casts whatever rootProvider2 yields; any object that is not an AdViewInitializer fails here
    // with a ClassCastException.
    return (AdViewInitializer) rootProvider2.get();
  }

  @Override
  public final ScreenHandle buildScreen() {
    // Each context value is passed to Checks.checkNotNull before any provider below is resolved.
    AdConfig adConfig = context.getAdConfig();
    Checks.checkNotNull(adConfig);
    RequestInfo requestInfo = context.getRequestInfo();
    Checks.checkNotNull(requestInfo);
    RendererPool rendererPool = (RendererPool) rendererProvider.get();
    RenderGroup renderGroup = (RenderGroup) renderProvider2.get();
    // The module's executor is used twice: its runner goes into CoreComponents, and the executor
    // itself is wrapped into the first task below.
    TaskRunner taskRunner = AppComponent4.getExecutor(module).getRunner();
    // The request info is read from the context a second time for the metadata and checked again,
    // separately from the copy passed to CoreComponents.
    RequestInfo metadataRequestInfo = context.getRequestInfo();
    Checks.checkNotNull(metadataRequestInfo);
    String adapterClassName = context.getAdapterClassName();
    NetRunner netRunner = (NetRunner) AppComponent4.getNetRunner(module).get();
    RequestSettings settings = context.getSettings();
    // The metadata bundles this request info, the adapter class name, the module's NetRunner and
    // the context settings.
    AdRequestMetadata metadata = new AdRequestMetadata(metadataRequestInfo, adapterClassName, netRunner, settings);
    TaskScheduler scheduler = (TaskScheduler) schedulerProvider.get();
    TaskBuilder taskBuilder = TaskBuilderFactory.newBuilder(2);
    taskBuilder.add(ExecutorHelper.wrap(AppComponent4.getExecutor(module)));
    // The task list holds the wrapped executor followed by every entry that createAdPresenter
    // returns for the module.
    taskBuilder.addAll(AppComponent4.createAdPresenter(module));
    TaskGroup tasks = TaskFactory.create(taskBuilder.build());
    // CoreComponents gathers the context values, the two resolved render providers, the runner,
    // the metadata, the scheduler and the task group in that argument order.
    CoreComponents components = new CoreComponents(
        adConfig, requestInfo, rendererPool, renderGroup, taskRunner, metadata, scheduler, tasks);
    View view = host.getView();
    SlotConfig slotConfig = host.getAdConfig();
    AdFormat adFormat = host.getAdFormat();
    int slotIndex = host.getSlotIndex();
    boolean rewardedSlot = host.isRewardedSlot();
    boolean testMode = host.isTestMode();
    MetricsClient metricsClient = (MetricsClient) AppComponent7.getMetricsProviderAlt(parent).get();
    // The ad config is fetched and checked once more for ViewParams, alongside the parent's
    // alternate metrics client and permission state.
    AdConfig viewAdConfig = context.getAdConfig();
    Checks.checkNotNull(viewAdConfig);
    PermissionState permissionState = (PermissionState) AppComponent7.getPermissionProvider(parent).get();
    // The host supplies view, slot config, format, index and the two slot flags in this order.
    return WebViewFactory.create(
        components,
        view,
        slotConfig,
        adFormat,
        slotIndex,
        rewardedSlot,
        testMode,
        new ViewParams(metricsClient, viewAdConfig, permissionState));
  }

  @Override
  public final OneShotListenerSet getNavigator() {
    // Returns the object built from the handler list, cast to OneShotListenerSet.
    return (OneShotListenerSet) navigatorProvider.get();
  }
}
