/*
 * Wires the ad services object graph for the given AdRequestInfo. The constructor turns the shared
 * AppComponent7 module and the request data into a chain of provider fields. The accessor methods
 * draw on those fields to assemble adapters and the event handler. Most providers take
 * adRequestProvider or infoProvider, which read from the same AdRequestInfo, so every object built
 * here sees one request's data. buildAdServices and getAdServicesAdapter both reach back into the
 * module for the application context, scheduled executor, RPC and gesture objects, use the shared
 * default executor, and both call the createSignalsService and createInfoService helpers.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;


import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import app.common.Preconditions;
import ads.client.AdServiceRegistry;

public final class AdServicesComponent extends BaseComponent {

  public final AdServicesComponent self = this;
  /**
   * Source of app-wide providers (context, scheduled executor, RPC, gestures, log events), read at
   * construction and again on each build call.
   */
  public final AppComponent7 module;
  /**
   * Request data read by the create helpers and buildAdServices for the publisher id, token,
   * package info, version and details.
   */
  public final AdRequestInfo dependencies;
  public final Provider2 rendererProvider;
  public final Provider2 infoProvider;
  public final Provider2 signalsProvider;
  public final Provider2 adRequestProvider;
  public final Provider2 csiProvider;
  public final Provider2 requestProvider;
  public final Provider2 networkProvider;
  public final Provider2 storageProvider;
  public final Provider2 timingProvider;
  public final Provider2 clockProvider;
  public final Provider2 pingProvider;
  public final Provider2 httpProvider;
  public final Provider2 trackingProvider;
  public final Provider2 appInfoProvider;
  public final Provider2 sigProvider;
  public final Provider2 buildUrlProvider;
  public final Provider2 httpClientProvider;
  public final Provider2 preprocessProvider;
  public final Provider2 signalSetProvider;
  public final Provider2 signalsRunner;
  public final Provider2 listenerSet;
  public final Provider2 listenerHolder;
  public final Provider2 eventHandlerProvider;

  /**
   * Order matters here: later factories receive earlier fields such as infoProvider,
   * adRequestProvider, pingProvider, the four signal providers, signalsRunner and listenerHolder.
   * Each of these must be assigned before it is passed on.
   */
  public AdServicesComponent(AppComponent7 appModule, AdRequestInfo adRequestInfo, ServicesConfig servicesConfig) {
    this.module = appModule;
    dependencies = adRequestInfo;
    Provider2 authProvider = AppComponent7.getAuthProvider(appModule);
    // Only the renderer, the four signal entries, the signals runner and the event handler are
    // wrapped with DoubleCheck.provider here. The other factories are stored bare and are wrapped
    // per call in getAdServicesAdapter.
    rendererProvider = DoubleCheck.provider(new ResponseSupplier(authProvider));
    // infoProvider and adRequestProvider both read from adRequestInfo and feed most of the
    // factories below.
    infoProvider = new InfoProviderImpl(adRequestInfo);
    SingletonHolder singletonHolder = SingletonHolderFactory.get();
    Provider2 clipboardProvider = AppComponent7.getAppProvider(appModule);
    Provider2 schedulerProvider = AppComponent7.getScheduledExecutorProvider(appModule);
    TimingHolder timingHolder = TimingHolder.get();
    signalsProvider = new SignalsFactory(singletonHolder, clipboardProvider, schedulerProvider, timingHolder, infoProvider);
    adRequestProvider = new AdRequestProviderImpl(adRequestInfo);
    HttpHolder httpHolder = HttpHolderFactory.get();
    Provider2 csiClipboardProvider = AppComponent7.getAppProvider(appModule);
    TimingHolder csiTimingHolder = TimingHolder.get();
    csiProvider = new CsiProviderImpl(httpHolder, csiClipboardProvider, adRequestProvider, csiTimingHolder);
    SingletonHolder requestSingletonHolder = SingletonHolderFactory.get();
    Provider2 requestClipboardProvider = AppComponent7.getAppProvider(appModule);
    Provider2 requestRpcProvider = AppComponent7.getRpcProvider(appModule);
    Provider2 requestSchedulerProvider = AppComponent7.getScheduledExecutorProvider(appModule);
    TimingHolder requestTimingHolder = TimingHolder.get();
    requestProvider = new RequestFactoryImpl(requestSingletonHolder, infoProvider, requestClipboardProvider,
        requestRpcProvider, requestSchedulerProvider, requestTimingHolder, adRequestProvider);
    RequestHolder requestHolder = RequestHolderFactory.get();
    TimingHolder networkTimingHolder = TimingHolder.get();
    Provider2 networkClipboardProvider = AppComponent7.getAppProvider(appModule);
    networkProvider = new NetworkFactory(requestHolder, networkTimingHolder, networkClipboardProvider);
    StorageHolder storageHolder = StorageHolderFactory.get();
    TimingHolder storageTimingHolder = TimingHolder.get();
    storageProvider = new StorageFactory(storageHolder, storageTimingHolder, adRequestProvider);
    ProviderHolder providerHolder = ProviderHolderFactory.get();
    Provider2 timingSchedulerProvider = AppComponent7.getScheduledExecutorProvider(appModule);
    Provider2 timingClipboardProvider = AppComponent7.getAppProvider(appModule);
    timingProvider = new TimingFactory(providerHolder, timingSchedulerProvider, timingClipboardProvider);
    TimingHolder clockTimingHolder = TimingHolder.get();
    clockProvider = new ClockFactory(clockTimingHolder);
    // pingProvider is read by httpProvider just below, so it must be assigned first.
    pingProvider = new PingFactory(adRequestInfo);
    Provider2 httpRpcProvider = AppComponent7.getRpcProvider(appModule);
    ZeroHolder zeroHolder = ZeroHolderFactory.get();
    TimingHolder httpTimingHolder = TimingHolder.get();
    Provider2 httpSchedulerProvider = AppComponent7.getScheduledExecutorProvider(appModule);
    httpProvider = new HttpFactory(httpRpcProvider, pingProvider, zeroHolder, httpTimingHolder, adRequestProvider,
        httpSchedulerProvider);
    OtherHolder otherHolder = OtherHolderFactory.get();
    Provider2 trackingRpcProvider = AppComponent7.getRpcProvider(appModule);
    Provider2 trackingSchedulerProvider = AppComponent7.getScheduledExecutorProvider(appModule);
    TimingHolder trackingTimingHolder = TimingHolder.get();
    trackingProvider = new TrackingFactory(adRequestProvider, otherHolder, trackingRpcProvider,
        trackingSchedulerProvider, trackingTimingHolder);
    appInfoProvider = new AppInfoFactory(adRequestInfo);
    sigProvider = DoubleCheck.provider(GmsSignalsFactory.get());
    buildUrlProvider = DoubleCheck.provider(BuildUrlFactory.get());
    httpClientProvider = DoubleCheck.provider(HttpClientFactory.get());
    preprocessProvider = DoubleCheck.provider(PreProcessFactory.get());
    // Four signal providers are registered, each under its own SignalKey. The built map becomes
    // signalSetProvider and is handed to the SignalRunner.
    ListBuilder2 builder = ListBuilderFactory.create(4);
    builder.put(SignalKey.GMS_SIGNALS, sigProvider);
    builder.put(SignalKey.BUILD_URL, buildUrlProvider);
    builder.put(SignalKey.HTTP, httpClientProvider);
    builder.put(SignalKey.PRE_PROCESS, preprocessProvider);
    signalSetProvider = builder.build();
    Provider2 runnerClipboardProvider = AppComponent7.getAppProvider(appModule);
    TimingHolder runnerTimingHolder = TimingHolder.get();
    // The runner combines app info, the app provider, timing and the keyed signal set. It is the
    // single required member of listenerSet, which ListenerHolder and then the event handler
    // factory consume.
    SignalRunner signalRunner = new SignalRunner(appInfoProvider, runnerClipboardProvider, runnerTimingHolder,
        signalSetProvider);
    signalsRunner = DoubleCheck.provider(signalRunner);
    ComponentListBuilder setBuilder = SetProviderFactory.newBuilder(0, 1);
    setBuilder.addRequired(signalsRunner);
    listenerSet = setBuilder.build();
    listenerHolder = new ListenerHolder(listenerSet);
    TimingHolder handlerTimingHolder = TimingHolder.get();
    Provider2 handlerSchedulerProvider = AppComponent7.getScheduledExecutorProvider(appModule);
    EventHandlerFactory handlerFactory = new EventHandlerFactory(handlerTimingHolder, handlerSchedulerProvider,
        listenerHolder);
    eventHandlerProvider = DoubleCheck.provider(handlerFactory);
  }

  /**
   * Hands out the response holder from rendererProvider, the same provider whose value both
   * adapter builders pass on.
   */
  @Override
  public final ResponseHolder getAdServicesSignals() {
    return (ResponseHolder) rendererProvider.get();
  }

  /**
   * Assembles an adapter from the module's context and gesture object, fresh Holder and
   * SecondaryHolder instances, and new info and signal services. It also passes the nine stored
   * factories, each wrapped anew with DoubleCheck.provider on every call, so two adapters built
   * here do not share those wrappers.
   */
  @Override
  public final AdServicesAdapter getAdServicesAdapter() {
    Context context = AppComponent7.getAppContext(module).get();
    Preconditions.checkNotNullRef(context);
    Holder holder = new Holder();
    SecondaryHolder secondaryHolder = new SecondaryHolder();
    Object gestureManager = AppComponent7.getGestureProvider(module).get();
    InfoService infoService = createInfoService();
    SignalStore signalStore = createSignalsService();
    LazyValue lazySignals = DoubleCheck.provider(signalsProvider);
    LazyValue lazyCsi = DoubleCheck.provider(csiProvider);
    LazyValue lazyRequest = DoubleCheck.provider(requestProvider);
    LazyValue lazyNetwork = DoubleCheck.provider(networkProvider);
    LazyValue lazyStorage = DoubleCheck.provider(storageProvider);
    LazyValue lazyTiming = DoubleCheck.provider(timingProvider);
    LazyValue lazyClock = DoubleCheck.provider(clockProvider);
    LazyValue lazyHttp = DoubleCheck.provider(httpProvider);
    LazyValue lazyTracking = DoubleCheck.provider(trackingProvider);
    // The executor comes from the process-wide AdExecutors default, not from the module.
    ListeningExecutorService executor = AdExecutors.defaultExecutor;
    Preconditions.checkNotNullRef(executor);
    return AdServicesFactory.build(context,
        holder, secondaryHolder, gestureManager, infoService, signalStore, lazySignals, lazyCsi, lazyRequest,
        lazyNetwork, lazyStorage, lazyTiming, lazyClock, lazyHttp,
        lazyTracking, executor, (ResponseHolder) rendererProvider.get(),
        (LogEventFactory) AppComponent7.getLogEventFactoryProvider(module).get());
  }

  /**
   * Returns the event handler built at construction from the listener chain that ends in
   * signalsRunner.
   */
  @Override
  public final EventHandler getEventHandler() {
    return (EventHandler) eventHandlerProvider.get();
  }

  /**
   * Builds a new SignalStore on each call with its own SignalBuffer, the default executor and the
   * request's details list. The details pass through checkNotNullRef, and the last constructor
   * argument is passed as null.
   */
  public final SignalStore createSignalsService() {
    SignalBuffer signalBuffer = new SignalBuffer();
    ListeningExecutorService executor = AdExecutors.defaultExecutor;
    Preconditions.checkNotNullRef(executor);
    List details = this.dependencies.getDetails();
    Preconditions.checkNotNullRef(details);
    return new SignalStore(signalBuffer, executor, details, null);
  }

  /**
   * Builds a new InfoService on each call. The token passes through checkNotNullRef, the package
   * info is handed over as returned, and the request's version is passed as the position argument.
   */
  public final InfoService createInfoService() {
    InfoStore infoStore = new InfoStore();
    ListeningExecutorService executor = AdExecutors.defaultExecutor;
    Preconditions.checkNotNullRef(executor);
    String token = this.dependencies.getToken();
    Preconditions.checkNotNullRef(token);
    PackageInfo packageInfo = this.dependencies.getPackageInfo();
    int position = this.dependencies.getVersion();
    return new InfoService(infoStore, executor, token, packageInfo, position, null);
  }

  /**
   * Builds the alternate adapter from a ServiceGroup of four QueueEvents wrappers, a default
   * signal source, an ApiHolder and six further signal sources. Each source that needs scheduling
   * fetches its scheduler from the module separately, and the publisher id is re-read and checked
   * for each consumer.
   */
  @Override
  public final AdServicesAdapter buildAdServices() {
    Context context = AppComponent7.getAppContext(module).get();
    Preconditions.checkNotNullRef(context);
    ListeningExecutorService executor = AdExecutors.defaultExecutor;
    Preconditions.checkNotNullRef(executor);
    Holder holder = new Holder();
    Preconditions.checkNotNullRef(executor);
    String adUnit = dependencies.getPublisherId();
    Preconditions.checkNotNullRef(adUnit);
    AdUnitSource adUnitSource = new AdUnitSource(holder, executor, adUnit, null);
    ScheduledExecutorService scheduler = (ScheduledExecutorService) AppComponent7.getScheduledExecutorProvider(module).get();
    // The ad unit, metrics and report sources are queued with 0L as the second QueueEvents
    // argument; only the active view queue takes that value from the registry timeout flag.
    QueueEvents queueEvents = new QueueEvents(adUnitSource, 0L, scheduler);
    ViewTracker viewTracker = new ViewTracker();
    ScheduledExecutorService activeViewScheduler =
        (ScheduledExecutorService) AppComponent7.getScheduledExecutorProvider(module).get();
    Context activeViewContext = AppComponent7.getAppContext(module).get();
    Preconditions.checkNotNullRef(activeViewContext);
    ActiveViewHolder activeViewHolder = new ActiveViewHolder(viewTracker, activeViewScheduler, activeViewContext, null);
    ScheduledExecutorService timeoutScheduler = (ScheduledExecutorService) AppComponent7.getScheduledExecutorProvider(module).get();
    // The timeout flag is read from AdServiceRegistry at build time and unboxed, so a missing
    // value throws NullPointerException here.
    long flagValue = ((Long) AdServiceRegistry.getInstance().get(Flags.TIMEOUT_FLAG)).longValue();
    QueueEvents activeViewEvents = new QueueEvents(activeViewHolder, flagValue, timeoutScheduler);
    InfoStore metricsStore = new InfoStore();
    Context metricsContext = AppComponent7.getAppContext(module).get();
    Preconditions.checkNotNullRef(metricsContext);
    ScheduledExecutorService metricsScheduler = (ScheduledExecutorService) AppComponent7.getScheduledExecutorProvider(module).get();
    Preconditions.checkNotNullRef(executor);
    int version = dependencies.getVersion();
    MetricsHolder metricsHolder = new MetricsHolder(metricsStore, metricsContext, metricsScheduler, executor, version,
        null);
    ScheduledExecutorService metricsQueueScheduler =
        (ScheduledExecutorService) AppComponent7.getScheduledExecutorProvider(module).get();
    QueueEvents metricsEvents = new QueueEvents(metricsHolder, 0L, metricsQueueScheduler);
    Preconditions.checkNotNullRef(executor);
    ReportSource reportSource = new ReportSource(executor);
    ScheduledExecutorService reportScheduler = (ScheduledExecutorService) AppComponent7.getScheduledExecutorProvider(module).get();
    QueueEvents reportEvents = new QueueEvents(reportSource, 0L, reportScheduler);
    DefaultSignalSource defaultSignalSource = DefaultSignalSource.INSTANCE;
    Context apiContext = AppComponent7.getAppContext(module).get();
    Preconditions.checkNotNullRef(apiContext);
    String publisherId = dependencies.getPublisherId();
    Preconditions.checkNotNullRef(publisherId);
    Preconditions.checkNotNullRef(executor);
    ApiHolder apiHolder = new ApiHolder(null, apiContext, publisherId, executor);
    // All six slots are filled below before the array reaches ServiceGroup.of. Slot 4 requires the
    // module's gesture object to be a SignalSource, or the cast throws ClassCastException.
    SignalSource[] signalSources = new SignalSource[6];
    AdHolder adHolder = new AdHolder();
    Preconditions.checkNotNullRef(executor);
    Context queryContext = AppComponent7.getAppContext(module).get();
    Preconditions.checkNotNullRef(queryContext);
    signalSources[0] = new QueryMap(adHolder, executor, queryContext, null);
    // Slots 1 and 2 use the same helpers as getAdServicesAdapter, which gives this adapter its own
    // signal store and info service.
    signalSources[1] = createSignalsService();
    signalSources[2] = createInfoService();
    InfoStore handlerStore = new InfoStore();
    int handlerVersion = dependencies.getVersion();
    Context handlerContext = AppComponent7.getAppContext(module).get();
    Preconditions.checkNotNullRef(handlerContext);
    AppState appState = (AppState) AppComponent7.getRpcProvider(module).get();
    ScheduledExecutorService handlerScheduler = (ScheduledExecutorService) AppComponent7.getScheduledExecutorProvider(module).get();
    Preconditions.checkNotNullRef(executor);
    String handlerPublisherId = dependencies.getPublisherId();
    Preconditions.checkNotNullRef(handlerPublisherId);
    signalSources[3] = new HandlerAdapter(handlerStore, handlerVersion, handlerContext,
        appState, handlerScheduler, executor, handlerPublisherId, null);
    signalSources[4] = (SignalSource) AppComponent7.getGestureProvider(module).get();
    String trackingPublisherId = dependencies.getPublisherId();
    Preconditions.checkNotNullRef(trackingPublisherId);
    AppStateProvider appStateProvider = new AppStateProvider();
    AppState trackingAppState = (AppState) AppComponent7.getRpcProvider(module).get();
    ScheduledExecutorService trackingScheduler =
        (ScheduledExecutorService) AppComponent7.getScheduledExecutorProvider(module).get();
    Preconditions.checkNotNullRef(executor);
    // Slot 5 comes from the static TrackingFactory.create, not from the trackingProvider field
    // used by getAdServicesAdapter.
    signalSources[5] = TrackingFactory.create(trackingPublisherId, appStateProvider, trackingAppState,
        trackingScheduler, executor);
    ServiceGroup serviceGroup = ServiceGroup.of(
        queueEvents, activeViewEvents, metricsEvents, reportEvents, defaultSignalSource,
        apiHolder, signalSources);
    // As in getAdServicesAdapter, the chain ends with the rendererProvider value and the module's
    // log event factory.
    ResponseHolder signals = (ResponseHolder) rendererProvider.get();
    LogEventFactory logEventFactory = (LogEventFactory) AppComponent7.getLogEventFactoryProvider(module).get();
    return new AdServicesAdapter(context, executor, serviceGroup, signals, logEventFactory);
  }
}
