/*
 * Assembles the ads object graph. The constructor turns its module and value arguments into final
 * Provider2 fields, each built from providers returned by static AppComponent7 getters on
 * appModule, from fields assigned earlier, or from shared factory instances. Some bindings are
 * grouped into keyed maps (ListBuilder2, NetworkBuilder) and sets (ComponentListBuilder), and
 * those groups feed higher-level providers that end in adServiceProvider. Outside code reaches
 * single bindings through the static accessors that take a component argument. The overridden
 * BaseComponent3 methods resolve a provider on demand and cast its result.
 */
package app.ads;

/**
 * Every field declared here is final and assigned once in the constructor, so the set of provider
 * objects is fixed once construction ends. What each provider returns from get is decided by its
 * own class, not by this component.
 */
public final class AppComponent3 extends BaseComponent3 {
    /**
     * Holds the same reference as this. createRenderer passes it into each AdServiceComponent it
     * builds, so every such object points back at this component.
     */
    public final AppComponent3 self = this;
    /**
     * Argument to the static AppComponent7 getters used throughout the constructor. Each getter is
     * called again wherever it is needed rather than kept in a local, so whether repeated calls
     * yield the same provider depends on AppComponent7.
     */
    public final AppComponent7 appModule;
    /**
     * Passed as is to adStateProvider, rendererManager, the four EmptySetProvider bindings and the
     * settings-backed stores built near the end of the constructor. getConfig reads it through
     * settings.get(), and settingsOf returns the object itself.
     */
    public final AppSettings settings;
    /**
     * Feeds contextProvider, consentProvider, stringSource, fileProvider and callbackProvider, and
     * is passed to MediaConfigProvider.create on every getContextStore call.
     */
    public final SessionContext appContext;
    /**
     * A ContextHolder built from executorModule and AppComponent7's app provider, not wrapped in
     * DoubleCheck. It is the binding shared most widely: eventBus, consentProvider, adCacheStore,
     * sessionCoordinator, bannerRenderer, networkProvider and many set entries all receive this
     * same object.
     */
    public final Provider2 sessionManager;
    public final Provider2 contextProvider;
    public final Provider2 handlerProvider;
    /**
     * ResultSupplier over executorModule and AppComponent7's task provider. renderTaskProvider,
     * configProvider, adCacheStore, requestFactoryProvider and permissionProvider take it as a
     * dependency.
     */
    public final Provider2 uiDispatcher;
    /**
     * Bound to the EmptyProvider singleton through DoubleCheck. Only renderTaskProvider and
     * renderCoordinator take it.
     */
    public final Provider2 threadPoolProvider;
    public final Provider2 renderTaskProvider;
    public final Provider2 eventBus;
    public final Provider2 networkRequester;
    /**
     * Wraps the UuidProvider singleton. adLoaderProvider, timerProvider, mediationProvider and
     * renderCoordinator all take this one field, and schedulerOf exposes it.
     */
    public final Provider2 scheduler;
    public final Provider2 adLoaderProvider;
    public final Provider2 signalProvider;
    public final Provider2 rendererProvider;
    /**
     * SlotType-keyed map with exactly two entries, SIGNALS and RENDERER. It is consumed only by
     * adRequestFactory.
     */
    public final Provider2 serviceRegistry;
    public final Provider2 adRequestFactory;
    public final Provider2 adCacheProvider;
    /**
     * Set of the two interstitial factory singletons; bannerProvider is its only consumer.
     */
    public final Provider2 interstitialFactories;
    public final Provider2 bannerProvider;
    public final Provider2 nativeFactories;
    public final Provider2 timerProvider;
    public final Provider2 viewabilityProvider;
    public final Provider2 impressionProvider;
    public final Provider2 measurementProvider;
    public final Provider2 cacheManager;
    public final Provider2 clockProvider;
    public final Provider2 deviceInfoProvider;
    public final Provider2 sessionProvider;
    /**
     * Set that mixes two single bindings (impressionProvider, sessionProvider) with two added
     * through addOptional (adCacheProvider, cacheManager). NotificationFactory wraps it as
     * bridgeHolder, which then feeds webViewProvider.
     */
    public final Provider2 bridgeFactories;
    public final Provider2 bridgeHolder;
    public final Provider2 webViewProvider;
    public final Provider2 appMeasurementBridge;
    /**
     * One-entry map keyed by the string setAppMeasurementNPA. It stays separate from
     * jsBridgeMethods until both are passed together to MapPairFactory for jsBridgeHandler.
     */
    public final Provider2 jsBridgeRegistry;
    public final Provider2 consentProvider;
    public final Provider2 cookieBridge;
    public final Provider2 renderInBrowserSetting;
    public final Provider2 connectivityProvider;
    public final Provider2 contentOptOutProvider;
    public final Provider2 verticalOptOutProvider;
    public final Provider2 consentConfigBridge;
    public final Provider2 inspectorGestureBridge;
    public final Provider2 testModeBridge;
    public final Provider2 policyViolationBridge;
    /**
     * Eight-entry string-keyed map. The keys are plain data handed to MapPairFactory, so renaming
     * one changes the contents that jsBridgeHandler receives.
     */
    public final Provider2 jsBridgeMethods;
    public final Provider2 jsBridgeHandler;
    public final Provider2 jsBridgeAdapter;
    public final Provider2 adRegistry;
    public final Provider2 adStateProvider;
    public final Provider2 adCacheStore;
    public final Provider2 adStorage;
    /**
     * InstanceFactory.ofNullable around the flags argument, so flags may be null here.
     * contextStateProvider and gateProvider read it.
     */
    public final Provider2 stateStore;
    public final Provider2 contextStateProvider;
    /**
     * First of six bindings built as SignalsProviderFactory(contextStateProvider,
     * ExecutorFactory.create()). Each one is wrapped in DoubleCheck separately, so they are
     * distinct objects that share no wrapper.
     */
    public final Provider2 adLoadCoordinator;
    public final Provider2 requestProvider;
    public final Provider2 configProvider;
    public final Provider2 requestBuilderProvider;
    public final Provider2 fetchProvider;
    public final Provider2 networkStackProvider;
    public final Provider2 urlProvider;
    public final Provider2 responseProvider;
    public final Provider2 eventProvider;
    public final Provider2 permissionSource;
    public final Provider2 logProvider;
    public final Provider2 requestFactoryProvider;
    public final Provider2 taskProvider;
    public final Provider2 stringSource;
    public final Provider2 impressionTracker;
    public final Provider2 visibilityProvider;
    public final Provider2 sizeProvider;
    public final Provider2 viewabilityRules;
    public final Provider2 trackingProvider;
    public final Provider2 screenProvider;
    public final Provider2 lifecycleProvider;
    public final Provider2 timeProvider;
    public final Provider2 fileProvider;
    public final Provider2 fileCache;
    public final Provider2 storageProvider;
    public final Provider2 prefsProvider;
    public final Provider2 gateProvider;
    public final Provider2 permissionProvider;
    public final Provider2 localeProvider;
    public final Provider2 sdkProvider;
    public final Provider2 appInfoProvider;
    public final Provider2 networkMonitor;
    public final Provider2 connectionProvider;
    public final Provider2 batteryProvider;
    public final Provider2 eventRouter;
    public final Provider2 adSizeProvider;
    public final Provider2 mediaProvider;
    public final Provider2 profileProvider;
    public final Provider2 errorProvider;
    public final Provider2 errorReporter;
    public final Provider2 safeBrowsingProvider;
    public final Provider2 gpsProvider;
    /**
     * DataWrapSupplier over gpsProvider. gpsProvider wraps the namedValue constructor argument
     * through ofNullable, so the wrapped value may be null.
     */
    public final Provider2 geoProvider;
    public final Provider2 renderCoordinator;
    public final Provider2 launchProvider;
    public final Provider2 adManager;
    public final Provider2 bundleProvider;
    public final Provider2 playerProvider;
    public final Provider2 presenterProvider;
    public final Provider2 feedbackProvider;
    public final Provider2 notificationProvider;
    /**
     * The 34-entry set built at builder34. In the shown code its only consumer is
     * adRequestProvider.
     */
    public final Provider2 serviceLocator;
    public final Provider2 adRequestProvider;
    public final Provider2 mediationProvider;
    public final Provider2 keyStoreProvider;
    public final Provider2 credentialProvider;
    public final Provider2 sessionCoordinator;
    public final Provider2 webRequestProvider;
    public final Provider2 webRequestHandler;
    /**
     * Set of five single and two optional entries. It is the only set passed to rendererManager,
     * alongside settings.
     */
    public final Provider2 componentRegistry;
    public final Provider2 rendererManager;
    public final Provider2 callbackProvider;
    public final Provider2 measurementRouter;
    public final Provider2 contextHolder;
    public final Provider2 consentStore;
    public final Provider2 stringProvider;
    public final Provider2 adFactory;
    public final Provider2 interstitialRenderer;
    /**
     * One-entry map from the key FirstPartyRendererAppOpenInterstitial to interstitialRenderer.
     * MapSupplier2 wraps it as rendererProviderFactory, which bannerRenderer receives.
     */
    public final Provider2 rendererRegistry;
    public final Provider2 rendererProviderFactory;
    public final Provider2 bannerRenderer;
    public final Provider2 nativeLoader;
    public final Provider2 nativeRenderer;
    public final Provider2 nativeServices;
    public final Provider2 nativeProvider;
    public final Provider2 nullProvider;
    public final Provider2 userIdProvider;
    public final Provider2 requestFactory;
    public final Provider2 networkClient;
    public final Provider2 bandwidthProvider;
    public final Provider2 httpClient;
    public final Provider2 networkProvider;
    /**
     * Map with the single key Network pointing at networkProvider; trafficProvider is its only
     * consumer.
     */
    public final Provider2 networkRegistry;
    public final Provider2 webViewHolder;
    public final Provider2 signalsProvider;
    public final Provider2 jsInterfaceProvider;
    public final Provider2 jsInterfaceRouter;
    public final Provider2 pageProvider;
    public final Provider2 pageLoaderProvider;
    public final Provider2 appLifecycle;
    public final Provider2 pageStateProvider;
    public final Provider2 pageLoader;
    public final Provider2 pageCoordinator;
    /**
     * Set of six single and two optional page-related entries; PageFactoryImpl is its only
     * consumer, and its result goes into trafficProvider.
     */
    public final Provider2 pageServices;
    public final Provider2 pageFactory;
    public final Provider2 trafficProvider;
    /**
     * Top of the graph. AdsHostFactory receives eventBus, the JS bridge handler, bannerRenderer,
     * the native and null providers, networkClient, mediationProvider, trafficProvider and
     * adRegistry, and getAdService resolves it.
     */
    public final Provider2 adServiceProvider;
    public final Provider2 logBridgeProvider;
    public final Provider2 cookieStore;
    public final Provider2 deviceProvider;
    public final Provider2 settingsProvider;
    public final Provider2 accessProvider;
    public final Provider2 adCallbackProvider;
    public final Provider2 displayProvider;
    public final Provider2 measurementProvider2;
    public final Provider2 audioProvider;
    public final Provider2 videoProvider;
    public final Provider2 consentProviderFactory;
    public final Provider2 networkInfoProvider;
    public final Provider2 clockSettings;
    public final Provider2 contextStore;
    public final Provider2 timerService;
    public final Provider2 sessionStore;
    public final Provider2 adUnitProvider;
    public final Provider2 adFormatProvider;
    public final Provider2 requestHandlerProvider;
    public final Provider2 appMeasurementProvider;
    public final Provider2 storageService;
    public final Provider2 dataProvider;
    public final Provider2 sessionTracker;
    public final Provider2 statusProvider;
    public final Provider2 reporterProvider;
    public final Provider2 statusServices;
    public final Provider2 eventDispatcher;
    public final Provider2 renderStateProvider;
    public final Provider2 adSettingsProvider;
    public final Provider2 appStateProvider;
    public final Provider2 flagProvider;
    public final Provider2 flagServices;
    public final Provider2 flagRegistry;
    public final Provider2 toastProvider;
    public final Provider2 localeService;

    /**
     * Static accessors of this shape return the field unchanged. They resolve nothing, so callers
     * decide when get runs.
     */
    public static Provider2 adSettingsProviderOf(AppComponent3 component) {
        return component.adSettingsProvider;
    }

    /**
     * Builds every binding in dependency order: each field is assigned after the fields passed
     * into it. Because the fields are final and read by their simple names, Java rejects a read
     * that comes before its definite assignment. Moving a step above one of its dependencies
     * therefore fails to compile instead of passing null. flags and namedValue are wrapped with
     * ofNullable, so either may be null.
     */
    public AppComponent3(
            AppComponent7 appModule,
            ContextModule contextModule,
            ServiceModule serviceModule,
            Constants4 constants,
            SetModule setModule,
            AppSettings settings,
            SessionContext appContext,
            ExecutorModule executorModule,
            ResourceResponse response,
            Flags flags,
            NamedValue namedValue,
            UnusedHolder unusedHolder) {

        // Inside the constructor the names appModule, appContext and settings resolve to the
        // parameters, which shadow these fields. The later steps therefore do not rely on these
        // three assignments coming first.
        this.appModule = appModule;
        this.appContext = appContext;
        this.settings = settings;

        // Built first because almost every later step takes sessionManager.
        this.sessionManager = new ContextHolder(executorModule, AppComponent7.getAppProvider(appModule));
        this.contextProvider = new DaProviderHolder(appContext);
        // Assigned before eventBus, the first of its many consumers.
        this.handlerProvider = DoubleCheck.provider(new ResponseSupplier(AppComponent7.getAuthProvider(appModule)));
        this.uiDispatcher = new ResultSupplier(executorModule, AppComponent7.getTaskProvider(appModule));
        this.threadPoolProvider = DoubleCheck.provider(EmptyProvider.getInstance());
        // Combines AppComponent7's task provider with uiDispatcher, contextProvider and
        // threadPoolProvider. That is why those three fields are assigned just above.
        this.renderTaskProvider = DoubleCheck.provider(new CompositeProviderFactory(
                AppComponent7.getTaskProvider(appModule),
                uiDispatcher,
                contextProvider,
                threadPoolProvider));
        // Not wrapped in DoubleCheck. The results of ExecutorFactory.create() and
        // DefaultConfigProvider.create() go straight in, and ExecutorFactory.create() is called
        // again at each later step instead of being stored once. adServiceProvider is its only
        // consumer in this class.
        this.eventBus = new EventBusFactory(
                AppComponent7.getRpcProvider(appModule),
                sessionManager,
                AppComponent7.getIoProvider(appModule),
                contextProvider,
                ExecutorFactory.create(),
                DefaultConfigProvider.create(),
                handlerProvider,
                renderTaskProvider);
        // PackageNameProvider over sessionManager. Both adLoaderProvider and mediationProvider
        // take this same field.
        this.networkRequester = new PackageNameProvider(sessionManager);

        this.scheduler = DoubleCheck.provider(UuidProvider.getInstance());
        // Depends on networkRequester and scheduler, so both come earlier. contextStateProvider,
        // adRequestFactory and adFactory take it later.
        this.adLoaderProvider = DoubleCheck.provider(
                new AdLoaderProvider2(
                        AppComponent7.getAppProvider(appModule),
                        networkRequester,
                        AppComponent7.getIoProvider(appModule),
                        DefaultKeyProvider.create(),
                        scheduler));

        signalProvider = DoubleCheck.provider(ConfigSupplier2.getInstance());
        rendererProvider = DoubleCheck.provider(RendererConfigProvider.create());

        // The size argument equals the number of put calls that follow, two here. The same pairing
        // holds for the other ListBuilderFactory and NetworkBuilderFactory calls below.
        ListBuilder2 listBuilder = ListBuilderFactory.create(2);
        listBuilder.put(SlotType.SIGNALS, signalProvider);
        listBuilder.put(SlotType.RENDERER, rendererProvider);
        serviceRegistry = listBuilder.build();

        // adRequestFactory needs the finished serviceRegistry map, so the map is built first.
        // adCacheProvider then wraps adRequestFactory.
        adRequestFactory = new RequestFactoryImpl(adLoaderProvider, serviceRegistry);
        adCacheProvider = DoubleCheck.provider(new CacheProviderImpl(ExecutorFactory.create(), adRequestFactory));

        // Builder sizes: number of single providers, then number of collection providers.
        ComponentListBuilder builder = SetProviderFactory.newBuilder(2, 0);
        // Two addRequired calls match newBuilder(2, 0).
        builder.addRequired(PrimaryInterstitialFactory.getInstance());
        builder.addRequired(SecondaryInterstitialFactory.getInstance());
        interstitialFactories = builder.build();

        // Reuses renderTaskProvider and the interstitial set; impressionProvider takes the result.
        bannerProvider = DoubleCheck.provider(new ProviderSupplier2(
                renderTaskProvider,
                interstitialFactories,
                AppComponent7.getSettingsProvider(appModule)));

        // One addRequired call matches newBuilder(1, 0).
        ComponentListBuilder builder5 = SetProviderFactory.newBuilder(1, 0);
        builder5.addRequired(DefaultNativeFactory.getInstance());
        nativeFactories = builder5.build();

        // The chain runs scheduler, then timerProvider, then viewabilityProvider (with
        // nativeFactories), then impressionProvider (with bannerProvider). Each step needs the one
        // before it. timerProvider is also reused later by configProvider.
        timerProvider = DoubleCheck.provider(new ThreadPoolSupplier(scheduler));
        viewabilityProvider = DoubleCheck.provider(new ExecutorProvider(nativeFactories, timerProvider));
        impressionProvider = DoubleCheck.provider(new ProviderTriple(
                bannerProvider, ExecutorFactory.create(), viewabilityProvider));
        // Each of the nine SetSource bindings in this constructor takes this one
        // measurementProvider together with setModule.
        measurementProvider = DoubleCheck.provider(new StorageProviderImpl(
                AppComponent7.getStorageProvider(appModule),
                AppComponent7.getRpcProvider(appModule)));
        // First of nine SetSource bindings with identical arguments: cacheManager, fetchProvider,
        // pageLoaderProvider, logBridgeProvider, settingsProvider, measurementProvider2,
        // clockSettings, appMeasurementProvider and statusProvider. Each is its own object.
        cacheManager = new SetSource(setModule, measurementProvider, ExecutorFactory.create());

        // clockProvider is also handed to sessionCoordinator and networkProvider.
        // deviceInfoProvider only wraps it for sessionProvider.
        clockProvider = DoubleCheck.provider(ClockSupplier.getInstance());
        deviceInfoProvider = new ClockWrapper(clockProvider);
        sessionProvider = DoubleCheck.provider(new SessionKeyProvider(deviceInfoProvider, ExecutorFactory.create()));

        // Counts check out: two addRequired (impressionProvider, sessionProvider) and two
        // addOptional (adCacheProvider, cacheManager) match newBuilder(2, 2). The interleaved
        // order of the calls does not mix the two groups.
        ComponentListBuilder builder2 = SetProviderFactory.newBuilder(2, 2);
        builder2.addOptional(adCacheProvider);
        builder2.addRequired(impressionProvider);
        builder2.addOptional(cacheManager);
        builder2.addRequired(sessionProvider);
        bridgeFactories = builder2.build();

        bridgeHolder = new NotificationFactory(bridgeFactories);
        // A second SessionKeyProvider, built with three arguments where sessionProvider uses two.
        // webViewProvider goes on to logProvider, mediationProvider, bannerRenderer and
        // adServiceProvider.
        webViewProvider = DoubleCheck.provider(new SessionKeyProvider(
                ExecutorFactory.create(),
                AppComponent7.getScheduledExecutorProvider(appModule),
                bridgeHolder));

        // JS Bridges
        appMeasurementBridge = new NpaBridge(AppComponent7.getAnalyticsProvider(appModule));
        // Size 1 for the single setAppMeasurementNPA entry.
        ListBuilder2 listBuilder2 = ListBuilderFactory.create(1);
        listBuilder2.put("setAppMeasurementNPA", appMeasurementBridge);
        jsBridgeRegistry = listBuilder2.build();
        // Wrapped once in DoubleCheck and then shared. cookieBridge, eventProvider,
        // permissionSource, logProvider, lifecycleProvider, errorReporter, bundleProvider,
        // measurementRouter, adFactory, interstitialRenderer and bandwidthProvider all take this
        // field.
        consentProvider = DoubleCheck.provider(new ConsentProviderImpl(appContext, sessionManager));
        cookieBridge = new CookieBridgeImpl(consentProvider);
        renderInBrowserSetting = new ParcelSupplier(AppComponent7.getFileSystemProvider(appModule));
        // Built from executorModule, like sessionManager and uiDispatcher. The two opt-out
        // bindings, mediationProvider, sessionCoordinator, webRequestProvider and
        // jsInterfaceProvider all depend on it.
        connectivityProvider = new ConnectivityProviderImpl(executorModule, AppComponent7.getTaskProvider(appModule));
        // Only the content opt-out binding is wrapped in DoubleCheck; the vertical one on the next
        // line is not.
        contentOptOutProvider = DoubleCheck.provider(new ContentOptOutImpl(connectivityProvider));
        verticalOptOutProvider = new VerticalOptOutImpl(connectivityProvider);
        consentConfigBridge = new ConsentConfigBridgeImpl(sessionManager);
        // These three bridges all take AppComponent7's getBatteryProviderAlt result; only the
        // wrapping class differs.
        inspectorGestureBridge = new ManagerProvider(AppComponent7.getBatteryProviderAlt(appModule));
        testModeBridge = new TestModeBridgeImpl(AppComponent7.getBatteryProviderAlt(appModule));
        policyViolationBridge = new PolicyViolationBridgeImpl(AppComponent7.getBatteryProviderAlt(appModule));

        // Eight put calls follow, matching the size.
        ListBuilder2 listBuilder3 = ListBuilderFactory.create(8);
        listBuilder3.put("setCookie", cookieBridge);
        listBuilder3.put("setRenderInBrowser", renderInBrowserSetting);
        listBuilder3.put("contentUrlOptedOutSetting", contentOptOutProvider);
        listBuilder3.put("contentVerticalOptedOutSetting", verticalOptOutProvider);
        listBuilder3.put("setAppMeasurementConsentConfig", consentConfigBridge);
        listBuilder3.put("setInspectorGesture", inspectorGestureBridge);
        listBuilder3.put("setTestMode", testModeBridge);
        listBuilder3.put("setPolicyViolations", policyViolationBridge);
        jsBridgeMethods = listBuilder3.build();
        jsBridgeHandler = new MapPairFactory(jsBridgeRegistry, jsBridgeMethods);
        // Takes four providers straight from AppComponent7 and none from this component.
        // adStateProvider is its only consumer.
        jsBridgeAdapter = new RequestProviderAdapter(
                AppComponent7.getRequestConfigProvider(appModule),
                AppComponent7.getDeviceProvider(appModule),
                AppComponent7.getConsentProvider(appModule),
                AppComponent7.getPermissionProvider(appModule));
        // SettingsStoreProvider wrapped in DoubleCheck and shared by adStateProvider,
        // bannerRenderer and adServiceProvider, so all three get the same wrapper.
        adRegistry = DoubleCheck.provider(SettingsStoreProvider.create());
        adStateProvider = DoubleCheck.provider(new AdStateProviderImpl(
                settings,
                AppComponent7.getSettingsProvider(appModule),
                jsBridgeAdapter,
                adRegistry,
                AppComponent7.getWakeLockProvider(appModule)));

        // adStorage, impressionTracker and no other bindings take adCacheStore.
        adCacheStore = DoubleCheck.provider(new ContextExecutorFactory(sessionManager, uiDispatcher));
        adStorage = new AdStorageImpl(serviceModule, adCacheStore);
        // ofNullable accepts a null flags argument. A plain create would be the variant that does
        // not, so keep ofNullable if flags can be absent.
        stateStore = InstanceFactory.ofNullable(flags);
        contextStateProvider = DoubleCheck.provider(new StateProviderImpl(adLoaderProvider, stateStore));
        adLoadCoordinator = DoubleCheck.provider(new SignalsProviderFactory(contextStateProvider, ExecutorFactory.create()));

        // requestProvider and configProvider form the pair that three DoubleCheck bindings share:
        // requestBuilderProvider, pageProvider and requestHandlerProvider. Each of those is built
        // with a fresh ExecutorFactory.create() result in the middle.
        requestProvider = DoubleCheck.provider(new RequestProviderImpl(renderTaskProvider, AppComponent7.getTaskProvider(appModule)));
        configProvider = DoubleCheck.provider(new ConfigProviderImpl(
                timerProvider,
                AppComponent7.getPermissionProvider(appModule),
                uiDispatcher));
        requestBuilderProvider = DoubleCheck.provider(new RequestBuilderProviderImpl(requestProvider, ExecutorFactory.create(), configProvider));
        fetchProvider = new SetSource(setModule, measurementProvider, ExecutorFactory.create());
        // First of four EmptySetProvider(settings) bindings, along with appLifecycle,
        // reporterProvider and flagProvider. Each one is later added to its set with addOptional,
        // never addRequired.
        networkStackProvider = new EmptySetProvider(settings);
        // urlProvider is read by responseProvider, by pageStateProvider and, via get, directly by
        // createUrlHandler.
        urlProvider = DoubleCheck.provider(new PairProviderFactory(AppComponent7.getBatteryProviderAlt(appModule), contextProvider));
        responseProvider = new ResponseProviderImpl(urlProvider, ExecutorFactory.create());

        // eventProvider depends on consentProvider. permissionSource and prefsProvider then take
        // eventProvider, so this line must precede both.
        eventProvider = new EventProviderImpl(consentProvider);
        permissionSource = DoubleCheck.provider(new PermissionProviderImpl(consentProvider, eventProvider));
        logProvider = DoubleCheck.provider(new PairedProviderImpl(webViewProvider, consentProvider));
        requestFactoryProvider = DoubleCheck.provider(new RequestFactoryProvider(
                AppComponent7.getSettingsProvider(appModule),
                uiDispatcher,
                contextProvider));
        // taskProvider combines AppComponent7's settings provider with requestFactoryProvider.
        // stringSource and the six SupplierFactory bindings built with contextModule all take it.
        taskProvider = DoubleCheck.provider(new PairedProvider(AppComponent7.getSettingsProvider(appModule), requestFactoryProvider));
        stringSource = new StringProvider(appContext, taskProvider);

        // Mixes local bindings (stringSource, taskProvider, adCacheStore, contextProvider) with
        // AppComponent7's dispatcher provider.
        impressionTracker = new ImpressionTrackerImpl(
                stringSource,
                AppComponent7.getDispatcherProvider(appModule),
                taskProvider,
                adCacheStore,
                contextProvider);

        visibilityProvider = new AdComponentsFactory(
                AppComponent7.getExportProvider(appModule),
                contextProvider,
                sessionManager,
                AppComponent7.getTaskProvider(appModule));
        sizeProvider = new DataSessionProvider(AppComponent7.getSettingsProvider(appModule), contextProvider);
        // One-entry set holding a DefaultConfigProvider.create() result. trackingProvider and
        // timeProvider both take this same set.
        ComponentListBuilder builder6 = SetProviderFactory.newBuilder(1, 0);
        builder6.addRequired(DefaultConfigProvider.create());
        viewabilityRules = builder6.build();
        trackingProvider = new ViewabilityRulesImpl(ExecutorFactory.create(), sessionManager, viewabilityRules);
        screenProvider = new ScreenProviderImpl(
                ExecutorFactory.create(),
                AppComponent7.getReportingProvider(appModule),
                AppComponent7.getNotificationProvider(appModule),
                AppComponent7.getTimeProvider(appModule));
        lifecycleProvider = new RewardServiceFactory(consentProvider, ExecutorFactory.create());
        timeProvider = new TimeProviderImpl(viewabilityRules);
        fileProvider = new BundleSupplier(appContext);
        fileCache = new BundledTemplateProvider(ExecutorFactory.create(), fileProvider);
        storageProvider = new StorageProviderImpl2(sessionManager, ExecutorFactory.create());
        prefsProvider = new PackageInfoFactory(eventProvider, permissionSource);
        gateProvider = new ProviderWrapper(stateStore);
        permissionProvider = new GateProviderImpl(ExecutorFactory.create(), contextProvider, AppComponent7.getIoProvider(appModule), uiDispatcher);
        localeProvider = new ContextualSetupProvider(ExecutorFactory.create(), sessionManager);
        sdkProvider = DoubleCheck.provider(new AppSignalsProvider(AppComponent7.getPrefsProvider(appModule), sessionManager, ExecutorFactory.create()));
        appInfoProvider = new AppInfoProviderImpl(sdkProvider, ExecutorFactory.create());
        networkMonitor = new ConfiguredEngineProvider(ExecutorFactory.create(), sessionManager, AppComponent7.getIoProvider(appModule));
        connectionProvider = new HandlerFactory(ExecutorFactory.create(), sessionManager);
        batteryProvider = new BatteryProviderImpl(ExecutorFactory.create());
        eventRouter = new ComponentFactory2(
                AppComponent7.getAlarmProvider(appModule),
                ExecutorFactory.create(),
                sessionManager);
        adSizeProvider = new AdSizeProviderImpl(ExecutorFactory.create());
        mediaProvider = new KeyedInstanceProvider(ExecutorFactory.create(), AppComponent7.getFileSystemProvider(appModule));
        profileProvider = new ProfileProviderImpl(ExecutorFactory.create(), AppComponent7.getTaskProvider(appModule));
        errorProvider = DoubleCheck.provider(new ErrorProviderImpl(AppComponent7.getReportingProvider(appModule)));
        errorReporter = new ErrorReporterImpl(
                ExecutorFactory.create(),
                AppComponent7.getScheduledExecutorProvider(appModule),
                DefaultConfigProvider.create(),
                AppComponent7.getBatteryProvider(appModule),
                consentProvider,
                contextProvider,
                errorProvider,
                AppComponent7.getReportingProvider(appModule));

        safeBrowsingProvider = new SafeBrowsingProviderImpl(ExecutorFactory.create(), sessionManager);
        gpsProvider = InstanceFactory.ofNullable(namedValue);
        geoProvider = new DataWrapSupplier(gpsProvider);
        renderCoordinator = new RenderCoordinatorImpl(scheduler, threadPoolProvider);
        launchProvider = new LaunchProviderImpl(
                ExecutorFactory.create(),
                AppComponent7.getImageProvider(appModule),
                contextProvider,
                DefaultConfigProvider.create());
        adManager = new AdManagerImpl(ExecutorFactory.create(), AppComponent7.getBatteryProviderAlt(appModule));
        bundleProvider = new BundleProviderImpl(
                ExecutorFactory.create(),
                AppComponent7.getScheduledExecutorProvider(appModule),
                DefaultConfigProvider.create(),
                consentProvider,
                contextProvider,
                AppComponent7.getRpcProvider(appModule));
        playerProvider = new VersionedKeySupplier(ExecutorFactory.create(), contextProvider);
        presenterProvider = new AdSchedulerFactory(
                sessionManager,
                AppComponent7.getTaskProvider(appModule),
                AppComponent7.getScheduledExecutorProvider(appModule),
                ExecutorFactory.create());
        feedbackProvider = new FeedbackProviderImpl2(
                ExecutorFactory.create(),
                contextProvider,
                AppComponent7.getBannerProvider(appModule));
        notificationProvider = new ContextBoundProvider2(sessionManager);

        // Exactly 34 addRequired calls follow, and the first argument has to stay equal to that
        // count. Two entries, the export and media providers, come straight from AppComponent7 rather
        // than from fields of this component.
        ComponentListBuilder builder34 = SetProviderFactory.newBuilder(34, 0);
        // From here every binding built since impressionTracker goes into one set. mediaProvider,
        // a field of this component, and AppComponent7.getMediaProvider are two separate entries.
        builder34.addRequired(impressionTracker);
        builder34.addRequired(visibilityProvider);
        builder34.addRequired(sizeProvider);
        builder34.addRequired(trackingProvider);
        builder34.addRequired(screenProvider);
        builder34.addRequired(lifecycleProvider);
        builder34.addRequired(timeProvider);
        builder34.addRequired(fileCache);
        builder34.addRequired(storageProvider);
        builder34.addRequired(prefsProvider);
        builder34.addRequired(gateProvider);
        builder34.addRequired(permissionProvider);
        builder34.addRequired(localeProvider);
        builder34.addRequired(appInfoProvider);
        builder34.addRequired(networkMonitor);
        builder34.addRequired(AppComponent7.getExportProvider(appModule));
        builder34.addRequired(connectionProvider);
        builder34.addRequired(AppComponent7.getMediaProvider(appModule));
        builder34.addRequired(batteryProvider);
        builder34.addRequired(eventRouter);
        builder34.addRequired(adSizeProvider);
        builder34.addRequired(mediaProvider);
        builder34.addRequired(profileProvider);
        builder34.addRequired(errorReporter);
        builder34.addRequired(safeBrowsingProvider);
        builder34.addRequired(geoProvider);
        builder34.addRequired(renderCoordinator);
        builder34.addRequired(launchProvider);
        builder34.addRequired(adManager);
        builder34.addRequired(bundleProvider);
        builder34.addRequired(playerProvider);
        builder34.addRequired(presenterProvider);
        builder34.addRequired(feedbackProvider);
        builder34.addRequired(notificationProvider);
        serviceLocator = builder34.build();

        // The only consumer of serviceLocator. It is combined with handlerProvider and
        // AppComponent7's app and consent providers.
        adRequestProvider = new ServiceContextSupplier(
                AppComponent7.getAppProvider(appModule),
                ExecutorFactory.create(),
                serviceLocator,
                handlerProvider,
                AppComponent7.getConsentProvider(appModule));
        // Ten dependencies, including the DefaultMediationConfig singleton. sessionCoordinator and
        // adServiceProvider both take the result.
        mediationProvider = new MediationProviderImpl(
                webViewProvider,
                AppComponent7.getIoProvider(appModule),
                eventProvider,
                networkRequester,
                DefaultMediationConfig.getInstance(),
                permissionSource,
                logProvider,
                connectivityProvider,
                scheduler,
                adRequestProvider);
        // Chain in order: keyStoreProvider, then credentialProvider, then sessionCoordinator, then
        // webRequestProvider. webRequestHandler and sessionTracker each take webRequestProvider.
        keyStoreProvider = new KeyStoreProviderImpl(sessionManager);
        credentialProvider = new CredentialProviderImpl(keyStoreProvider, AppComponent7.getClockProvider(appModule));
        sessionCoordinator = new SessionCoordinatorImpl(
                sessionManager,
                mediationProvider,
                clockProvider,
                credentialProvider,
                connectivityProvider);
        webRequestProvider = DoubleCheck.provider(new WebRequestProviderImpl(
                sessionCoordinator,
                connectivityProvider));
        webRequestHandler = DoubleCheck.provider(new WebRequestHandlerImpl(webRequestProvider, ExecutorFactory.create()));
        // Five addRequired and two addOptional calls match newBuilder(5, 2).
        ComponentListBuilder builder52 = SetProviderFactory.newBuilder(5, 2);
        builder52.addRequired(adStorage);
        builder52.addRequired(adLoadCoordinator);
        builder52.addRequired(requestBuilderProvider);
        builder52.addOptional(fetchProvider);
        builder52.addOptional(networkStackProvider);
        builder52.addRequired(responseProvider);
        builder52.addRequired(webRequestHandler);
        componentRegistry = builder52.build();

        // rendererManager pairs settings with componentRegistry. getRendererManager and
        // bannerRenderer both read this field.
        rendererManager = DoubleCheck.provider(new CachedResultProvider(settings, componentRegistry));
        callbackProvider = new CallbackProviderImpl(appContext);

        // measurementRouter is built from adStateProvider, stringSource, consentProvider and
        // callbackProvider plus four AppComponent7 providers. bannerRenderer takes it, and
        // measurementRouterOf exposes it.
        measurementRouter = DoubleCheck.provider(new AdLoaderFactory2(
                adStateProvider,
                AppComponent7.getIoProvider(appModule),
                stringSource,
                AppComponent7.getDispatcherProvider(appModule),
                consentProvider,
                callbackProvider,
                AppComponent7.getSettingsProvider(appModule),
                AppComponent7.getPrefsProvider(appModule)));

        // Wraps this component itself while the constructor is still running. It is then handed to
        // interstitialRenderer.
        contextHolder = InstanceFactory.create(this);
        consentStore = DoubleCheck.provider(new OptOutProviderImpl(sessionManager, AppComponent7.getScheduledExecutorProvider(appModule), AppComponent7.getJsProvider(appModule), handlerProvider));
        stringProvider = new StringProviderImpl(AppComponent7.getWebViewProvider(appModule));
        // The WebViewInitializerProvider instance is created inline and kept in no field. It is
        // reachable only through adFactory.
        adFactory = DoubleCheck.provider(new RendererPoolFactory(
                new WebViewInitializerProvider(),
                consentProvider,
                AppComponent7.getPrefsProvider(appModule),
                consentStore,
                AppComponent7.getIoProvider(appModule),
                AppComponent7.getDbProvider(appModule),
                adLoaderProvider,
                stringProvider));

        interstitialRenderer = new EmbeddedSignalProvider(
                contextHolder,
                consentProvider,
                AppComponent7.getMainExecutorProvider(appModule),
                adFactory,
                contextProvider,
                AppComponent7.getIoProvider(appModule),
                PoolFactory.create());
        ListBuilder2 listBuilder4 = ListBuilderFactory.create(1);
        listBuilder4.put("FirstPartyRendererAppOpenInterstitial", interstitialRenderer);
        rendererRegistry = listBuilder4.build();
        rendererProviderFactory = DoubleCheck.provider(new MapSupplier2(rendererRegistry));

        // bannerRenderer needs rendererManager, measurementRouter and rendererProviderFactory,
        // which is why it follows all three. adServiceProvider is its only consumer.
        bannerRenderer = new ServiceFactory7(
                sessionManager,
                webViewProvider,
                adStateProvider,
                rendererManager,
                measurementRouter,
                AppComponent7.getWakeLockProvider(appModule),
                rendererProviderFactory,
                ExecutorFactory.create(),
                AppComponent7.getScheduledExecutorProvider(appModule),
                adRegistry,
                handlerProvider
        );

        // nativeLoader is one of six SupplierFactory(contextModule, taskProvider) bindings. Only
        // adUnitProvider, further down, is wrapped in DoubleCheck.
        nativeLoader = new SupplierFactory(contextModule, taskProvider);
        nativeRenderer = DoubleCheck.provider(new SignalsProviderFactory(contextStateProvider, ExecutorFactory.create()));
        ComponentListBuilder builder57 = SetProviderFactory.newBuilder(2, 0);
        builder57.addRequired(nativeLoader);
        builder57.addRequired(nativeRenderer);
        nativeServices = builder57.build();
        // Set of nativeLoader and nativeRenderer, wrapped by NativeServiceProvider.
        // adServiceProvider takes it.
        nativeProvider = DoubleCheck.provider(new NativeServiceProvider(nativeServices));
        // Binding with no instance; consumers receive null.
        nullProvider = InstanceFactory.ofNullable(null);

        // userIdProvider and requestFactory both take AppComponent7's app provider. networkClient
        // combines them, and httpClient reuses requestFactory.
        userIdProvider = new UserIdProviderImpl(AppComponent7.getAppProvider(appModule));
        requestFactory = new WorkerFactory(AppComponent7.getAppProvider(appModule),
            AppComponent7.getMainExecutorProvider(appModule),
            ExecutorFactory.create(),
            SharedInstanceHolder.getInstance(),
            AppComponent7.getStringsProvider(appModule),
            AppComponent7.getDeviceProvider(appModule),
            AppComponent7.getPushProvider(appModule),
            ConnectionHolder.getInstance(),
            AppComponent7.getAuthProvider(appModule));
        networkClient = new ResultProvider(ExecutorFactory.create(), userIdProvider, requestFactory);
        bandwidthProvider = new ContextProvider2(consentProvider);
        httpClient = new HttpClientImpl(ReportProviderHolder.create(), ExecutorFactory.create(), bandwidthProvider, requestFactory);
        networkProvider = new NetworkProviderImpl(
                sessionManager,
                contextProvider,
                httpClient,
                ExecutorFactory.create(),
                AppComponent7.getScheduledExecutorProvider(appModule),
                clockProvider,
                handlerProvider);

        // networkProvider must exist before it is registered under the Network key.
        NetworkBuilder networkBuilder = NetworkBuilderFactory.create(1);
        networkBuilder.withNetwork("Network", networkProvider);
        networkRegistry = networkBuilder.build();
        webViewHolder = new SupplierFactory(contextModule, taskProvider);
        signalsProvider = DoubleCheck.provider(new SignalsProviderFactory(contextStateProvider, ExecutorFactory.create()));
        jsInterfaceProvider = DoubleCheck.provider(new JsInterfaceProviderImpl(
                sessionManager,
                contextProvider,
                AppComponent7.getIoProvider(appModule),
                connectivityProvider,
                AppComponent7.getNotificationProvider(appModule),
                AppComponent7.getAuthProvider(appModule)));
        // The only use of the constants argument.
        jsInterfaceRouter = DoubleCheck.provider(new JsInterfaceRouterImpl(constants, jsInterfaceProvider));

        pageProvider = DoubleCheck.provider(new PageProviderImpl(requestProvider, ExecutorFactory.create(), configProvider));
        pageLoaderProvider = new SetSource(setModule, measurementProvider, ExecutorFactory.create());
        appLifecycle = new EmptySetProvider(settings);
        pageStateProvider = new PageStateProviderImpl(urlProvider, ExecutorFactory.create());
        pageLoader = new PageLoaderImpl(sessionManager, AppComponent7.getAlarmProvider(appModule));

        pageCoordinator = DoubleCheck.provider(new PageCoordinatorImpl(
                pageLoader,
                ExecutorFactory.create()));
        // Six addRequired and two addOptional calls match newBuilder(6, 2).
        ComponentListBuilder builder6b = SetProviderFactory.newBuilder(6, 2);
        builder6b.addRequired(webViewHolder);
        builder6b.addRequired(signalsProvider);
        builder6b.addRequired(jsInterfaceRouter);
        builder6b.addRequired(pageProvider);
        builder6b.addOptional(pageLoaderProvider);
        builder6b.addOptional(appLifecycle);
        builder6b.addRequired(pageStateProvider);
        builder6b.addRequired(pageCoordinator);
        pageServices = builder6b.build();
        pageFactory = new PageFactoryImpl(pageServices);
        // Joins networkRegistry with pageFactory. adServiceProvider is its only consumer.
        trafficProvider = new TrafficProviderImpl(networkRegistry, ExecutorFactory.create(), pageFactory);

        // Built last among the graph's upper layers, because it takes twelve arguments that must
        // all be assigned already.
        adServiceProvider = DoubleCheck.provider(new AdsHostFactory(
                eventBus,
                contextProvider,
                webViewProvider,
                jsBridgeHandler,
                bannerRenderer,
                nativeProvider,
                nullProvider,
                networkClient,
                mediationProvider,
                ExecutorFactory.create(),
                trafficProvider,
                adRegistry
        ));

        // Everything from here on is reached through the static accessors or sets below, not
        // through adServiceProvider.
        logBridgeProvider = new SetSource(setModule, measurementProvider, ExecutorFactory.create());
        cookieStore = new CookieStoreImpl(settings);
        deviceProvider = new SupplierFactory(contextModule, taskProvider);
        settingsProvider = new SetSource(setModule, measurementProvider, ExecutorFactory.create());
        accessProvider = new AccessProviderImpl(settings);
        adCallbackProvider = new SupplierFactory(contextModule, taskProvider);
        displayProvider = DoubleCheck.provider(new SignalsProviderFactory(
                contextStateProvider,
                ExecutorFactory.create()));
        measurementProvider2 = new SetSource(setModule, measurementProvider, ExecutorFactory.create());
        audioProvider = new SourceProvider(settings);
        videoProvider = new VideoProviderImpl(settings);
        consentProviderFactory = new SupplierFactory(contextModule, taskProvider);
        networkInfoProvider = DoubleCheck.provider(new SignalsProviderFactory(
                contextStateProvider,
                ExecutorFactory.create()));
        clockSettings = new SetSource(setModule, measurementProvider, ExecutorFactory.create());
        contextStore = new ContextStoreImpl(settings);
        timerService = new TimerServiceImpl(settings);
        sessionStore = new SessionStoreImpl(settings);
        // The only SupplierFactory binding wrapped in DoubleCheck.
        adUnitProvider = DoubleCheck.provider(new SupplierFactory(contextModule, taskProvider));
        adFormatProvider = DoubleCheck.provider(new SignalsProviderFactory(contextStateProvider, ExecutorFactory.create()));
        requestHandlerProvider = DoubleCheck.provider(new RequestHandlerProviderImpl(requestProvider, ExecutorFactory.create(), configProvider));
        appMeasurementProvider = new SetSource(setModule, measurementProvider, ExecutorFactory.create());
        storageService = new StorageServiceImpl(settings);
        dataProvider = new DataProviderImpl(settings);
        // Shares webRequestProvider with webRequestHandler.
        sessionTracker = DoubleCheck.provider(new SessionTrackerImpl(
                webRequestProvider,
                ExecutorFactory.create()));

        statusProvider = new SetSource(setModule, measurementProvider, ExecutorFactory.create());
        reporterProvider = new EmptySetProvider(settings);
        // No single entries and two optional ones, so the first size argument is 0.
        ComponentListBuilder builder02 = SetProviderFactory.newBuilder(0, 2);
        builder02.addOptional(statusProvider);
        builder02.addOptional(reporterProvider);
        statusServices = builder02.build();
        // SetProvider4 over statusServices; eventDispatcherOf exposes the result.
        eventDispatcher = DoubleCheck.provider(new SetProvider4(statusServices));
        renderStateProvider = new RenderStateProviderImpl(settings);
        adSettingsProvider = new AdSettingsProviderImpl(settings);
        appStateProvider = new AppStateProviderImpl(settings);

        flagProvider = new EmptySetProvider(settings);
        // One optional entry, flagProvider, matches newBuilder(0, 1).
        ComponentListBuilder builder01 = SetProviderFactory.newBuilder(0, 1);
        builder01.addOptional(flagProvider);
        flagServices = builder01.build();
        flagRegistry = DoubleCheck.provider(new FlagRegistryImpl(flagServices));
        toastProvider = new ToastProviderImpl(settings);
        localeService = new LocaleServiceImpl(settings);
    }

    /**
     * Returns the shared consentProvider wrapper, the same object many bindings above received.
     */
    public static Provider2 consentProviderOf(AppComponent3 component) {
        return component.consentProvider;
    }

    public static Provider2 adLoaderSource(AppComponent3 component) {
        return component.adLoaderProvider;
    }

    public static Provider2 adRequestSource(AppComponent3 component) {
        return component.adRequestProvider;
    }

    public static Provider2 callbackSource(AppComponent3 component) {
        return component.callbackProvider;
    }

    public static Provider2 clockSource(AppComponent3 component) {
        return component.clockProvider;
    }

    public static Provider2 configSource(AppComponent3 component) {
        return component.configProvider;
    }

    public static Provider2 impressionSource(AppComponent3 component) {
        return component.impressionProvider;
    }

    public static Provider2 networkSrc(AppComponent3 component) {
        return component.networkProvider;
    }

    public static Provider2 requestBuilderSource(AppComponent3 component) {
        return component.requestBuilderProvider;
    }

    public static Provider2 sessionSource(AppComponent3 component) {
        return component.sessionProvider;
    }

    public static Provider2 taskSource(AppComponent3 component) {
        return component.taskProvider;
    }

    public static Provider2 viewabilitySource(AppComponent3 component) {
        return component.viewabilityProvider;
    }

    public static Provider2 webViewSource(AppComponent3 component) {
        return component.webViewProvider;
    }

    public static Provider2 contextStoreOf(AppComponent3 component) {
        return component.contextStore;
    }

    public static Provider2 displayProviderOf(AppComponent3 component) {
        return component.displayProvider;
    }

    /**
     * Resolves urlProvider first, then reads the executor from AdExecutors.defaultExecutor at call
     * time rather than from this component. The executor goes through Checks.checkNotNull only
     * after urlProvider.get() has already run.
     */
    public static UrlHandler createUrlHandler(AppComponent3 component) {
        // Throws ClassCastException if urlProvider yields something other than UrlSettings.
        UrlSettings urlSettings = (UrlSettings) component.urlProvider.get();
        ListeningExecutorService executor = AdExecutors.defaultExecutor;
        Checks.checkNotNull(executor);
        return new UrlHandler(urlSettings, executor);
    }

    public static Provider2 videoProviderOf(AppComponent3 component) {
        return component.videoProvider;
    }

    public static Provider2 consentStoreOf(AppComponent3 component) {
        return component.consentStore;
    }

    public static Provider2 adFormatProviderOf(AppComponent3 component) {
        return component.adFormatProvider;
    }

    public static Provider2 accessProviderOf(AppComponent3 component) {
        return component.accessProvider;
    }

    public static Provider2 adRegistryOf(AppComponent3 component) {
        return component.adRegistry;
    }

    public static Provider2 cookieStoreOf(AppComponent3 component) {
        return component.cookieStore;
    }

    public static Provider2 adUnitProviderOf(AppComponent3 component) {
        return component.adUnitProvider;
    }

    public static Provider2 settingsProviderOf(AppComponent3 component) {
        return component.settingsProvider;
    }

    /**
     * Unlike the other accessors, this returns the AppSettings argument itself rather than a
     * Provider2.
     */
    public static AppSettings settingsOf(AppComponent3 component) {
        return component.settings;
    }

    public static Provider2 networkInfoProviderOf(AppComponent3 component) {
        return component.networkInfoProvider;
    }

    public static Provider2 appMeasurementProviderOf(AppComponent3 component) {
        return component.appMeasurementProvider;
    }

    public static Provider2 sessionManagerOf(AppComponent3 component) {
        return component.sessionManager;
    }

    public static Provider2 clockSettingsOf(AppComponent3 component) {
        return component.clockSettings;
    }

    public static Provider2 storageServiceOf(AppComponent3 component) {
        return component.storageService;
    }

    public static Provider2 handlerProviderOf(AppComponent3 component) {
        return component.handlerProvider;
    }

    public static Provider2 measurementProvider2Of(AppComponent3 component) {
        return component.measurementProvider2;
    }

    public static Provider2 contextProviderOf(AppComponent3 component) {
        return component.contextProvider;
    }

    public static Provider2 deviceProviderOf(AppComponent3 component) {
        return component.deviceProvider;
    }

    public static Provider2 eventDispatcherOf(AppComponent3 component) {
        return component.eventDispatcher;
    }

    /**
     * Same scheduler object that adLoaderProvider, timerProvider, mediationProvider and
     * renderCoordinator received.
     */
    public static Provider2 schedulerOf(AppComponent3 component) {
        return component.scheduler;
    }

    public static Provider2 adCallbackProviderOf(AppComponent3 component) {
        return component.adCallbackProvider;
    }

    public static Provider2 appStateProviderOf(AppComponent3 component) {
        return component.appStateProvider;
    }

    public static Provider2 sessionStoreOf(AppComponent3 component) {
        return component.sessionStore;
    }

    public static Provider2 measurementRouterOf(AppComponent3 component) {
        return component.measurementRouter;
    }

    public static Provider2 flagRegistryOf(AppComponent3 component) {
        return component.flagRegistry;
    }

    public static Provider2 consentProviderFactoryOf(AppComponent3 component) {
        return component.consentProviderFactory;
    }

    public static Provider2 logBridgeProviderOf(AppComponent3 component) {
        return component.logBridgeProvider;
    }

    public static Provider2 sessionTrackerOf(AppComponent3 component) {
        return component.sessionTracker;
    }

    public static Provider2 requestHandlerProviderOf(AppComponent3 component) {
        return component.requestHandlerProvider;
    }

    public static Provider2 audioProviderOf(AppComponent3 component) {
        return component.audioProvider;
    }

    public static Provider2 renderStateProviderOf(AppComponent3 component) {
        return component.renderStateProvider;
    }

    public static Provider2 dataProviderOf(AppComponent3 component) {
        return component.dataProvider;
    }

    public static Provider2 timerServiceOf(AppComponent3 component) {
        return component.timerService;
    }

    public static Provider2 toastProviderOf(AppComponent3 component) {
        return component.toastProvider;
    }

    public static Provider2 localeServiceOf(AppComponent3 component) {
        return component.localeService;
    }

    /**
     * Resolves settings through its get method on each call; nothing is cached here.
     */
    @Override
    public final Visitor getConfig() {
        return settings.get();
    }

    /**
     * Each call goes through adServiceProvider.get(), and a result that is not a
     * CachedResourceLoader raises ClassCastException.
     */
    @Override
    public final CachedResourceLoader getAdService() {
        return (CachedResourceLoader) adServiceProvider.get();
    }

    /**
     * Calls MediaConfigProvider.create with appContext on every invocation, not through any field
     * of this component.
     */
    @Override
    public final MediaConfig getContextStore() {
        return MediaConfigProvider.create(appContext);
    }

    /**
     * Builds a new AdServiceComponent on every call from appModule, self and the caller's three
     * arguments. The last constructor argument is always null.
     */
    @Override
    public final AdRenderer createRenderer(ApplicationContext context, AdConfig config, AdListener listener) {
        return new AdServiceComponent(appModule, self, context, config, listener, null);
    }

    /**
     * handlerProvider is a ResponseSupplier over AppComponent7's auth provider, wrapped in
     * DoubleCheck.
     */
    @Override
    public final ResponseHolder getRenderer() {
        // This is the same handlerProvider object handed to eventBus, adRequestProvider,
        // consentStore, bannerRenderer and networkProvider. Its value is cast to ResponseHolder.
        return (ResponseHolder) handlerProvider.get();
    }

    /**
     * Reads the rendererManager binding, whose CachedResultProvider was built from settings and
     * componentRegistry.
     */
    @Override
    public final RendererManager getRendererManager() {
        return (RendererManager) rendererManager.get();
    }
}
