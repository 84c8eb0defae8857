/*
 * Builds and wires the object graph for the ads code as a set of Provider2 objects. The
 * constructor creates every provider once and stores each in a public final field. Most inputs
 * come from the parent AppComponent7 through its static getters or from the constructor arguments.
 * Each provider takes earlier ones as inputs, so the statement order in the constructor follows
 * the dependencies. Static accessors hand individual providers to code that holds an instance, and
 * the overridden ProviderBase methods cast results from three of them or create child components
 * that share this component and its module.
 */
package app.ads;

/**
 * Every field is public final and assigned once in the constructor, so the wiring of an instance
 * cannot change after it is built. Other code reaches the providers through the fields, the static
 * accessors, or the overridden ProviderBase methods at the end.
 */
public final class AppComponent8 extends ProviderBase {
    /**
     * Holds the component itself. newSource and newSession pass this field, not `this`, to the
     * child components they create.
     */
    public final AppComponent8 self;
    /**
     * The parent component. The constructor reads most external providers from it through
     * AppComponent7's static getters, and the child components created in newSource and newSession
     * receive it too.
     */
    public final AppComponent7 module;
    /**
     * Holds the constructor's `stream` argument. The same object is also wrapped by storageBackend
     * (ValidatedProvider) and jsonParser, and getContext returns it directly rather than through a
     * provider.
     */
    public final StreamHolder context;
    /**
     * Built from configHolder and the module's app provider. It is one of the most widely shared
     * inputs, and most consumers receive it through the local alias networkFactoryLocal.
     */
    public final Provider2 networkFactory;
    public final Provider2 renderingContext;
    /**
     * Wrapped by DoubleCheck.provider. getSpec, adParams, webViewFactory2, thirdPartyBridge and
     * networkBridge all read this one wrapper, so replacing it changes what every one of them
     * receives.
     */
    public final Provider2 httpClient;
    public final Provider2 interstitialLoader;
    public final Provider2 rewardedLoader;
    public final Provider2 bannerPresenter;
    public final Provider2 analyticsTracker;
    public final Provider2 signalProvider;
    public final Provider2 rendererBinder;
    /**
     * Built from signalProvider and rendererBinder. adPipeline, fillTracker, rendererPool,
     * networkRequestFactory and ServiceFactory3 consume it, the last two through adControllerRef.
     */
    public final Provider2 adController;
    public final Provider2 viewState;
    public final Provider2 rendererState;
    public final Provider2 rendererRegistry;
    public final Provider2 adPipeline;
    public final Provider2 adRequestFactory;
    public final Provider2 eventHandlers;
    public final Provider2 networkRequester;
    public final Provider2 consentHandlers;
    public final Provider2 eventSink;
    public final Provider2 eventProcessor;
    public final Provider2 layoutManager;
    public final Provider2 rendererProvider;
    public final Provider2 configReader;
    public final Provider2 mediaPlayer;
    public final Provider2 mediaController;
    public final Provider2 mediaBridge;
    public final Provider2 dispatchers;
    public final Provider2 dispatcher;
    public final Provider2 scheduler;
    public final Provider2 measurementBridge;
    /**
     * This Provider2 is the one-entry map keyed "setAppMeasurementNPA". Inside the constructor the
     * bare name `settings` means the AppSettings parameter instead, and this field is reached only
     * as `this.settings`.
     */
    public final Provider2 settings;
    public final Provider2 consentPolicy;
    public final Provider2 cookieHandler;
    public final Provider2 renderInBrowserHandler;
    public final Provider2 cacheDir;
    public final Provider2 contentUrlHandler;
    public final Provider2 verticalHandler;
    public final Provider2 measurementConsent;
    public final Provider2 inspectorHandler;
    public final Provider2 testModeHandler;
    public final Provider2 violationHandler;
    public final Provider2 cookieSettings;
    public final Provider2 pageCache;
    public final Provider2 renderPolicy;
    public final Provider2 settingsStore;
    public final Provider2 gateway;
    public final Provider2 bidderRegistry;
    public final Provider2 bidHandler;
    public final Provider2 clientCache;
    public final Provider2 fillTracker;
    public final Provider2 impressionTracker2;
    public final Provider2 adListener;
    public final Provider2 eventFactory;
    public final Provider2 tokenStore;
    public final Provider2 dataLoader;
    public final Provider2 gestureDetector;

    /**
     * Returns rendererBinder, the DoubleCheck-wrapped UuidProvider. It is the same Provider2 that
     * eventSink, adController, sdkVersionSource and adLoader were built with, so callers share
     * that one wrapper.
     */
    public static Provider2 getSessionState(AppComponent8 instance) {
        return instance.rendererBinder;
    }

    public final Provider2 screenMetrics;
    public final Provider2 orientationSource;
    public final Provider2 mediaSource;
    public final Provider2 visibilityTracker;
    public final Provider2 sizeResolver;
    public final Provider2 adLifecycle;
    public final Provider2 scheduleSource;
    public final Provider2 storageBackend;
    public final Provider2 storageAdapter;
    public final Provider2 outboundQueue;
    public final Provider2 vastHandler;
    public final Provider2 eventDispatcher;
    public final Provider2 requestBuilder;
    public final Provider2 sessionLogger;
    public final Provider2 impressionTracker;
    public final Provider2 bidRequester;
    public final Provider2 clickHandler;
    public final Provider2 clickTracker;
    public final Provider2 eventMapper;
    public final Provider2 focusTracker;
    public final Provider2 pageObserver;
    public final Provider2 cookieSource;
    public final Provider2 logBuffer;
    public final Provider2 frameController;
    public final Provider2 streamFactory;
    public final Provider2 assetCache;
    public final Provider2 pixelTracker;
    public final Provider2 permissionHandler;
    public final Provider2 consoleSink;
    public final Provider2 bridgeRouter;
    public final Provider2 adLoadPolicy;
    public final Provider2 locationProvider;
    public final Provider2 timerSource;
    public final Provider2 mediaRouter;
    public final Provider2 clickGuard;
    public final Provider2 overlayManager;
    public final Provider2 gestureDetector2;
    public final Provider2 idProvider;
    public final Provider2 bannerFactory;
    public final Provider2 urlBuilder;
    public final Provider2 appInfo;
    public final Provider2 appStateTracker;
    public final Provider2 sdkVersionSource;
    public final Provider2 videoController;
    public final Provider2 mraidBridge;
    public final Provider2 nativeAdLoader;
    public final Provider2 closeButtonHandler;
    public final Provider2 webViewFactory;
    public final Provider2 skipHandler;
    public final Provider2 jsBridge;
    public final Provider2 listenerSet;
    public final Provider2 adParams;
    public final Provider2 adLoader;
    public final Provider2 urlLoader;
    public final Provider2 cacheLoader;
    public final Provider2 networkStack;
    public final Provider2 contentLoader;
    public final Provider2 feedClient;
    public final Provider2 viewCollector;
    public final Provider2 networkInterceptors;
    public final Provider2 telemetrySink;
    public final Provider2 recursiveRenderer;
    public final Provider2 jsonParser;
    public final Provider2 httpFactory;
    public final Provider2 storageFactory;
    public final Provider2 recursiveRenderer2;
    public final Provider2 nativeRenderers;
    public final Provider2 componentRef;
    public final Provider2 thirdPartyRenderer2;
    public final Provider2 thirdPartyRenderer;
    public final Provider2 rtbDecoder;
    public final Provider2 rtbRenderer2;
    public final Provider2 rtbRenderer;
    public final Provider2 rendererTable;
    public final Provider2 stateHolder;
    public final Provider2 webViewInitializer;
    public final Provider2 webViewFactory2;
    public final Provider2 fileStore;
    public final Provider2 rendererPool;
    public final Provider2 stateMachine;
    public final Provider2 networkRequestFactory;
    public final Provider2 mainRenderer;
    public final Provider2 nativeBridge;
    public final Provider2 jsEngine;
    public final Provider2 firstPartyRenderer;
    public final Provider2 firstPartyRenderers;
    public final Provider2 webClient;
    public final Provider2 adRenderCoordinator;
    public final Provider2 thirdPartyBridge;
    public final Provider2 consentGate;
    public final Provider2 adStateStore;
    public final Provider2 bidderChain;
    public final Provider2 bidderSource;
    public final Provider2 nullSink;
    public final Provider2 userIdProvider;
    public final Provider2 sessionBuilder;
    public final Provider2 networkClient;
    public final Provider2 tokenProvider;
    public final Provider2 adRequester;
    public final Provider2 networkBridge;
    public final Provider2 networkRegistry;
    public final Provider2 sessionRequester;
    public final Provider2 adStorage;
    public final Provider2 adCache;
    public final Provider2 cacheWriter;
    public final Provider2 bidRouter;
    public final Provider2 screenTracker;
    public final Provider2 flowController;
    public final Provider2 frameSource;
    public final Provider2 urlResolver;
    public final Provider2 requestHandler;
    public final Provider2 interceptorChain;
    public final Provider2 responseParser;
    public final Provider2 responseHandler;
    public final Provider2 adRenderers;
    public final Provider2 adTracker;
    public final Provider2 timeoutTracker;
    public final Provider2 impressionSource;
    public final Provider2 sessionFactory;
    public final Provider2 lifecycleSource;
    public final Provider2 ratingsProvider;
    public final Provider2 bannerRenderer;
    public final Provider2 orientationTracker;
    public final Provider2 viewTracker;
    public final Provider2 appMeasurementConfig;
    public final Provider2 videoPlayer;
    public final Provider2 videoTracker;
    public final Provider2 sdkSettings;
    public final Provider2 permissionSource;
    public final Provider2 deviceIdSource;
    public final Provider2 batteryMonitor;
    public final Provider2 privacyStore;
    public final Provider2 interstitialRenderer;
    public final Provider2 interstitialTracker;
    public final Provider2 sessionCounter;
    public final Provider2 networkMonitor;
    public final Provider2 bandwidthTracker;
    public final Provider2 pollingClient;
    public final Provider2 storageTracker;
    public final Provider2 memoryMonitor;
    public final Provider2 trackerChain;
    public final Provider2 trackerSource;
    public final Provider2 activityTracker;
    public final Provider2 deviceMonitor;
    public final Provider2 audioTracker;
    public final Provider2 sessionObserver;
    public final Provider2 displayTracker;
    public final Provider2 inputTracker;
    public final Provider2 scrollTracker;
    public final Provider2 errorTracker;
    public final Provider2 viewabilityListeners;
    public final Provider2 viewabilityTracker;

    /**
     * Fields must be assigned before any later statement reads them through `this`, so moving a
     * statement above an assignment it reads fails to compile. The parameter `settings`
     * (AppSettings) shadows the field of the same name. Every bare `settings` below is therefore
     * the argument, for example in GatewayProvider, CachedResultProvider and the many
     * single-argument providers near the end. The locals ending in Local or Ref are plain copies
     * of fields that are already assigned. Because the fields are final, each copy refers to the
     * same object as its field.
     */
    public AppComponent8(AppComponent7 module, Schedule schedule, StreamHolder stream, RequestContext requestContext, KeyStore keyStore, Constants4 constants, SetModule setModule, AppSettings settings, SessionContext sessionContext, ConfigHolder configHolder, LoggerConfig loggerConfig, Flags flags, NamedValue namedValue, ClientOptions options) {
        this.self = this;
        this.module = module;
        this.context = stream;
        // The module's app provider is fetched here and fetched again by later static getter calls
        // for adController, adParams, stateHolder, userIdProvider and sessionBuilder, rather than
        // reusing this local.
        Provider2 clipboardProvider = AppComponent7.getAppProvider(module);
        this.networkFactory = new NetworkFactoryProvider(configHolder, clipboardProvider);
        this.renderingContext = new DaProviderHolder(sessionContext);
        Provider2 authProvider = AppComponent7.getAuthProvider(module);
        // Wrapping happens here, once, so every later consumer and getSpec read through the same
        // DoubleCheck wrapper around one ResponseSupplier.
        this.httpClient = DoubleCheck.provider(new ResponseSupplier(authProvider));
        Provider2 rpcProvider = AppComponent7.getRpcProvider(module);
        this.interstitialLoader = new ResultSupplier(configHolder, rpcProvider);
        // rewardedLoader is built from EmptyProvider and wrapped. It feeds bannerPresenter below
        // and sdkVersionSource much later.
        this.rewardedLoader = DoubleCheck.provider(EmptyProvider.create());
        Provider2 taskProvider = AppComponent7.getTaskProvider(module);
        // bannerPresenter reads interstitialLoader, renderingContext and rewardedLoader, so all
        // three must already be assigned. It is later reused by networkRequester and adListener.
        this.bannerPresenter = DoubleCheck.provider(new CompositeProviderFactory(taskProvider, this.interstitialLoader, this.renderingContext, this.rewardedLoader));
        Provider2 authProviderAlt = AppComponent7.getAuthProviderAlt(module);
        Provider2 ioProvider = AppComponent7.getIoProvider(module);
        // Each consumer that takes an executor factory gets the result of its own
        // ExecutorFactory.create() call. The numbered sharedSupplier locals exist only to pass
        // those results along.
        ExecutorFactory sharedSupplier = ExecutorFactory.create();
        NativeProvider nativeProvider = NativeProvider.getInstance();
        // analyticsTracker is not wrapped. It is copied into analyticsTrackerLocal and passed as
        // the first argument of AdsHostFactory when adRenderers is built.
        this.analyticsTracker = new AnalyticsTrackerFactory(authProviderAlt, this.networkFactory, ioProvider, this.renderingContext, sharedSupplier, nativeProvider, this.httpClient, this.bannerPresenter);
        this.signalProvider = new PackageNameProvider(this.networkFactory);
        // This one UUID-based wrapper is passed to adController, eventSink, sdkVersionSource and
        // adLoader (as rendererBinderLocal), and getSessionState returns it.
        this.rendererBinder = DoubleCheck.provider(UuidProvider.getInstance());
        Provider2 clipboardProvider2 = AppComponent7.getAppProvider(module);
        Provider2 ioProvider2 = AppComponent7.getIoProvider(module);
        ClockSource clockSource = ClockSource.create();
        this.adController = DoubleCheck.provider(new AdLoaderProvider2(clipboardProvider2, this.signalProvider, ioProvider2, clockSource, this.rendererBinder));
        // viewState and rendererState are each wrapped once and then registered in
        // rendererRegistry under ServiceKind keys below.
        this.viewState = DoubleCheck.provider(ConfigSupplier2.getInstance());
        this.rendererState = DoubleCheck.provider(RendererStateProvider.create());
        // The size given to ListBuilderFactory.create matches the number of put calls that follow, 2
        // here. Keep the two in step when adding or removing an entry. This map is keyed by
        // ServiceKind values; the other maps in this class use string keys.
        ListBuilder2 rendererListBuilder = ListBuilderFactory.create(2);
        // SIGNALS maps to viewState and RENDERER maps to rendererState. adPipeline receives the
        // resulting registry together with adController.
        rendererListBuilder.put(ServiceKind.SIGNALS, this.viewState);
        rendererListBuilder.put(ServiceKind.RENDERER, this.rendererState);
        this.rendererRegistry = rendererListBuilder.build();
        // adPipeline is unwrapped. Its only consumer is adRequestFactory on the line after next.
        this.adPipeline = new PipelineFactory(this.adController, this.rendererRegistry);
        ExecutorFactory sharedSupplier2 = ExecutorFactory.create();
        this.adRequestFactory = DoubleCheck.provider(new AdRequestFactoryProvider(sharedSupplier2, this.adPipeline));
        // For every SetProviderFactory.newBuilder call in this constructor, the first argument
        // equals the number of addRequired calls and the second equals the number of addOptional
        // calls. Here that is 2 and 0, and at the listener set it is 36 and 0. Keep both counts
        // matched when adding or removing entries.
        ComponentListBuilder eventBuilder = SetProviderFactory.newBuilder(2, 0);
        eventBuilder.addRequired(ViewabilityProvider.create());
        eventBuilder.addRequired(JsInterfaceProvider.create());
        this.eventHandlers = eventBuilder.build();
        Provider2 settingsProviderRef = AppComponent7.getSettingsProvider(module);
        // networkRequester combines bannerPresenter, the two-element eventHandlers set and the
        // module's settings provider. It is then one input of layoutManager.
        this.networkRequester = DoubleCheck.provider(new ProviderSupplier2(this.bannerPresenter, this.eventHandlers, settingsProviderRef));
        // This copy is passed to AdsHostFactory much later. It is the same object as
        // this.renderingContext.
        Provider2 renderingContextLocal = this.renderingContext;
        ComponentListBuilder consentBuilder = SetProviderFactory.newBuilder(1, 0);
        consentBuilder.addRequired(ConsentProvider.create());
        // consentHandlers is a one-element set. eventProcessor pairs it with eventSink, which is
        // itself built on rendererBinder.
        this.consentHandlers = consentBuilder.build();
        this.eventSink = DoubleCheck.provider(new EventSinkProvider(this.rendererBinder));
        this.eventProcessor = DoubleCheck.provider(new ConsentHandlerProvider(this.consentHandlers, this.eventSink));
        ExecutorFactory sharedSupplier3 = ExecutorFactory.create();
        Provider2 eventSinkLocal = this.eventSink;
        // layoutManager depends on networkRequester and eventProcessor, and it is later a required
        // member of the dispatchers set.
        this.layoutManager = DoubleCheck.provider(new ProviderTriple(this.networkRequester, sharedSupplier3, this.eventProcessor));
        Provider2 lifecycleProvider = AppComponent7.getLifecycleProvider(module);
        Provider2 authProviderAlt2 = AppComponent7.getAuthProviderAlt(module);
        // rendererProvider feeds every set-based supplier that also takes setModule: configReader,
        // dataLoader, screenTracker, adTracker, sessionFactory, orientationTracker, videoTracker,
        // sessionCounter and storageTracker. It is also returned by the static rendererProvider
        // accessor.
        this.rendererProvider = DoubleCheck.provider(new RendererProviderFactory(lifecycleProvider, authProviderAlt2));
        ExecutorFactory sharedSupplier4 = ExecutorFactory.create();
        // setModule is the constructor argument passed through unchanged. dataLoader and several
        // later fields repeat this three-argument construction, each as a separate instance.
        this.configReader = new SetSource(setModule, this.rendererProvider, sharedSupplier4);
        this.mediaPlayer = DoubleCheck.provider(MediaPlayerProvider.create());
        Provider2 rendererProviderLocal = this.rendererProvider;
        // mediaController is an unwrapped view over the wrapped mediaPlayer. mediaBridge then
        // wraps mediaController with an executor factory, and mediaPlayer also reaches
        // networkStack and networkBridge through mediaPlayerLocal.
        this.mediaController = new MediaControllerProvider(this.mediaPlayer);
        Provider2 mediaPlayerLocal = this.mediaPlayer;
        ExecutorFactory sharedSupplier5 = ExecutorFactory.create();
        Provider2 rendererBinderLocal = this.rendererBinder;
        this.mediaBridge = DoubleCheck.provider(new MediaBridgeProvider(this.mediaController, sharedSupplier5));
        // The calls mix the two kinds. adRequestFactory and configReader are optional, and
        // layoutManager and mediaBridge are required, which matches newBuilder(2, 2).
        ComponentListBuilder dispatchersBuilder = SetProviderFactory.newBuilder(2, 2);
        dispatchersBuilder.addOptional(this.adRequestFactory);
        dispatchersBuilder.addRequired(this.layoutManager);
        dispatchersBuilder.addOptional(this.configReader);
        dispatchersBuilder.addRequired(this.mediaBridge);
        this.dispatchers = dispatchersBuilder.build();
        // dispatcher wraps the four-entry dispatchers set. scheduler then combines it with an
        // executor factory and the module's scheduled-executor provider, and scheduler reaches
        // sizeResolver, adLoader, both RendererFactory instances, thirdPartyBridge and adRenderers
        // through schedulerRef.
        this.dispatcher = new DispatcherProvider(this.dispatchers);
        ExecutorFactory sharedSupplier6 = ExecutorFactory.create();
        Provider2 schedulerProvider = AppComponent7.getScheduledExecutorProvider(module);
        this.scheduler = DoubleCheck.provider(new SchedulerProvider(sharedSupplier6, schedulerProvider, this.dispatcher));
        Provider2 featureProvider = AppComponent7.getFeatureProvider(module);
        this.measurementBridge = new MeasurementNpaProvider(featureProvider);
        // create(1) matches the single put call. This map later forms the first half of pageCache.
        ListBuilder2 settingsBuilder = ListBuilderFactory.create(1);
        settingsBuilder.put("setAppMeasurementNPA", this.measurementBridge);
        this.settings = settingsBuilder.build();
        // consentPolicy is built from sessionContext and networkFactory and wrapped once. Through
        // consentPolicyRef it reaches many consumers, among them mediaSource, visibilityTracker,
        // sizeResolver, vastHandler, bannerFactory, rendererPool, ServiceFactory3 and
        // tokenProvider. getConsentPolicy also exposes it.
        this.consentPolicy = DoubleCheck.provider(new ConsentPolicyProvider(sessionContext, this.networkFactory));
        // cookieHandler reads the field directly because consentPolicyRef is not declared until
        // further down.
        this.cookieHandler = new CookieHandlerProvider(this.consentPolicy);
        Provider2 fileSystemProvider = AppComponent7.getFileSystemProvider(module);
        this.renderInBrowserHandler = new ParcelSupplier(fileSystemProvider);
        Provider2 rpcProvider2 = AppComponent7.getRpcProvider(module);
        Provider2 analyticsTrackerLocal = this.analyticsTracker;
        // cacheDir is unwrapped and built from configHolder and an RPC provider. contentUrlHandler
        // (wrapped) and verticalHandler (unwrapped) both read it, and cacheDirRef carries it on to
        // adLifecycle, adLoader, networkStack, contentLoader and adCache.
        this.cacheDir = new CacheDirProvider(configHolder, rpcProvider2);
        this.contentUrlHandler = DoubleCheck.provider(new ContentUrlHandlerProvider(this.cacheDir));
        this.verticalHandler = new VerticalHandlerProvider(this.cacheDir);
        this.measurementConsent = new MeasurementConsentProvider(this.networkFactory);
        Provider2 networkFactoryLocal = this.networkFactory;
        Provider2 batteryProviderAlt = AppComponent7.getBatteryProviderAlt(module);
        // inspectorHandler, testModeHandler and violationHandler are each built from their own
        // call to getBatteryProviderAlt.
        this.inspectorHandler = new ManagerProvider(batteryProviderAlt);
        Provider2 batteryProviderAlt2 = AppComponent7.getBatteryProviderAlt(module);
        Provider2 cacheDirRef = this.cacheDir;
        this.testModeHandler = new TestModeProvider(batteryProviderAlt2);
        Provider2 batteryProviderAlt3 = AppComponent7.getBatteryProviderAlt(module);
        Provider2 schedulerRef = this.scheduler;
        this.violationHandler = new ViolationProvider(batteryProviderAlt3);
        // The eight string keys become the lookup names for the handlers put against them.
        // create(8) matches the eight put calls that follow.
        ListBuilder2 handlerBuilder = ListBuilderFactory.create(8);
        Provider2 consentPolicyRef = this.consentPolicy;
        handlerBuilder.put("setCookie", this.cookieHandler);
        handlerBuilder.put("setRenderInBrowser", this.renderInBrowserHandler);
        handlerBuilder.put("contentUrlOptedOutSetting", this.contentUrlHandler);
        handlerBuilder.put("contentVerticalOptedOutSetting", this.verticalHandler);
        handlerBuilder.put("setAppMeasurementConsentConfig", this.measurementConsent);
        handlerBuilder.put("setInspectorGesture", this.inspectorHandler);
        handlerBuilder.put("setTestMode", this.testModeHandler);
        handlerBuilder.put("setPolicyViolations", this.violationHandler);
        this.cookieSettings = handlerBuilder.build();
        // Here `this.settings` is the one-entry map field, not the AppSettings argument. pageCache
        // pairs it with the eight-entry cookieSettings map and is later passed to AdsHostFactory.
        this.pageCache = new MapPairFactory(this.settings, this.cookieSettings);
        Provider2 mediaProvider = AppComponent7.getMediaProvider(module);
        Provider2 fileProvider = AppComponent7.getFileProvider(module);
        Provider2 metricsProviderAlt = AppComponent7.getMetricsProviderAlt(module);
        Provider2 permissionProvider = AppComponent7.getPermissionProvider(module);
        this.renderPolicy = new ComponentProvider2(mediaProvider, fileProvider, metricsProviderAlt, permissionProvider);
        this.settingsStore = DoubleCheck.provider(SettingsStoreProvider.create());
        Provider2 settingsProvider2 = AppComponent7.getSettingsProvider(module);
        Provider2 wakeLockProvider = AppComponent7.getWakeLockProvider(module);
        // The first argument is the AppSettings parameter, not the settings map. gateway is
        // wrapped and later reaches recursiveRenderer and thirdPartyBridge through gatewayRef.
        this.gateway = DoubleCheck.provider(new GatewayProvider(settings, settingsProvider2, this.renderPolicy, this.settingsStore, wakeLockProvider));
        // bidderRegistry is built from networkFactory and interstitialLoader. It is shared by
        // bidHandler, which also takes the KeyStore argument directly, and by impressionTracker.
        this.bidderRegistry = DoubleCheck.provider(new ContextExecutorFactory(networkFactoryLocal, this.interstitialLoader));
        this.bidHandler = new BidHandlerProvider(keyStore, this.bidderRegistry);
        // clientCache wraps the Flags argument through InstanceFactory.create. fillTracker pairs
        // it with adController, and assetCache wraps it again in ProviderWrapper for the listener
        // set.
        this.clientCache = InstanceFactory.create(flags);
        this.fillTracker = DoubleCheck.provider(new FillTrackerProvider(this.adController, this.clientCache));
        ExecutorFactory sharedSupplier7 = ExecutorFactory.create();
        // SignalsProviderFactory over fillTracker is built six times, for impressionTracker2,
        // adStateStore, adStorage, bannerRenderer, videoPlayer and interstitialRenderer. Each is a
        // distinct instance in its own DoubleCheck wrapper, so they do not share one result.
        this.impressionTracker2 = DoubleCheck.provider(new SignalsProviderFactory(this.fillTracker, sharedSupplier7));
        Provider2 taskProvider2 = AppComponent7.getTaskProvider(module);
        Provider2 fillTrackerRef = this.fillTracker;
        // adListener, eventSink and eventFactory together feed tokenStore. bidRouter and
        // interstitialTracker later repeat the same trio of adListener, executor factory and
        // eventFactory with other classes.
        this.adListener = DoubleCheck.provider(new AdListenerProvider(this.bannerPresenter, taskProvider2));
        Provider2 permissionProvider2 = AppComponent7.getPermissionProvider(module);
        this.eventFactory = DoubleCheck.provider(new EventFactoryProvider(eventSinkLocal, permissionProvider2, this.interstitialLoader));
        Provider2 eventFactoryRef = this.eventFactory;
        ExecutorFactory sharedSupplier8 = ExecutorFactory.create();
        this.tokenStore = DoubleCheck.provider(new TokenStoreProvider(this.adListener, sharedSupplier8, eventFactoryRef));
        Provider2 adListenerLocal = this.adListener;
        ExecutorFactory sharedSupplier9 = ExecutorFactory.create();
        this.dataLoader = new SetSource(setModule, rendererProviderLocal, sharedSupplier9);
        // EmptySetProvider is built here from the AppSettings parameter. flowController,
        // bandwidthTracker, memoryMonitor and errorTracker are further separate instances of it.
        // gestureDetector becomes an optional member of viewCollector.
        this.gestureDetector = new EmptySetProvider(settings);
        Provider2 gestureDetectorRef = this.gestureDetector;
        Provider2 batteryProviderAlt4 = AppComponent7.getBatteryProviderAlt(module);
        Provider2 tokenStoreRef = this.tokenStore;
        // screenMetrics is built from the module's alternate battery provider and
        // renderingContext. It is carried through screenMetricsRef, screenMetricsRef2 and
        // screenMetricsRef3 to orientationSource, frameSource and inputTracker, which all get the
        // same wrapper.
        this.screenMetrics = DoubleCheck.provider(new PairProviderFactory(batteryProviderAlt4, this.renderingContext));
        ExecutorFactory sharedSupplier10 = ExecutorFactory.create();
        this.orientationSource = new OrientationSourceProvider(this.screenMetrics, sharedSupplier10);
        Provider2 screenMetricsRef = this.screenMetrics;
        this.mediaSource = new MediaSourceProvider(consentPolicyRef);
        Provider2 eventFactoryRef2 = this.eventFactory;
        // visibilityTracker needs mediaSource, so mediaSource must be assigned first. Both also go
        // into streamFactory, and visibilityTracker reaches adLifecycle and adLoader.
        this.visibilityTracker = DoubleCheck.provider(new VisibilityTrackerProvider(consentPolicyRef, this.mediaSource));
        Provider2 mediaSourceRef = this.mediaSource;
        Provider2 adControllerRef = this.adController;
        this.sizeResolver = DoubleCheck.provider(new SizeResolverProvider(schedulerRef, consentPolicyRef));
        Provider2 sizeResolverRef = this.sizeResolver;
        ExecutorFactory sharedSupplier11 = ExecutorFactory.create();
        Provider2 gatewayRef = this.gateway;
        // adLifecycle combines renderingContext, visibilityTracker and cacheDir, and it is the
        // first entry added to the 36-entry listener set.
        this.adLifecycle = new AdLifecycleProvider(sharedSupplier11, this.renderingContext, this.visibilityTracker, cacheDirRef);
        this.scheduleSource = new ScheduleSource(schedule);
        Provider2 orientationSourceRef = this.orientationSource;
        // storageBackend validates the same StreamHolder that backs the context field. It is also
        // passed to adRenderCoordinator and exposed by getStorageBackend.
        this.storageBackend = new ValidatedProvider(stream);
        this.storageAdapter = new StorageAdapterProvider(this.storageBackend);
        Provider2 dataLoaderRef = this.dataLoader;
        Provider2 storageBackendRef = this.storageBackend;
        // outboundQueue holds storageAdapter as its one optional entry and
        // NativeProvider.getInstance() as its one required entry. vastHandler, clickTracker and
        // pageObserver each take this set.
        ComponentListBuilder outboundBuilder = SetProviderFactory.newBuilder(1, 1);
        outboundBuilder.addOptional(this.storageAdapter);
        outboundBuilder.addRequired(NativeProvider.getInstance());
        this.outboundQueue = outboundBuilder.build();
        ExecutorFactory sharedSupplier12 = ExecutorFactory.create();
        this.vastHandler = new VastHandlerProvider(sharedSupplier12, this.scheduleSource, consentPolicyRef, this.outboundQueue);
        Provider2 settingsProvider3 = AppComponent7.getSettingsProvider(module);
        this.eventDispatcher = DoubleCheck.provider(new RequestFactoryProvider(settingsProvider3, this.interstitialLoader, this.renderingContext));
        Provider2 settingsProvider4 = AppComponent7.getSettingsProvider(module);
        // requestBuilder pairs the settings provider with eventDispatcher. Through
        // requestBuilderRef it feeds five separate SupplierFactory instances (consentGate,
        // sessionRequester, impressionSource, ratingsProvider, appMeasurementConfig) and
        // privacyStore's ServiceProvider.
        this.requestBuilder = DoubleCheck.provider(new PairedProvider(settingsProvider4, this.eventDispatcher));
        this.sessionLogger = new StringProvider(sessionContext, this.requestBuilder);
        Provider2 dispatcherProvider = AppComponent7.getDispatcherProvider(module);
        // This alias holds impressionTracker2, the SignalsProviderFactory, not the
        // impressionTracker field built below. It is the one added to viewCollector, while the
        // listener set receives this.impressionTracker.
        Provider2 impressionTrackerRef = this.impressionTracker2;
        Provider2 bidHandlerRef = this.bidHandler;
        Provider2 vastHandlerRef = this.vastHandler;
        Provider2 adLifecycleRef = this.adLifecycle;
        Provider2 sessionLoggerRef = this.sessionLogger;
        // impressionTracker is built from sessionLogger, the module's dispatcher provider,
        // requestBuilder, bidderRegistry and renderingContext. The static impressionTracker
        // accessor returns this field.
        this.impressionTracker = new ImpressionTrackerFactory(this.sessionLogger, dispatcherProvider, this.requestBuilder, this.bidderRegistry, this.renderingContext);
        Provider2 exportProvider = AppComponent7.getExportProvider(module);
        Provider2 rpcProvider3 = AppComponent7.getRpcProvider(module);
        this.bidRequester = new AdComponentsFactory(exportProvider, this.renderingContext, networkFactoryLocal, rpcProvider3);
        Provider2 settingsProvider5 = AppComponent7.getSettingsProvider(module);
        this.clickHandler = new DataSessionProvider(settingsProvider5, this.renderingContext);
        ExecutorFactory sharedSupplier13 = ExecutorFactory.create();
        this.clickTracker = new ClickTrackerProvider(sharedSupplier13, networkFactoryLocal, this.outboundQueue);
        ExecutorFactory sharedSupplier14 = ExecutorFactory.create();
        Provider2 clickTrackerRef = this.clickTracker;
        Provider2 storageProvider = AppComponent7.getStorageProvider(module);
        Provider2 clickHandlerRef = this.clickHandler;
        Provider2 notificationProvider = AppComponent7.getNotificationProvider(module);
        Provider2 bidRequesterRef = this.bidRequester;
        Provider2 importProvider = AppComponent7.getImportProvider(module);
        Provider2 requestBuilderRef = this.requestBuilder;
        // eventMapper draws on storage, notification and import providers from the module and goes
        // into the listener set like most providers built in this stretch.
        this.eventMapper = new EventMapperProvider(sharedSupplier14, storageProvider, notificationProvider, importProvider);
        ExecutorFactory sharedSupplier15 = ExecutorFactory.create();
        this.focusTracker = new RewardServiceFactory(consentPolicyRef, sharedSupplier15);
        this.pageObserver = new PageObserverProvider(this.outboundQueue);
        // cookieSource is a BundleSupplier over sessionContext, and logBuffer wraps it with an
        // executor factory before joining the listener set via logBufferRef.
        this.cookieSource = new BundleSupplier(sessionContext);
        ExecutorFactory sharedSupplier16 = ExecutorFactory.create();
        this.logBuffer = new BundledTemplateProvider(sharedSupplier16, this.cookieSource);
        ExecutorFactory sharedSupplier17 = ExecutorFactory.create();
        this.frameController = new FrameControllerProvider(networkFactoryLocal, sharedSupplier17);
        this.streamFactory = new PackageInfoFactory(mediaSourceRef, this.visibilityTracker);
        this.assetCache = new ProviderWrapper(this.clientCache);
        ExecutorFactory sharedSupplier18 = ExecutorFactory.create();
        Provider2 frameControllerRef = this.frameController;
        Provider2 ioProvider3 = AppComponent7.getIoProvider(module);
        Provider2 visibilityTrackerRef = this.visibilityTracker;
        this.pixelTracker = new PixelTrackerProvider(sharedSupplier18, this.renderingContext, ioProvider3, this.interstitialLoader);
        ExecutorFactory sharedSupplier19 = ExecutorFactory.create();
        this.permissionHandler = new ContextualSetupProvider(sharedSupplier19, networkFactoryLocal);
        Provider2 prefsProvider = AppComponent7.getPrefsProvider(module);
        ExecutorFactory sharedSupplier20 = ExecutorFactory.create();
        Provider2 logBufferRef = this.logBuffer;
        // consoleSink is wrapped, while bridgeRouter, which reads it, is not. Only bridgeRouter is
        // added to the listener set.
        this.consoleSink = DoubleCheck.provider(new AppSignalsProvider(prefsProvider, networkFactoryLocal, sharedSupplier20));
        ExecutorFactory sharedSupplier21 = ExecutorFactory.create();
        this.bridgeRouter = new BridgeRouterProvider(this.consoleSink, sharedSupplier21);
        ExecutorFactory sharedSupplier22 = ExecutorFactory.create();
        Provider2 ioProvider4 = AppComponent7.getIoProvider(module);
        this.adLoadPolicy = new ConfiguredEngineProvider(sharedSupplier22, networkFactoryLocal, ioProvider4);
        ExecutorFactory sharedSupplier23 = ExecutorFactory.create();
        this.locationProvider = new HandlerFactory(sharedSupplier23, networkFactoryLocal);
        ExecutorFactory sharedSupplier24 = ExecutorFactory.create();
        Provider2 adLoadPolicyRef = this.adLoadPolicy;
        this.timerSource = new TimerSourceProvider(sharedSupplier24);
        Provider2 alarmProvider = AppComponent7.getAlarmProvider(module);
        Provider2 locationProviderRef = this.locationProvider;
        ExecutorFactory sharedSupplier25 = ExecutorFactory.create();
        Provider2 timerSourceRef = this.timerSource;
        this.mediaRouter = new ComponentFactory2(alarmProvider, sharedSupplier25, networkFactoryLocal);
        ExecutorFactory sharedSupplier26 = ExecutorFactory.create();
        this.clickGuard = new ClickGuardProvider(sharedSupplier26);
        ExecutorFactory sharedSupplier27 = ExecutorFactory.create();
        Provider2 clickGuardRef = this.clickGuard;
        Provider2 fileSystemProvider2 = AppComponent7.getFileSystemProvider(module);
        Provider2 mediaRouterRef = this.mediaRouter;
        this.overlayManager = new KeyedInstanceProvider(sharedSupplier27, fileSystemProvider2);
        ExecutorFactory sharedSupplier28 = ExecutorFactory.create();
        Provider2 rpcProvider4 = AppComponent7.getRpcProvider(module);
        Provider2 overlayManagerRef = this.overlayManager;
        this.gestureDetector2 = new DecoderProvider(sharedSupplier28, rpcProvider4);
        Provider2 storageProvider2 = AppComponent7.getStorageProvider(module);
        // idProvider is wrapped once and shared by bannerFactory and rtbDecoder.
        this.idProvider = DoubleCheck.provider(new IdProvider(storageProvider2));
        ExecutorFactory sharedSupplier29 = ExecutorFactory.create();
        Provider2 schedulerProvider2 = AppComponent7.getScheduledExecutorProvider(module);
        NativeProvider nativeProvider2 = NativeProvider.getInstance();
        Provider2 batteryProvider = AppComponent7.getBatteryProvider(module);
        Provider2 storageProvider3 = AppComponent7.getStorageProvider(module);
        Provider2 permissionHandlerRef = this.permissionHandler;
        Provider2 pixelTrackerRef = this.pixelTracker;
        Provider2 streamFactoryRef = this.streamFactory;
        Provider2 idProviderRef = this.idProvider;
        // bannerFactory takes eight inputs: an executor factory, scheduled-executor, native,
        // battery and storage providers, plus consentPolicy, renderingContext and idProvider.
        this.bannerFactory = new BannerFactoryProvider(sharedSupplier29, schedulerProvider2, nativeProvider2, batteryProvider, consentPolicyRef, this.renderingContext, idProviderRef, storageProvider3);
        ExecutorFactory sharedSupplier30 = ExecutorFactory.create();
        this.urlBuilder = new UrlBuilderProvider(sharedSupplier30, networkFactoryLocal);
        // appInfo wraps the NamedValue argument, and appStateTracker wraps appInfo in turn before
        // entering the listener set.
        this.appInfo = InstanceFactory.create(namedValue);
        this.appStateTracker = new DataWrapSupplier(this.appInfo);
        Provider2 appStateTrackerRef = this.appStateTracker;
        Provider2 urlBuilderRef = this.urlBuilder;
        // sdkVersionSource reads rendererBinder and rewardedLoader, both assigned near the top of
        // the constructor.
        this.sdkVersionSource = new SdkVersionProvider(this.rendererBinder, this.rewardedLoader);
        ExecutorFactory sharedSupplier31 = ExecutorFactory.create();
        Provider2 imageProvider = AppComponent7.getImageProvider(module);
        NativeProvider nativeProvider3 = NativeProvider.getInstance();
        this.videoController = new VideoControllerProvider(sharedSupplier31, imageProvider, this.renderingContext, nativeProvider3);
        ExecutorFactory sharedSupplier32 = ExecutorFactory.create();
        Provider2 batteryProviderAlt5 = AppComponent7.getBatteryProviderAlt(module);
        this.mraidBridge = new MraidBridgeProvider(sharedSupplier32, batteryProviderAlt5);
        ExecutorFactory sharedSupplier33 = ExecutorFactory.create();
        Provider2 schedulerProvider3 = AppComponent7.getScheduledExecutorProvider(module);
        NativeProvider nativeProvider4 = NativeProvider.getInstance();
        Provider2 authProviderAlt3 = AppComponent7.getAuthProviderAlt(module);
        Provider2 videoControllerRef = this.videoController;
        Provider2 sdkVersionRef = this.sdkVersionSource;
        Provider2 mraidBridgeRef = this.mraidBridge;
        this.nativeAdLoader = new NativeAdLoaderProvider(sharedSupplier33, schedulerProvider3, nativeProvider4, consentPolicyRef, this.renderingContext, authProviderAlt3);
        ExecutorFactory sharedSupplier34 = ExecutorFactory.create();
        this.closeButtonHandler = new VersionedKeySupplier(sharedSupplier34, this.renderingContext);
        Provider2 rpcProvider5 = AppComponent7.getRpcProvider(module);
        Provider2 schedulerProvider4 = AppComponent7.getScheduledExecutorProvider(module);
        Provider2 closeButtonRef = this.closeButtonHandler;
        ExecutorFactory sharedSupplier35 = ExecutorFactory.create();
        Provider2 nativeAdLoaderRef = this.nativeAdLoader;
        // This webViewFactory (AdSchedulerFactory) only joins the listener set. webViewFactory2,
        // built later, is a different object and is the one getWebViewFactory2 returns.
        this.webViewFactory = new AdSchedulerFactory(networkFactoryLocal, rpcProvider5, schedulerProvider4, sharedSupplier35);
        ExecutorFactory sharedSupplier36 = ExecutorFactory.create();
        Provider2 tokenProvider2 = AppComponent7.getTokenProvider(module);
        this.skipHandler = new SkipHandlerProvider(sharedSupplier36, this.renderingContext, tokenProvider2);
        this.jsBridge = new ContextBoundProvider2(networkFactoryLocal);
        // There are 36 required entries and no optional ones. Two entries are taken straight from
        // the module (its export provider and alternate theme provider), and the rest are
        // providers built above, mostly through Ref aliases.
        ComponentListBuilder listenerBuilder = SetProviderFactory.newBuilder(36, 0);
        listenerBuilder.addRequired(adLifecycleRef);
        listenerBuilder.addRequired(vastHandlerRef);
        listenerBuilder.addRequired(this.impressionTracker);
        listenerBuilder.addRequired(bidRequesterRef);
        listenerBuilder.addRequired(clickHandlerRef);
        listenerBuilder.addRequired(clickTrackerRef);
        listenerBuilder.addRequired(this.eventMapper);
        listenerBuilder.addRequired(this.focusTracker);
        listenerBuilder.addRequired(this.pageObserver);
        listenerBuilder.addRequired(logBufferRef);
        listenerBuilder.addRequired(frameControllerRef);
        listenerBuilder.addRequired(streamFactoryRef);
        listenerBuilder.addRequired(this.assetCache);
        listenerBuilder.addRequired(pixelTrackerRef);
        listenerBuilder.addRequired(permissionHandlerRef);
        listenerBuilder.addRequired(this.bridgeRouter);
        listenerBuilder.addRequired(adLoadPolicyRef);
        listenerBuilder.addRequired(AppComponent7.getExportProvider(module));
        listenerBuilder.addRequired(locationProviderRef);
        listenerBuilder.addRequired(AppComponent7.getThemeProviderAlt(module));
        listenerBuilder.addRequired(timerSourceRef);
        listenerBuilder.addRequired(mediaRouterRef);
        listenerBuilder.addRequired(clickGuardRef);
        listenerBuilder.addRequired(overlayManagerRef);
        listenerBuilder.addRequired(this.gestureDetector2);
        listenerBuilder.addRequired(this.bannerFactory);
        listenerBuilder.addRequired(urlBuilderRef);
        listenerBuilder.addRequired(appStateTrackerRef);
        listenerBuilder.addRequired(sdkVersionRef);
        listenerBuilder.addRequired(videoControllerRef);
        listenerBuilder.addRequired(mraidBridgeRef);
        listenerBuilder.addRequired(nativeAdLoaderRef);
        listenerBuilder.addRequired(closeButtonRef);
        listenerBuilder.addRequired(this.webViewFactory);
        listenerBuilder.addRequired(this.skipHandler);
        listenerBuilder.addRequired(this.jsBridge);
        this.listenerSet = listenerBuilder.build();
        Provider2 clipboardProvider3 = AppComponent7.getAppProvider(module);
        ExecutorFactory sharedSupplier37 = ExecutorFactory.create();
        Provider2 metricsProviderAlt2 = AppComponent7.getMetricsProviderAlt(module);
        // adParams carries the full listener set together with httpClient and module providers. It
        // is the last of adLoader's ten arguments.
        this.adParams = new ServiceContextSupplier(clipboardProvider3, sharedSupplier37, this.listenerSet, this.httpClient, metricsProviderAlt2);
        Provider2 ioProvider5 = AppComponent7.getIoProvider(module);
        AdLoaderParamsFactory adLoaderParams = AdLoaderParamsFactory.create();
        Provider2 signalProviderRef = this.signalProvider;
        Provider2 visibilityTrackerRef2 = this.visibilityTracker;
        // adLoader's ten inputs all exist by this point: scheduler, an IO provider, mediaSource,
        // signalProvider, loader params, visibilityTracker, sizeResolver, cacheDir, rendererBinder
        // and adParams. It is later passed to networkStack and to AdsHostFactory through
        // adLoaderRef.
        this.adLoader = new AdLoaderProvider(schedulerRef, ioProvider5, mediaSourceRef, signalProviderRef, adLoaderParams, visibilityTrackerRef2, sizeResolverRef, cacheDirRef, rendererBinderLocal, this.adParams);
        this.urlLoader = new DatabaseConfigProvider(networkFactoryLocal);
        Provider2 routerProvider = AppComponent7.getClockProvider(module);
        // routerProvider holds the module's clock provider. cacheLoader combines it with
        // urlLoader, and networkStack then combines networkFactory, adLoader, mediaPlayer,
        // cacheLoader and cacheDir.
        this.cacheLoader = new SignalInputsProvider(this.urlLoader, routerProvider);
        this.networkStack = new NetworkStackProvider(networkFactoryLocal, this.adLoader, mediaPlayerLocal, this.cacheLoader, cacheDirRef);
        // contentLoader is wrapped once. Both feedClient and pollingClient read it.
        this.contentLoader = DoubleCheck.provider(new ContentLoaderProvider(this.networkStack, cacheDirRef));
        ExecutorFactory sharedSupplier38 = ExecutorFactory.create();
        this.feedClient = DoubleCheck.provider(new FeedClientProvider(this.contentLoader, sharedSupplier38));
        // There are five required entries (bidHandler, impressionTracker2, tokenStore,
        // orientationSource, feedClient) and two optional ones (dataLoader, gestureDetector),
        // matching newBuilder(5, 2).
        ComponentListBuilder interceptorsBuilder = SetProviderFactory.newBuilder(5, 2);
        interceptorsBuilder.addRequired(bidHandlerRef);
        interceptorsBuilder.addRequired(impressionTrackerRef);
        interceptorsBuilder.addRequired(tokenStoreRef);
        interceptorsBuilder.addOptional(dataLoaderRef);
        interceptorsBuilder.addOptional(gestureDetectorRef);
        interceptorsBuilder.addRequired(orientationSourceRef);
        interceptorsBuilder.addRequired(this.feedClient);
        this.viewCollector = interceptorsBuilder.build();
        // networkInterceptors pairs the AppSettings argument with the viewCollector set. getPolicy
        // casts its result, and thirdPartyBridge also takes it.
        this.networkInterceptors = DoubleCheck.provider(new CachedResultProvider(settings, this.viewCollector));
        this.telemetrySink = new TelemetrySinkProvider(sessionContext);
        Provider2 ioProvider6 = AppComponent7.getIoProvider(module);
        Provider2 dispatcherProvider2 = AppComponent7.getDispatcherProvider(module);
        Provider2 settingsProvider6 = AppComponent7.getSettingsProvider(module);
        Provider2 prefsProvider2 = AppComponent7.getPrefsProvider(module);
        // recursiveRenderer is the wrapped AdLoaderFactory with eight inputs. It is distinct from
        // recursiveRenderer2 below, and getRecursiveRenderer returns this one.
        this.recursiveRenderer = DoubleCheck.provider(new AdLoaderFactory(gatewayRef, ioProvider6, sessionLoggerRef, dispatcherProvider2, consentPolicyRef, this.telemetrySink, settingsProvider6, prefsProvider2));
        this.jsonParser = new JsonParserProvider(stream);
        this.httpFactory = new HttpFactoryProvider(sessionContext);
        this.storageFactory = new StorageFactoryProvider(settings);
        Provider2 authProviderAlt4 = AppComponent7.getAuthProviderAlt(module);
        this.recursiveRenderer2 = new RecursiveRendererProvider(authProviderAlt4, this.jsonParser, this.httpFactory, this.storageFactory);
        ListBuilder2 nativeBuilder = ListBuilderFactory.create(1);
        // recursiveRenderer2 is registered under "RecursiveRendererNative". adRenderCoordinator
        // later receives this map through nativeRenderersRef.
        nativeBuilder.put("RecursiveRendererNative", this.recursiveRenderer2);
        this.nativeRenderers = nativeBuilder.build();
        // componentRef wraps this component. thirdPartyRenderer2, rtbRenderer2 and
        // firstPartyRenderer receive it, so they can reach the component itself.
        this.componentRef = InstanceFactory.create(this);
        Provider2 userProvider = AppComponent7.getMainExecutorProvider(module);
        this.thirdPartyRenderer2 = new ThirdPartyProvider2(consentPolicyRef, this.componentRef, userProvider);
        Provider2 themeProvider = AppComponent7.getThemeProvider(module);
        Provider2 logProvider = AppComponent7.getLogProvider(module);
        Provider2 nativeRenderersRef = this.nativeRenderers;
        Provider2 contentLoaderRef = this.contentLoader;
        Provider2 adLoaderRef = this.adLoader;
        // Both renderers use RendererFactory with scheduler and a theme provider. The third slot
        // is the module's log provider here, and rtbDecoder for rtbRenderer.
        this.thirdPartyRenderer = new RendererFactory(schedulerRef, themeProvider, logProvider, this.thirdPartyRenderer2);
        this.rtbDecoder = new RtbDecoderProvider(idProviderRef);
        Provider2 ioProvider7 = AppComponent7.getIoProvider(module);
        this.rtbRenderer2 = new RtbRendererProvider(consentPolicyRef, this.componentRef, ioProvider7);
        Provider2 themeProvider2 = AppComponent7.getThemeProvider(module);
        this.rtbRenderer = new RendererFactory(schedulerRef, themeProvider2, this.rtbDecoder, this.rtbRenderer2);
        // The map has two keys, "ThirdPartyRenderer" and "RtbRendererNative", matching create(2).
        ListBuilder2 rendererBuilder = ListBuilderFactory.create(2);
        rendererBuilder.put("ThirdPartyRenderer", this.thirdPartyRenderer);
        rendererBuilder.put("RtbRendererNative", this.rtbRenderer);
        this.rendererTable = rendererBuilder.build();
        Provider2 clipboardProvider4 = AppComponent7.getAppProvider(module);
        // stateHolder and webViewInitializer go through ProviderWrapperFactory.wrap instead of
        // DoubleCheck.provider. webViewInitializer reaches only ServiceFactory3, through
        // webViewInitRef.
        this.stateHolder = ProviderWrapperFactory.wrap(new StateHolderProvider(clipboardProvider4));
        Provider2 settingsProvider7 = AppComponent7.getSettingsProvider(module);
        ExecutorFactory sharedSupplier39 = ExecutorFactory.create();
        this.webViewInitializer = ProviderWrapperFactory.wrap(new WebViewInitializerProvider(this.stateHolder, settingsProvider7, sharedSupplier39));
        Provider2 schedulerProvider5 = AppComponent7.getScheduledExecutorProvider(module);
        Provider2 archiveProvider = AppComponent7.getArchiveProvider(module);
        Provider2 webViewInitRef = this.webViewInitializer;
        Provider2 httpClientRef = this.httpClient;
        this.webViewFactory2 = DoubleCheck.provider(new WebViewFactoryProvider(networkFactoryLocal, schedulerProvider5, archiveProvider, httpClientRef));
        this.fileStore = new FileStoreProvider(AppComponent7.getWebViewProvider(module));
        // laEventProvider uses the no-argument WebViewInitializerProvider constructor and is
        // therefore a separate object from the three-argument webViewInitializer above. It is the
        // first input of rendererPool.
        Provider2 laEventProvider = new WebViewInitializerProvider();
        Provider2 prefsProvider3 = AppComponent7.getPrefsProvider(module);
        Provider2 ioProvider8 = AppComponent7.getIoProvider(module);
        Provider2 dbProvider = AppComponent7.getDbProvider(module);
        Provider2 webViewFactoryRef = this.webViewFactory2;
        Provider2 fileStoreRef = this.fileStore;
        // rendererPool takes eight inputs, including webViewFactory2, adController and fileStore.
        // networkRequestFactory and ServiceFactory3 both read this one wrapper.
        this.rendererPool = DoubleCheck.provider(new RendererPoolFactory(laEventProvider, consentPolicyRef, prefsProvider3, webViewFactoryRef, ioProvider8, dbProvider, adControllerRef, fileStoreRef));
        AdStateFactory adStateFactory = AdStateFactory.create();
        // stateMachine is wrapped once and shared by networkRequestFactory, ServiceFactory3 and
        // firstPartyRenderer.
        this.stateMachine = DoubleCheck.provider(adStateFactory);
        Provider2 userProvider2 = AppComponent7.getMainExecutorProvider(module);
        Provider2 metricsProviderAlt3 = AppComponent7.getMetricsProviderAlt(module);
        Provider2 permissionProvider3 = AppComponent7.getPermissionProvider(module);
        Provider2 wakeLockProvider2 = AppComponent7.getWakeLockProvider(module);
        Provider2 metricsProvider = AppComponent7.getMetricsProvider(module);
        Provider2 rendererPoolRef = this.rendererPool;
        Provider2 stateMachineRef = this.stateMachine;
        this.networkRequestFactory = DoubleCheck.provider(new NetworkRequestFactoryProvider(this.renderingContext, userProvider2, rendererPoolRef, consentPolicyRef, metricsProviderAlt3, permissionProvider3, wakeLockProvider2, metricsProvider, stateMachineRef));
        Provider2 prefsProvider4 = AppComponent7.getPrefsProvider(module);
        Provider2 ioProvider9 = AppComponent7.getIoProvider(module);
        Provider2 dbProvider2 = AppComponent7.getDbProvider(module);
        ExecutorFactory sharedSupplier40 = ExecutorFactory.create();
        Provider2 networkRequestFactoryRef = this.networkRequestFactory;
        Provider2 rendererPoolRef2 = this.rendererPool;
        // ServiceFactory3 takes sixteen inputs. The last five module providers are fetched inline
        // rather than through locals, and stateMachine comes last. It is stored unwrapped as
        // mainRenderer.
        ServiceFactory3 serviceFactory3 = new ServiceFactory3(consentPolicyRef, webViewInitRef, prefsProvider4, ioProvider9, dbProvider2, adControllerRef, sharedSupplier40, this.renderingContext, networkRequestFactoryRef, rendererPoolRef2, AppComponent7.getScheduledExecutorProvider(module), AppComponent7.getMetricsProviderAlt(module), AppComponent7.getPermissionProvider(module), AppComponent7.getWakeLockProvider(module), AppComponent7.getMetricsProvider(module), stateMachineRef);
        this.mainRenderer = serviceFactory3;
        ExecutorFactory sharedSupplier41 = ExecutorFactory.create();
        Provider2 mainRendererRef = this.mainRenderer;
        this.nativeBridge = new AvProvider(sharedSupplier41, mainRendererRef);
        ExecutorFactory sharedSupplier42 = ExecutorFactory.create();
        Provider2 mainRendererRef2 = this.mainRenderer;
        Provider2 nativeBridgeRef = this.nativeBridge;
        // jsEngine needs both mainRenderer and nativeBridge, and nativeBridge is itself built on
        // mainRenderer, so these three assignments must stay in this order.
        this.jsEngine = new ResultFactory(sharedSupplier42, mainRendererRef2, nativeBridgeRef);
        ExecutorFactory sharedSupplier43 = ExecutorFactory.create();
        Provider2 sensorProvider = AppComponent7.getSensorProvider(module);
        Provider2 jsEngineRef = this.jsEngine;
        FirstPartyRendererProvider firstPartyRendererLocal = new FirstPartyRendererProvider(this.componentRef, sharedSupplier43, jsEngineRef, sensorProvider, this.stateMachine);
        this.firstPartyRenderer = firstPartyRendererLocal;
        ListBuilder2 firstPartyBuilder = ListBuilderFactory.create(1);
        firstPartyBuilder.put("FirstPartyRenderer", this.firstPartyRenderer);
        // The map has one key, "FirstPartyRenderer". adRenderCoordinator receives it through
        // firstPartyRendererRef, a name that holds the map, not the single provider.
        this.firstPartyRenderers = firstPartyBuilder.build();
        Provider2 authProviderAlt5 = AppComponent7.getAuthProviderAlt(module);
        Provider2 httpFactoryRef = this.httpFactory;
        Provider2 storageFactoryRef = this.storageFactory;
        Provider2 jsonParserRef = this.jsonParser;
        Provider2 webViewProvider = AppComponent7.getWebViewProvider(module);
        this.webClient = DoubleCheck.provider(new WebClientProvider(authProviderAlt5, httpFactoryRef, storageFactoryRef, jsonParserRef, webViewProvider));
        Provider2 firstPartyRendererRef = this.firstPartyRenderers;
        Provider2 webClientRef = this.webClient;
        // adRenderCoordinator receives all three renderer maps, with four keys in total:
        // RecursiveRendererNative, ThirdPartyRenderer, RtbRendererNative and FirstPartyRenderer.
        // It also gets webClient and storageBackend. The bare `rendererTable` here is the field,
        // because no parameter or local has that name.
        this.adRenderCoordinator = DoubleCheck.provider(new AdRenderCoordinatorProvider(nativeRenderersRef, rendererTable, firstPartyRendererRef, webClientRef, this.storageBackend));
        Provider2 wakeLockProvider3 = AppComponent7.getWakeLockProvider(module);
        ExecutorFactory sharedSupplier44 = ExecutorFactory.create();
        Provider2 schedulerProvider6 = AppComponent7.getScheduledExecutorProvider(module);
        Provider2 adRenderCoordinatorRef = this.adRenderCoordinator;
        Provider2 settingsStoreRef = this.settingsStore;
        // thirdPartyBridge's eleven inputs join the network, gateway, interceptor,
        // renderer-coordinator, settings-store and HTTP branches built above. AdsHostFactory later
        // takes it.
        this.thirdPartyBridge = new ServiceFactory7(networkFactoryLocal, schedulerRef, gatewayRef, this.networkInterceptors, this.recursiveRenderer, wakeLockProvider3, adRenderCoordinatorRef, sharedSupplier44, schedulerProvider6, settingsStoreRef, this.httpClient);
        this.consentGate = new SupplierFactory(requestContext, requestBuilderRef);
        ExecutorFactory sharedSupplier45 = ExecutorFactory.create();
        Provider2 fillTrackerRef2 = this.fillTracker;
        this.adStateStore = DoubleCheck.provider(new SignalsProviderFactory(fillTrackerRef2, sharedSupplier45));
        ComponentListBuilder bidderBuilder = SetProviderFactory.newBuilder(2, 0);
        bidderBuilder.addRequired(this.consentGate);
        bidderBuilder.addRequired(this.adStateStore);
        // bidderChain is a two-entry required set of consentGate and adStateStore. bidderSource
        // wraps a provider over it.
        this.bidderChain = bidderBuilder.build();
        this.bidderSource = DoubleCheck.provider(new BidderSourceProvider(this.bidderChain));
        // nullSink is created from null and passed only to AdsHostFactory.
        this.nullSink = InstanceFactory.create(null);
        Provider2 clipboardProvider5 = AppComponent7.getAppProvider(module);
        this.userIdProvider = new UserIdProvider(clipboardProvider5);
        Provider2 clipboardProvider6 = AppComponent7.getAppProvider(module);
        Provider2 userProvider3 = AppComponent7.getMainExecutorProvider(module);
        ExecutorFactory sharedSupplier46 = ExecutorFactory.create();
        TokenGenerator tokenGenerator = SharedInstanceHolder.getInstance();
        Provider2 stringsProvider = AppComponent7.getStringsProvider(module);
        Provider2 deviceProvider = AppComponent7.getDeviceProvider(module);
        Provider2 pushProvider = AppComponent7.getPushProvider(module);
        NonceGenerator nonceGenerator = NonceSources.get();
        Provider2 authProvider2 = AppComponent7.getAuthProvider(module);
        // sessionBuilder takes nine inputs, including the shared token generator and nonce source
        // obtained just above. networkClient and adRequester both read it.
        this.sessionBuilder = new WorkerFactory(clipboardProvider6, userProvider3, sharedSupplier46, tokenGenerator, stringsProvider, deviceProvider, pushProvider, nonceGenerator, authProvider2);
        ExecutorFactory sharedSupplier47 = ExecutorFactory.create();
        Provider2 userIdProviderRef = this.userIdProvider;
        Provider2 sessionBuilderRef = this.sessionBuilder;
        this.networkClient = new ResultProvider(sharedSupplier47, userIdProviderRef, sessionBuilderRef);
        this.tokenProvider = new ContextProvider2(consentPolicyRef);
        TimeSourceFactory timeSource = TimeSourceFactory.create();
        ExecutorFactory sharedSupplier48 = ExecutorFactory.create();
        Provider2 tokenProviderRef = this.tokenProvider;
        Provider2 sessionBuilderRef2 = this.sessionBuilder;
        this.adRequester = new AdRequesterProvider(timeSource, sharedSupplier48, tokenProviderRef, sessionBuilderRef2);
        ExecutorFactory sharedSupplier49 = ExecutorFactory.create();
        Provider2 schedulerProvider7 = AppComponent7.getScheduledExecutorProvider(module);
        Provider2 networkFactoryRef2 = networkFactoryLocal;
        Provider2 adRequesterRef = this.adRequester;
        Provider2 networkClientRef = this.networkClient;
        this.networkBridge = new NetworkBridgeProvider(networkFactoryRef2, this.renderingContext, adRequesterRef, sharedSupplier49, schedulerProvider7, mediaPlayerLocal, this.httpClient);
        // create(1) matches the single withNetwork call. The registry maps the name "Network" to
        // networkBridge, and responseHandler reads that registry.
        NetworkBuilder networkBuilder = NetworkBuilderFactory.create(1);
        Provider2 networkBridgeRef = this.networkBridge;
        networkBuilder.withNetwork("Network", networkBridgeRef);
        this.networkRegistry = networkBuilder.build();
        this.sessionRequester = new SupplierFactory(requestContext, requestBuilderRef);
        ExecutorFactory sharedSupplier50 = ExecutorFactory.create();
        // adStorage, adStateStore, bannerRenderer, videoPlayer and interstitialRenderer all
        // receive fillTracker through fillTrackerRef2. Each also gets the default executor's
        // factory (ExecutorFactory.create(), one shared instance).
        this.adStorage = DoubleCheck.provider(new SignalsProviderFactory(fillTrackerRef2, sharedSupplier50));
        Provider2 ioProvider10 = AppComponent7.getIoProvider(module);
        Provider2 notificationProvider2 = AppComponent7.getNotificationProvider(module);
        Provider2 authProvider3 = AppComponent7.getAuthProvider(module);
        // adCache is wrapped, and cacheWriter pairs it with the Constants4 argument before
        // cacheWriter becomes a required interceptor.
        this.adCache = DoubleCheck.provider(new AdCacheProvider(networkFactoryRef2, this.renderingContext, ioProvider10, cacheDirRef, notificationProvider2, authProvider3));
        this.cacheWriter = DoubleCheck.provider(new CacheWriterProvider(constants, this.adCache));
        ExecutorFactory sharedSupplier51 = ExecutorFactory.create();
        Provider2 adListenerRef = adListenerLocal;
        Provider2 eventFactoryRef3 = eventFactoryRef;
        this.bidRouter = DoubleCheck.provider(new BidRouterProvider(adListenerRef, sharedSupplier51, eventFactoryRef3));
        ExecutorFactory sharedSupplier52 = ExecutorFactory.create();
        this.screenTracker = new SettingsSupplier(setModule, rendererProviderLocal, sharedSupplier52);
        this.flowController = new EmptySetProvider(settings);
        ExecutorFactory sharedSupplier53 = ExecutorFactory.create();
        Provider2 screenMetricsRef2 = screenMetricsRef;
        this.frameSource = new FrameSourceProvider(screenMetricsRef2, sharedSupplier53);
        Provider2 alarmProvider2 = AppComponent7.getAlarmProvider(module);
        this.urlResolver = new UrlResolverProvider(networkFactoryLocal, alarmProvider2);
        ExecutorFactory sharedSupplier54 = ExecutorFactory.create();
        Provider2 urlResolverRef = this.urlResolver;
        // requestHandler wraps urlResolver, which itself combines networkFactory with the module's
        // alarm provider.
        this.requestHandler = DoubleCheck.provider(new RequestHandlerProvider(urlResolverRef, sharedSupplier54));
        // There are six required entries (sessionRequester, adStorage, cacheWriter, bidRouter,
        // frameSource, requestHandler) and two optional ones (screenTracker, flowController),
        // matching newBuilder(6, 2).
        ComponentListBuilder interceptorBuilder = SetProviderFactory.newBuilder(6, 2);
        interceptorBuilder.addRequired(this.sessionRequester);
        interceptorBuilder.addRequired(this.adStorage);
        interceptorBuilder.addRequired(this.cacheWriter);
        interceptorBuilder.addRequired(this.bidRouter);
        interceptorBuilder.addOptional(this.screenTracker);
        interceptorBuilder.addOptional(this.flowController);
        interceptorBuilder.addRequired(this.frameSource);
        interceptorBuilder.addRequired(this.requestHandler);
        this.interceptorChain = interceptorBuilder.build();
        ResponseParser responseParser = new ResponseParser(this.interceptorChain);
        this.responseParser = responseParser;
        ExecutorFactory sharedSupplier55 = ExecutorFactory.create();
        Provider2 parserRef = this.responseParser;
        // responseHandler joins the "Network" registry and the parser built over interceptorChain.
        // It is then the eleventh input of AdsHostFactory.
        this.responseHandler = new ResponseHandlerProvider(this.networkRegistry, sharedSupplier55, parserRef);
        ExecutorFactory sharedSupplier56 = ExecutorFactory.create();
        Provider2 responseHandlerRef = this.responseHandler;
        // Most branches of the graph meet here: analyticsTracker, renderingContext, scheduler,
        // pageCache, thirdPartyBridge, bidderSource, nullSink, networkClient, adLoader, an
        // executor factory, responseHandler and settingsStore. getConfig casts the wrapped result
        // to CachedResourceLoader.
        this.adRenderers = DoubleCheck.provider(new AdsHostFactory(analyticsTrackerLocal, renderingContextLocal, schedulerRef, this.pageCache, this.thirdPartyBridge, this.bidderSource, this.nullSink, this.networkClient, adLoaderRef, sharedSupplier56, responseHandlerRef, this.settingsStore));
        ExecutorFactory sharedSupplier57 = ExecutorFactory.create();
        Provider2 rendererProviderRef = rendererProviderLocal;
        // adTracker, sessionFactory, orientationTracker, videoTracker, sessionCounter and
        // storageTracker each take setModule, rendererProvider and the default executor's factory.
        // configReader and dataLoader above follow the same pattern; only the class built differs.
        this.adTracker = new CuiSetSupplier(setModule, rendererProviderRef, sharedSupplier57);
        // From here on, many providers take only `settings`, which is the AppSettings parameter,
        // and each becomes its own instance.
        this.timeoutTracker = new EmptySetSupplier(settings);
        this.impressionSource = new SupplierFactory(requestContext, requestBuilderRef);
        ExecutorFactory sharedSupplier58 = ExecutorFactory.create();
        this.sessionFactory = new SetSource(setModule, rendererProviderRef, sharedSupplier58);
        this.lifecycleSource = new LifecycleSourceProvider(settings);
        this.ratingsProvider = new SupplierFactory(requestContext, requestBuilderRef);
        ExecutorFactory sharedSupplier59 = ExecutorFactory.create();
        this.bannerRenderer = DoubleCheck.provider(new SignalsProviderFactory(fillTrackerRef2, sharedSupplier59));
        ExecutorFactory sharedSupplier60 = ExecutorFactory.create();
        this.orientationTracker = new SetSource(setModule, rendererProviderLocal, sharedSupplier60);
        this.viewTracker = new ViewTrackerProvider(settings);
        this.appMeasurementConfig = new SupplierFactory(requestContext, requestBuilderRef);
        ExecutorFactory sharedSupplier61 = ExecutorFactory.create();
        this.videoPlayer = DoubleCheck.provider(new SignalsProviderFactory(fillTrackerRef2, sharedSupplier61));
        ExecutorFactory sharedSupplier62 = ExecutorFactory.create();
        this.videoTracker = new SetProvider2(setModule, rendererProviderLocal, sharedSupplier62);
        this.sdkSettings = new SourceProvider(settings);
        this.permissionSource = new PermissionSourceProvider(settings);
        this.deviceIdSource = new SetProviderFactory2(settings);
        this.batteryMonitor = new BatteryMonitorProvider(settings);
        // privacyStore also takes requestContext and requestBuilder, but it is built with
        // ServiceProvider and wrapped, unlike the SupplierFactory instances.
        this.privacyStore = DoubleCheck.provider(new ServiceProvider(requestContext, requestBuilderRef));
        ExecutorFactory sharedSupplier63 = ExecutorFactory.create();
        this.interstitialRenderer = DoubleCheck.provider(new SignalsProviderFactory(fillTrackerRef2, sharedSupplier63));
        ExecutorFactory sharedSupplier64 = ExecutorFactory.create();
        this.interstitialTracker = DoubleCheck.provider(new InterstitialTrackerProvider(adListenerLocal, sharedSupplier64, eventFactoryRef2));
        ExecutorFactory sharedSupplier65 = ExecutorFactory.create();
        this.sessionCounter = new SetSource(setModule, rendererProviderLocal, sharedSupplier65);
        this.networkMonitor = new NetworkMonitorProvider(settings);
        this.bandwidthTracker = new EmptySetProvider(settings);
        ExecutorFactory sharedSupplier66 = ExecutorFactory.create();
        Provider2 contentLoaderRef2 = this.contentLoader;
        this.pollingClient = DoubleCheck.provider(new PollingClientProvider(contentLoaderRef2, sharedSupplier66));
        ExecutorFactory sharedSupplier67 = ExecutorFactory.create();
        this.storageTracker = new SetSource(setModule, rendererProviderLocal, sharedSupplier67);
        this.memoryMonitor = new EmptySetProvider(settings);
        // newBuilder(0, 2) gives a set with no required entries. storageTracker and memoryMonitor
        // are both optional, and trackerSource wraps a provider over the set.
        ComponentListBuilder trackerBuilder = SetProviderFactory.newBuilder(0, 2);
        trackerBuilder.addOptional(this.storageTracker);
        trackerBuilder.addOptional(this.memoryMonitor);
        this.trackerChain = trackerBuilder.build();
        this.trackerSource = DoubleCheck.provider(new SetProvider4(this.trackerChain));
        this.activityTracker = new ActivityTrackerProvider(settings);
        this.deviceMonitor = new DeviceMonitorProvider(settings);
        this.audioTracker = new AudioTrackerProvider(settings);
        this.sessionObserver = new SessionObserverProvider(settings);
        this.displayTracker = new DisplayTrackerProvider(settings);
        ExecutorFactory sharedSupplier68 = ExecutorFactory.create();
        Provider2 screenMetricsRef3 = screenMetricsRef2;
        this.inputTracker = new InputTrackerProvider(screenMetricsRef3, sharedSupplier68);
        this.scrollTracker = new ScrollTrackerProvider(settings);
        this.errorTracker = new EmptySetProvider(settings);
        // viewabilityListeners holds errorTracker as its single optional entry.
        // viewabilityTracker, the last field assigned, wraps a provider over it.
        ComponentListBuilder viewabilityBuilder = SetProviderFactory.newBuilder(0, 1);
        viewabilityBuilder.addOptional(this.errorTracker);
        this.viewabilityListeners = viewabilityBuilder.build();
        this.viewabilityTracker = DoubleCheck.provider(new ViewabilityTrackerProvider(this.viewabilityListeners));
    }

    /**
     * Each static accessor takes the component as an argument and returns the stored Provider2
     * itself. Callers therefore share the exact wrapper or unwrapped provider the constructor
     * built.
     */
    public static Provider2 getInterstitialTracker(AppComponent8 instance) {
        return instance.interstitialTracker;
    }

    public static Provider2 getActivityTracker(AppComponent8 instance) {
        return instance.activityTracker;
    }

    public static Provider2 getAudioTracker(AppComponent8 instance) {
        return instance.audioTracker;
    }

    public static Provider2 getInterstitialRenderer(AppComponent8 instance) {
        return instance.interstitialRenderer;
    }

    public static Provider2 getInputTracker(AppComponent8 instance) {
        return instance.inputTracker;
    }

    public static Provider2 clickTracker(AppComponent8 instance) {
        return instance.clickTracker;
    }

    /**
     * Returns the wrapped RendererProviderFactory that all the setModule-based suppliers were
     * built with.
     */
    public static Provider2 rendererProvider(AppComponent8 instance) {
        return instance.rendererProvider;
    }

    public static Provider2 tokenProvider(AppComponent8 instance) {
        return instance.tokenProvider;
    }

    /**
     * Returns the ImpressionTrackerFactory from the listener set, not impressionTracker2.
     */
    public static Provider2 impressionTracker(AppComponent8 instance) {
        return instance.impressionTracker;
    }

    /**
     * Returns the wrapped AdLoaderFactory stored as recursiveRenderer, not
     * RecursiveRendererProvider.
     */
    public static Provider2 getRecursiveRenderer(AppComponent8 instance) {
        return instance.recursiveRenderer;
    }

    public static Provider2 getPermissionSource(AppComponent8 instance) {
        return instance.permissionSource;
    }

    public static Provider2 getPrivacyStore(AppComponent8 instance) {
        return instance.privacyStore;
    }

    public static Provider2 getConsentPolicy(AppComponent8 instance) {
        return instance.consentPolicy;
    }

    public static Provider2 getNetworkMonitor(AppComponent8 instance) {
        return instance.networkMonitor;
    }

    public static Provider2 getViewabilityTracker(AppComponent8 instance) {
        return instance.viewabilityTracker;
    }

    public static Provider2 getRendererPool(AppComponent8 instance) {
        return instance.rendererPool;
    }

    public static Provider2 getImpressionSource(AppComponent8 instance) {
        return instance.impressionSource;
    }

    public static Provider2 getBandwidthTracker(AppComponent8 instance) {
        return instance.bandwidthTracker;
    }

    public static Provider2 getSettingsStore(AppComponent8 instance) {
        return instance.settingsStore;
    }

    public static Provider2 getDeviceMonitor(AppComponent8 instance) {
        return instance.deviceMonitor;
    }

    public static Provider2 getVideoPlayer(AppComponent8 instance) {
        return instance.videoPlayer;
    }

    public static Provider2 getBannerRenderer(AppComponent8 instance) {
        return instance.bannerRenderer;
    }

    public static Provider2 getSessionFactory(AppComponent8 instance) {
        return instance.sessionFactory;
    }

    public static Provider2 getNetworkFactory(AppComponent8 instance) {
        return instance.networkFactory;
    }

    public static Provider2 getAdTracker(AppComponent8 instance) {
        return instance.adTracker;
    }

    public static Provider2 getDisplayTracker(AppComponent8 instance) {
        return instance.displayTracker;
    }

    public static Provider2 getAppMeasurementConfig(AppComponent8 instance) {
        return instance.appMeasurementConfig;
    }

    public static Provider2 getSessionCounter(AppComponent8 instance) {
        return instance.sessionCounter;
    }

    public static Provider2 getSessionObserver(AppComponent8 instance) {
        return instance.sessionObserver;
    }

    public static Provider2 getVideoTracker(AppComponent8 instance) {
        return instance.videoTracker;
    }

    public static Provider2 getCacheDir(AppComponent8 instance) {
        return instance.cacheDir;
    }

    public static Provider2 getDeviceIdSource(AppComponent8 instance) {
        return instance.deviceIdSource;
    }

    public static Provider2 getRatingsProvider(AppComponent8 instance) {
        return instance.ratingsProvider;
    }

    public static Provider2 getSdkSettings(AppComponent8 instance) {
        return instance.sdkSettings;
    }

    public static Provider2 getBatteryMonitor(AppComponent8 instance) {
        return instance.batteryMonitor;
    }

    public static Provider2 getRenderingContext(AppComponent8 instance) {
        return instance.renderingContext;
    }

    /**
     * Unlike the other accessors, this returns the StreamHolder argument itself rather than a
     * provider.
     */
    public static StreamHolder getContext(AppComponent8 instance) {
        return instance.context;
    }

    public static Provider2 getOrientationTracker(AppComponent8 instance) {
        return instance.orientationTracker;
    }

    public static Provider2 getTrackerSource(AppComponent8 instance) {
        return instance.trackerSource;
    }

    public static Provider2 getStorageBackend(AppComponent8 instance) {
        return instance.storageBackend;
    }

    public static Provider2 getViewTracker(AppComponent8 instance) {
        return instance.viewTracker;
    }

    public static Provider2 getLifecycleSource(AppComponent8 instance) {
        return instance.lifecycleSource;
    }

    /**
     * Returns the wrapped WebViewFactoryProvider, not the AdSchedulerFactory held in
     * webViewFactory.
     */
    public static Provider2 getWebViewFactory2(AppComponent8 instance) {
        return instance.webViewFactory2;
    }

    public static Provider2 getHttpClient(AppComponent8 instance) {
        return instance.httpClient;
    }

    public static Provider2 getScrollTracker(AppComponent8 instance) {
        return instance.scrollTracker;
    }

    public static Provider2 getPollingClient(AppComponent8 instance) {
        return instance.pollingClient;
    }

    public static Provider2 getTimeoutTracker(AppComponent8 instance) {
        return instance.timeoutTracker;
    }

    /**
     * getSpec, getConfig and getPolicy each call get() on a field built by DoubleCheck.provider
     * and cast the result to the return type the override declares.
     */
    @Override
    public final ResponseHolder getSpec() {
        // Casts whatever httpClient supplies to ResponseHolder. If that provider yields another type, the
        // cast throws ClassCastException here rather than inside the provider.
        return (ResponseHolder) this.httpClient.get();
    }

    @Override
    public final CachedResourceLoader getConfig() {
        // adRenderers is the wrapped AdsHostFactory. A result of another type makes the cast throw
        // ClassCastException here.
        return (CachedResourceLoader) this.adRenderers.get();
    }

    @Override
    public final ObserverAdapter getPolicy() {
        // networkInterceptors is the wrapped CachedResultProvider over the viewCollector set. A
        // result that is not an ObserverAdapter makes this cast throw.
        return (ObserverAdapter) this.networkInterceptors.get();
    }

    @Override
    public final AdSource newSource(AdapterRequest request, SessionParams params, Holder2 holder) {
        // Each call creates a new AppComponent2 from the parent module, this component and the
        // caller's arguments, with null as the final argument.
        return new AppComponent2(this.module, this.self, request, params, holder, null);
    }

    @Override
    public final Component newSession(AdapterRequest request, SessionParams params, SessionListener listener) {
        // Each call creates a new MediaContentComponent, built the same way as in newSource but
        // taking a SessionListener, with null as the final argument.
        return new MediaContentComponent(this.module, this.self, request, params, listener, null);
    }
}
