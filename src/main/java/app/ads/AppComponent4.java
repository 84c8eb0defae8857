/*
 * Assembles an object graph for ad loading and hands parts of it to callers. The constructor takes
 * modules, settings and a SessionContext, then builds one provider per binding, each fed by
 * providers assigned before it. Low-level sources such as the package context, session source and
 * session store feed a set of thirty-four signal sources. That set feeds a signal collector, the
 * request configuration and a reporting stack, which in turn feed the ad loader, the adapter
 * loader and finally the bid fetcher. Listener providers are grouped into sets consumed by
 * emitters and the gateway. Bindings wrapped in DoubleCheck.provider are built once and shared;
 * the overrides and static accessors hand out these providers or objects pulled from them.
 */
package app.ads;

public final class AppComponent4 extends BaseComponent {
    /**
     * Captured by a field initializer, which runs before the constructor body, and passed to every
     * ScreenComponent that createComponent builds.
     */
    public final AppComponent4 self = this;
    /**
     * Parent component. Besides being stored for createComponent, it supplies most platform-level
     * inputs to the constructor through AppComponent7's static getters, such as the app, IO, RPC,
     * auth and scheduled-executor providers.
     */
    public final AppComponent7 appModule;
    /**
     * The SessionContext argument. getMediaConfig builds from it, and the constructor feeds the
     * same object to requestFactory, sessionStoreProvider, sessionRequestProvider,
     * sessionInfoProvider and sessionIdProvider.
     */
    public final SessionContext dataStore;
    /**
     * Holds the AppSettings argument. getVisitor calls create on it, and the same settings object
     * also backs adConfigurationProvider, gatewayFactory and every EmptySetProvider listener
     * binding.
     */
    public final AppSettings executor;
    public final Provider2 packageContextProvider;
    /**
     * Unscoped binding over the SessionContext and a widely shared input. It reaches the ad
     * response, session manager, several signal sources, the click tracker and the network
     * adapter.
     */
    public final Provider2 requestFactory;
    /**
     * Memoized binding built from the parent's auth provider. The session manager, signal
     * collector, renderer host, ad loader and network adapter all receive this same provider, and
     * getRootComponent resolves it.
     */
    public final Provider2 sessionSource;
    public final Provider2 parcelProvider;
    public final Provider2 emptyProvider;
    public final Provider2 adResponseProvider;
    public final Provider2 sessionManagerProvider;
    public final Provider2 consentHelperProvider;
    public final Provider2 timeProvider;
    public final Provider2 adsSettings;
    public final Provider2 signalsConfigProvider;
    public final Provider2 rendererProvider;
    public final Provider2 serviceKindMapProvider;
    public final Provider2 startupLoaderProvider;
    public final Provider2 clickHandlerProvider;
    public final Provider2 signalServiceSetProvider;
    public final Provider2 providerTripleProvider;
    public final Provider2 taskProviderSetProvider;
    public final Provider2 clockDriverProvider;
    public final Provider2 sessionTrackerProvider;
    public final Provider2 setSourceProvider;
    public final Provider2 lifecycleStoreProvider;
    public final Provider2 signalsListenerProvider;
    public final Provider2 eventBusProvider;
    public final Provider2 eventBusListenerProvider;
    public final Provider2 eventBusListenerSetProvider;
    public final Provider2 sessionListenerSetProvider;
    public final Provider2 sessionHelperProvider;
    public final Provider2 bootstrapperProvider;
    public final Provider2 appMeasurementNpaSetterProvider;
    public final Provider2 npaSetterMapProvider;
    public final Provider2 sessionStoreProvider;
    public final Provider2 cookieSetterProvider;
    public final Provider2 renderInBrowserSetterProvider;
    public final Provider2 packageInfoProvider;
    public final Provider2 contentUrlOptOutSetterProvider;
    public final Provider2 contentVerticalOptOutSetterProvider;
    public final Provider2 consentConfigSetterProvider;
    public final Provider2 inspectorGestureSetterProvider;
    public final Provider2 testModeSetterProvider;
    public final Provider2 policyViolationsSetterProvider;
    public final Provider2 settingSetterMapProvider;
    public final Provider2 setterRegistryProvider;
    public final Provider2 deviceInfoProvider;
    public final Provider2 requestIdProvider;
    public final Provider2 adConfigurationProvider;
    public final Provider2 packageSignalsProvider;
    public final Provider2 serviceListenerProvider;
    public final Provider2 flagsProvider;
    public final Provider2 adLoaderEventsProvider;
    public final Provider2 adLoaderLoadListenerProvider;
    public final Provider2 adTaskEventsProvider;
    public final Provider2 clockSignalsProvider;
    public final Provider2 adTaskLoadListenerProvider;
    public final Provider2 loadListenerProvider;
    public final Provider2 settingsLoadListenerProvider;
    public final Provider2 requestEventsProvider;
    public final Provider2 requestLoadListenerProvider;
    public final Provider2 sessionStoreReaderProvider;
    public final Provider2 sessionStoreWriterProvider;
    public final Provider2 bootstrapSessionProvider;
    public final Provider2 contextRequestProvider;
    public final Provider2 contextRequestHolderProvider;
    public final Provider2 sessionRequestProvider;
    public final Provider2 sessionRequestSignalProvider;
    public final Provider2 packageSignalProvider;
    public final Provider2 settingsSignalProvider;
    public final Provider2 timeSupplierSetProvider;
    public final Provider2 timeSignalProvider;
    public final Provider2 deviceSignalProvider;
    public final Provider2 sessionSignalProvider;
    public final Provider2 clockSignalSourceProvider;
    public final Provider2 sessionInfoProvider;
    public final Provider2 sessionInfoSignalProvider;
    public final Provider2 packageContextSignalProvider;
    public final Provider2 sessionStoreSignalProvider;
    public final Provider2 flagsSignalProvider;
    public final Provider2 ioSignalProvider;
    public final Provider2 packageNameSignalProvider;
    public final Provider2 locationStoreProvider;
    public final Provider2 locationSignalProvider;
    public final Provider2 packageIoSignalProvider;
    public final Provider2 appVersionSignalProvider;
    public final Provider2 memorySignalProvider;
    public final Provider2 storageSignalProvider;
    public final Provider2 batterySignalProvider;
    public final Provider2 fileSystemSignalProvider;
    public final Provider2 sdkSignalProvider;
    public final Provider2 applicationInfoProvider;
    public final Provider2 schedulerSignalProvider;
    public final Provider2 localeSignalProvider;
    public final Provider2 namedValueProvider;
    public final Provider2 namedValueSignalProvider;
    public final Provider2 uptimeSignalProvider;
    public final Provider2 audioSignalProvider;
    public final Provider2 debugSignalProvider;
    public final Provider2 biddingSignalProvider;
    public final Provider2 requestSignalProvider;
    public final Provider2 sdkSchedulerSignalProvider;
    public final Provider2 adInfoSignalProvider;
    public final Provider2 packageSourceSignalProvider;
    /**
     * Holds the thirty-four signal sources registered in the constructor. signalCollectorProvider
     * is its only consumer.
     */
    public final Provider2 signalSourceSetProvider;
    public final Provider2 signalCollectorProvider;
    public final Provider2 requestConfigurationProvider;
    public final Provider2 reportingContextProvider;
    public final Provider2 reportingClientProvider;
    public final Provider2 reportingTaskProvider;
    public final Provider2 reportingManagerProvider;
    public final Provider2 reportingLoadListenerProvider;
    public final Provider2 loadListenerSetProvider;
    /**
     * Memoized AppSettingsGatewayFactory over the settings and the load-listener set.
     * getResourceLoader returns its single instance, cast to CachedResourceLoader.
     */
    public final Provider2 gatewayFactory;
    public final Provider2 sessionIdProvider;
    public final Provider2 adRequestProvider;
    /**
     * Wraps this component itself, so appOpenRendererProvider can receive the component through
     * the same provider interface as its other inputs.
     */
    public final Provider2 componentProvider;
    public final Provider2 rendererHostProvider;
    public final Provider2 renderOptionsProvider;
    public final Provider2 firstPartyRendererProvider;
    public final Provider2 appOpenRendererProvider;
    public final Provider2 rendererMapProvider;
    public final Provider2 rendererRegistryProvider;
    public final Provider2 adLoaderProvider;
    public final Provider2 contextImpressionListenerProvider;
    public final Provider2 adLoaderImpressionListenerProvider;
    public final Provider2 impressionListenerSetProvider;
    public final Provider2 impressionEmitterProvider;
    /**
     * Built from a null instance and passed only to BidFetcherFactory.
     */
    public final Provider2 emptyInstanceProvider;
    public final Provider2 networkContextProvider;
    public final Provider2 networkClientProvider;
    public final Provider2 networkLoaderProvider;
    public final Provider2 sessionNetworkStateProvider;
    public final Provider2 networkRequestProvider;
    public final Provider2 networkAdapterProvider;
    public final Provider2 adapterMapProvider;
    public final Provider2 contextClickListenerProvider;
    public final Provider2 adLoaderClickListenerProvider;
    public final Provider2 clickTrackerProvider;
    public final Provider2 constantsClickListenerProvider;
    public final Provider2 adTaskClickListenerProvider;
    public final Provider2 clickListenerProvider;
    public final Provider2 settingsClickListenerProvider;
    public final Provider2 requestClickListenerProvider;
    public final Provider2 storageClickTrackerProvider;
    public final Provider2 storageClickListenerProvider;
    public final Provider2 clickListenerSetProvider;
    public final Provider2 clickEmitterProvider;
    public final Provider2 adapterLoaderProvider;
    /**
     * Top of the request graph: a memoized BidFetcherFactory with twelve inputs. These include the
     * session manager, setter registry, ad loader, impression emitter, network loader, request
     * configuration and adapter loader. getRequestBuilder resolves it.
     */
    public final Provider2 bidFetcher;
    public final Provider2 openListenerProvider;
    public final Provider2 settingsOpenListenerProvider;
    public final Provider2 contextOpenListenerProvider;
    public final Provider2 closeListenerProvider;
    public final Provider2 settingsCloseListenerProvider;
    public final Provider2 contextCloseListenerProvider;
    public final Provider2 adLoaderCloseListenerProvider;
    public final Provider2 leaveListenerProvider;
    public final Provider2 settingsLeaveListenerProvider;
    public final Provider2 contextLeaveListenerProvider;
    public final Provider2 adLoaderLeaveListenerProvider;
    public final Provider2 rewardListenerProvider;
    public final Provider2 settingsRewardListenerProvider;
    public final Provider2 settingsResumeListenerProvider;
    public final Provider2 settingsPauseListenerProvider;
    public final Provider2 settingsStopListenerProvider;
    public final Provider2 contextErrorListenerProvider;
    public final Provider2 adLoaderErrorListenerProvider;
    public final Provider2 adTaskErrorListenerProvider;
    public final Provider2 videoListenerProvider;
    public final Provider2 settingsVideoListenerProvider;
    public final Provider2 settingsVideoStateListenerProvider;
    public final Provider2 reportingVideoListenerProvider;
    public final Provider2 settingsMuteListenerProvider;
    public final Provider2 appEventListenerProvider;
    public final Provider2 settingsAppEventListenerProvider;
    public final Provider2 appEventListenerSetProvider;
    public final Provider2 appEventEmitterProvider;
    public final Provider2 settingsVisibilityListenerProvider;
    public final Provider2 settingsDestroyListenerProvider;
    public final Provider2 settingsAttachListenerProvider;
    public final Provider2 settingsDetachListenerProvider;
    public final Provider2 detachListenerSetProvider;
    public final Provider2 detachEmitterProvider;
    public final Provider2 settingsSwipeListenerProvider;
    public final Provider2 settingsTouchListenerProvider;

    /**
     * Static accessor that returns the provider itself rather than calling get, so the caller
     * decides when the binding is built. This one is an unscoped EmptySetProvider over the
     * settings.
     */
    public static Provider2 getSettingsDestroyListenerProvider(AppComponent4 component) {
        return component.settingsDestroyListenerProvider;
    }

    // Wires every binding of this component into its provider.
    public AppComponent4(AppComponent7 appComponent7, ContextModule contextModule, ServiceModule serviceModule, Constants4 constants4, SetModule setModule, AppSettings settings, SessionContext sessionContext, PackageModule packageModule, ResponseMapper responseMapper, Flags flags, NamedValue namedValue, IdentityModule identityModule) {
        // The three arguments the overrides read later are stored first. Each final field below
        // must be assigned before another line reads it through this, or the constructor will not
        // compile. That rule fixes the order of every step that follows.
        this.appModule = appComponent7;
        this.dataStore = sessionContext;
        this.executor = settings;
        // Unscoped package-context binding and a root input of the graph. It feeds the session
        // manager, consent helper, session store, many signal sources, reporting, the renderer
        // host, the click trackers and the network adapter.
        this.packageContextProvider = new PackageContextFactory(packageModule, AppComponent7.getAppProvider(appComponent7));
        this.requestFactory = new DaProviderHolder(sessionContext);
        // DoubleCheck.provider makes this the one ResponseSupplier product for the whole
        // component, shared by everything handed sessionSource.
        this.sessionSource = DoubleCheck.provider(new ResponseSupplier(AppComponent7.getAuthProvider(appComponent7)));
        // ParcelSupplier is built here from the package module and the RPC provider. The same
        // class is built again for renderInBrowserSetterProvider from a single file-system
        // provider, so these are two separate objects with different inputs.
        this.parcelProvider = new ParcelSupplier(packageModule, AppComponent7.getRpcProvider(appComponent7));
        this.emptyProvider = DoubleCheck.provider(EmptyProvider.create());
        // The ad response needs the parcel, request factory and empty providers already assigned,
        // which is why those three lines come first.
        this.adResponseProvider = DoubleCheck.provider(new AdResponseProvider(AppComponent7.getTaskProvider(appComponent7), this.parcelProvider, this.requestFactory, this.emptyProvider));
        // The session manager is left unscoped. It mixes parent providers with fresh
        // ExecutorFactory and TimeSupplier instances and with the memoized session source and ad
        // response. bidFetcher is its only consumer.
        this.sessionManagerProvider = new SessionManagerFactory(AppComponent7.getBiddingProvider(appComponent7), this.packageContextProvider, AppComponent7.getIoProvider(appComponent7), this.requestFactory, ExecutorFactory.create(), TimeSupplier.create(), this.sessionSource, this.adResponseProvider);
        this.consentHelperProvider = new PackageNameProvider(this.packageContextProvider);
        // Memoized instance from UuidProvider.getInstance(). It feeds adsSettings, the clock
        // driver, the uptime signal and the request configuration, and getTimeProvider exposes it.
        this.timeProvider = DoubleCheck.provider(UuidProvider.getInstance());
        this.adsSettings = DoubleCheck.provider(new AdLoaderProvider2(AppComponent7.getAppProvider(appComponent7), this.consentHelperProvider, AppComponent7.getIoProvider(appComponent7), RetryPolicy.create(), this.timeProvider));
        this.signalsConfigProvider = DoubleCheck.provider(ConfigSupplier2.create());
        this.rendererProvider = DoubleCheck.provider(RendererSupplier.create());
        // A keyed map of two service bindings. The size passed to create equals the number of put
        // calls that follow; keep the two in step when adding keys, as for every
        // ListBuilderFactory and SetProviderFactory builder below.
        ListBuilder2 serviceKindMap = ListBuilderFactory.create(2);
        serviceKindMap.put(ServiceKind.SIGNALS, this.signalsConfigProvider);
        serviceKindMap.put(ServiceKind.RENDERER, this.rendererProvider);
        this.serviceKindMapProvider = serviceKindMap.build();
        // The startup loader combines adsSettings with the service map. The memoized click handler
        // built from it becomes an optional member of the session listener set.
        this.startupLoaderProvider = new StartupLoader(this.adsSettings, this.serviceKindMapProvider);
        this.clickHandlerProvider = DoubleCheck.provider(new ClickHandlerProviderFactory(ExecutorFactory.create(), this.startupLoaderProvider));
        // SetProviderFactory.newBuilder takes the count of addRequired calls first and the count
        // of addOptional calls second. Here that is 2 and 0, matching the two addRequired lines
        // that follow.
        ComponentListBuilder signalServiceSet = SetProviderFactory.newBuilder(2, 0);
        signalServiceSet.addRequired(SignalProvider.create());
        signalServiceSet.addRequired(ServiceProvider.create());
        this.signalServiceSetProvider = signalServiceSet.build();
        // Memoized binding combining the ad response, the two-element signal and service set, and
        // the parent's settings provider. setSourceProvider wraps it in turn.
        this.providerTripleProvider = DoubleCheck.provider(new ProviderSupplier2(this.adResponseProvider, this.signalServiceSetProvider, AppComponent7.getSettingsProvider(appComponent7)));
        ComponentListBuilder taskProviderSet = SetProviderFactory.newBuilder(1, 0);
        taskProviderSet.addRequired(TaskProviderHolder.create());
        this.taskProviderSetProvider = taskProviderSet.build();
        this.clockDriverProvider = DoubleCheck.provider(new ClockDriverFactory(this.timeProvider));
        // Uses the one-element task provider set and the memoized clock driver. The clock driver
        // is built from the memoized timeProvider, so both see one time-source instance.
        this.sessionTrackerProvider = DoubleCheck.provider(new ConsentHandlerProvider(this.taskProviderSetProvider, this.clockDriverProvider));
        this.setSourceProvider = DoubleCheck.provider(new ProviderTriple(this.providerTripleProvider, ExecutorFactory.create(), this.sessionTrackerProvider));
        this.lifecycleStoreProvider = DoubleCheck.provider(new LifecycleStoreFactory(AppComponent7.getLifecycleProvider(appComponent7), AppComponent7.getBiddingProvider(appComponent7)));
        // SetSource over setModule and the lifecycle store. The same constructor call is repeated
        // for the load, click, open, close, leave, reward, video and app-event listener bindings,
        // and each call makes its own unscoped provider object.
        this.signalsListenerProvider = new SetSource(setModule, this.lifecycleStoreProvider, ExecutorFactory.create());
        this.eventBusProvider = DoubleCheck.provider(EventBusFactory.create());
        this.eventBusListenerProvider = new EventBusListenerFactory(this.eventBusProvider);
        this.eventBusListenerSetProvider = DoubleCheck.provider(new EventBusListenerSetFactory(this.eventBusListenerProvider, ExecutorFactory.create()));
        // Sizes 2 and 2 match two addRequired calls (setSource and eventBusListenerSet) and two
        // addOptional calls (clickHandler and signalsListener). The calls are interleaved, so the
        // counts are per kind, not per position.
        ComponentListBuilder sessionListenerSet = SetProviderFactory.newBuilder(2, 2);
        sessionListenerSet.addOptional(this.clickHandlerProvider);
        sessionListenerSet.addRequired(this.setSourceProvider);
        sessionListenerSet.addOptional(this.signalsListenerProvider);
        sessionListenerSet.addRequired(this.eventBusListenerSetProvider);
        this.sessionListenerSetProvider = sessionListenerSet.build();
        // The session helper wraps the listener set. The memoized bootstrapper built from it is
        // shared by bootstrapSession, the request configuration, the ad loader and the bid
        // fetcher.
        this.sessionHelperProvider = new SessionHelperFactory(this.sessionListenerSetProvider);
        this.bootstrapperProvider = DoubleCheck.provider(new BootstrapperProvider(ExecutorFactory.create(), AppComponent7.getScheduledExecutorProvider(appComponent7), this.sessionHelperProvider));
        this.appMeasurementNpaSetterProvider = new AppStoreFactory(AppComponent7.getDartProvider(appComponent7));
        // A one-entry map under the key setAppMeasurementNPA. It is kept apart from the
        // eight-entry setter map, so SetterRegistryFactory receives the two maps as separate
        // arguments.
        ListBuilder2 npaSetterMap = ListBuilderFactory.create(1);
        npaSetterMap.put("setAppMeasurementNPA", this.appMeasurementNpaSetterProvider);
        this.npaSetterMapProvider = npaSetterMap.build();
        // Memoized session store over the SessionContext and package context. Many later bindings
        // read it, including the cookie setter, the store reader and writer, several signal
        // sources, the ad request, the renderers and network state; getSessionStoreProvider also
        // exposes it.
        this.sessionStoreProvider = DoubleCheck.provider(new SessionStoreFactory(sessionContext, this.packageContextProvider));
        this.cookieSetterProvider = new CookieSetterFactory(this.sessionStoreProvider);
        this.renderInBrowserSetterProvider = new ParcelSupplier(AppComponent7.getFileSystemProvider(appComponent7));
        this.packageInfoProvider = new PackageInfoFactory(packageModule, AppComponent7.getRpcProvider(appComponent7));
        this.contentUrlOptOutSetterProvider = DoubleCheck.provider(new ContentUrlOptOutSetterFactory(this.packageInfoProvider));
        this.contentVerticalOptOutSetterProvider = new ContentVerticalOptOutSetterFactory(this.packageInfoProvider);
        this.consentConfigSetterProvider = new ConsentConfigSetterFactory(this.packageContextProvider);
        this.inspectorGestureSetterProvider = new ManagerProvider(AppComponent7.getDebugSettingsProvider(appComponent7));
        this.testModeSetterProvider = new TestModeSetterFactory(AppComponent7.getDebugSettingsProvider(appComponent7));
        this.policyViolationsSetterProvider = new PolicyViolationsSetterFactory(AppComponent7.getDebugSettingsProvider(appComponent7));
        // Eight setter bindings keyed by string, matching the create(8) size. A lookup must use
        // the exact key spelled here.
        ListBuilder2 settingSetterMap = ListBuilderFactory.create(8);
        settingSetterMap.put("setCookie", this.cookieSetterProvider);
        settingSetterMap.put("setRenderInBrowser", this.renderInBrowserSetterProvider);
        settingSetterMap.put("contentUrlOptedOutSetting", this.contentUrlOptOutSetterProvider);
        settingSetterMap.put("contentVerticalOptedOutSetting", this.contentVerticalOptOutSetterProvider);
        settingSetterMap.put("setAppMeasurementConsentConfig", this.consentConfigSetterProvider);
        settingSetterMap.put("setInspectorGesture", this.inspectorGestureSetterProvider);
        settingSetterMap.put("setTestMode", this.testModeSetterProvider);
        settingSetterMap.put("setPolicyViolations", this.policyViolationsSetterProvider);
        this.settingSetterMapProvider = settingSetterMap.build();
        this.setterRegistryProvider = new SetterRegistryFactory(this.npaSetterMapProvider, this.settingSetterMapProvider);
        // Unscoped device info built from the parent's build, screen, version and memory
        // providers. adConfigurationProvider is its only consumer.
        this.deviceInfoProvider = new DeviceInfoFactory(AppComponent7.getBuildProvider(appComponent7), AppComponent7.getScreenProvider(appComponent7), AppComponent7.getVersionProvider(appComponent7), AppComponent7.getMemoryProvider(appComponent7));
        this.requestIdProvider = DoubleCheck.provider(RequestIdFactory.create());
        // Memoized ad configuration from the settings, the parent's settings provider, device
        // info, the memoized request id and the request parcel. The ad request and the ad loader
        // both read this one instance.
        this.adConfigurationProvider = DoubleCheck.provider(new AdConfigurationFactory(settings, AppComponent7.getSettingsProvider(appComponent7), this.deviceInfoProvider, this.requestIdProvider, AppComponent7.getRequestParcelProvider(appComponent7)));
        this.packageSignalsProvider = DoubleCheck.provider(new PackageSignalsFactory(this.packageContextProvider, this.parcelProvider));
        this.serviceListenerProvider = new ServiceListenerFactory(serviceModule, this.packageSignalsProvider);
        // InstanceFactory wraps the Flags argument so it can go where a provider is expected.
        // adLoaderEvents and flagsSignalProvider both read through it.
        this.flagsProvider = InstanceFactory.create(flags);
        this.adLoaderEventsProvider = DoubleCheck.provider(new AdLoaderEventsFactory(this.adsSettings, this.flagsProvider));
        // First of six memoized SignalsProviderFactory bindings over adLoaderEventsProvider (load,
        // impression, click, close, leave and error). Each has its own DoubleCheck wrapper and so
        // yields its own instance, while all share one memoized AdLoaderEvents source.
        this.adLoaderLoadListenerProvider = DoubleCheck.provider(new SignalsProviderFactory(this.adLoaderEventsProvider, ExecutorFactory.create()));
        this.adTaskEventsProvider = DoubleCheck.provider(new AdTaskEventsFactory(this.adResponseProvider, AppComponent7.getTaskProvider(appComponent7)));
        // Memoized clock signals shared by the ad-task load, click and error listeners.
        this.clockSignalsProvider = DoubleCheck.provider(new ClockSignalsFactory(this.clockDriverProvider, AppComponent7.getMemoryProvider(appComponent7), this.parcelProvider));
        this.adTaskLoadListenerProvider = DoubleCheck.provider(new AdTaskLoadListenerFactory(this.adTaskEventsProvider, ExecutorFactory.create(), this.clockSignalsProvider));
        this.loadListenerProvider = new SetSource(setModule, this.lifecycleStoreProvider, ExecutorFactory.create());
        // EmptySetProvider over the settings. This call recurs for every settings-prefixed
        // listener binding, and each call is a separate unscoped object.
        this.settingsLoadListenerProvider = new EmptySetProvider(settings);
        // Memoized request events, read by the request load listener, the request click listener
        // and createRequestEventsDispatcher.
        this.requestEventsProvider = DoubleCheck.provider(new RequestEventsFactory(AppComponent7.getDebugSettingsProvider(appComponent7), this.requestFactory));
        this.requestLoadListenerProvider = new RequestLoadListenerFactory(this.requestEventsProvider, ExecutorFactory.create());
        this.sessionStoreReaderProvider = new SessionStoreReaderFactory(this.sessionStoreProvider);
        // The writer depends on the reader, and both depend on the memoized session store, so the
        // two see the same store instance. The pair feeds the session store signal and the request
        // configuration.
        this.sessionStoreWriterProvider = DoubleCheck.provider(new SessionStoreWriterFactory(this.sessionStoreProvider, this.sessionStoreReaderProvider));
        this.bootstrapSessionProvider = DoubleCheck.provider(new BootstrapSessionFactory(this.bootstrapperProvider, this.sessionStoreProvider));
        this.contextRequestProvider = DoubleCheck.provider(new RequestFactoryProvider(AppComponent7.getSettingsProvider(appComponent7), this.parcelProvider, this.requestFactory));
        // Memoized holder read by sessionRequestProvider, the session request signal and six
        // SupplierFactory listener bindings.
        this.contextRequestHolderProvider = DoubleCheck.provider(new PairedProvider(AppComponent7.getSettingsProvider(appComponent7), this.contextRequestProvider));
        this.sessionRequestProvider = new StringProvider(sessionContext, this.contextRequestHolderProvider);
        this.sessionRequestSignalProvider = new SessionRequestSignalFactory(this.sessionRequestProvider, AppComponent7.getNetworkProvider(appComponent7), this.contextRequestHolderProvider, this.packageSignalsProvider, this.requestFactory);
        this.packageSignalProvider = new AdComponentsFactory(AppComponent7.getExportProvider(appComponent7), this.requestFactory, this.packageContextProvider, AppComponent7.getRpcProvider(appComponent7));
        this.settingsSignalProvider = new DataSessionProvider(AppComponent7.getSettingsProvider(appComponent7), this.requestFactory);
        // Sizes 1 and 0: a set with a single TimeSupplier, shared by the time signal and the clock
        // signal source.
        ComponentListBuilder timeSupplierSet = SetProviderFactory.newBuilder(1, 0);
        timeSupplierSet.addRequired(TimeSupplier.create());
        this.timeSupplierSetProvider = timeSupplierSet.build();
        this.timeSignalProvider = new TimeSignalFactory(ExecutorFactory.create(), this.packageContextProvider, this.timeSupplierSetProvider);
        this.deviceSignalProvider = new DeviceSignalFactory(ExecutorFactory.create(), AppComponent7.getApplicationContextProvider(appComponent7), AppComponent7.getWindowProvider(appComponent7), AppComponent7.getNetworkStateProvider(appComponent7));
        this.sessionSignalProvider = new RewardServiceFactory(this.sessionStoreProvider, ExecutorFactory.create());
        this.clockSignalSourceProvider = new ClockSignalSourceFactory(this.timeSupplierSetProvider);
        this.sessionInfoProvider = new BundleSupplier(sessionContext);
        this.sessionInfoSignalProvider = new BundledTemplateProvider(ExecutorFactory.create(), this.sessionInfoProvider);
        this.packageContextSignalProvider = new PackageContextSignalFactory(this.packageContextProvider, ExecutorFactory.create());
        // PackageInfoFactory is built here from the session store reader and writer. This argument
        // list differs from packageInfoProvider's, so the two bindings are independent objects.
        this.sessionStoreSignalProvider = new PackageInfoFactory(this.sessionStoreReaderProvider, this.sessionStoreWriterProvider);
        this.flagsSignalProvider = new ProviderWrapper(this.flagsProvider);
        this.ioSignalProvider = new IoSignalFactory(ExecutorFactory.create(), this.requestFactory, AppComponent7.getIoProvider(appComponent7), this.parcelProvider);
        this.packageNameSignalProvider = new ContextualSetupProvider(ExecutorFactory.create(), this.packageContextProvider);
        this.locationStoreProvider = DoubleCheck.provider(new LocationStoreFactory(AppComponent7.getLocationProvider(appComponent7), this.packageContextProvider, ExecutorFactory.create()));
        this.locationSignalProvider = new LocationSignalFactory(this.locationStoreProvider, ExecutorFactory.create());
        this.packageIoSignalProvider = new ConfiguredEngineProvider(ExecutorFactory.create(), this.packageContextProvider, AppComponent7.getIoProvider(appComponent7));
        this.appVersionSignalProvider = new HandlerFactory(ExecutorFactory.create(), this.packageContextProvider);
        this.memorySignalProvider = new MemorySignalFactory(ExecutorFactory.create());
        this.storageSignalProvider = new ComponentFactory2(AppComponent7.getStorageProvider(appComponent7), ExecutorFactory.create(), this.packageContextProvider);
        this.batterySignalProvider = new BatterySignalFactory(ExecutorFactory.create());
        this.fileSystemSignalProvider = new KeyedInstanceProvider(ExecutorFactory.create(), AppComponent7.getFileSystemProvider(appComponent7));
        this.sdkSignalProvider = new DecoderProvider(ExecutorFactory.create(), AppComponent7.getRpcProvider(appComponent7));
        // Memoized application info, consumed only by schedulerSignalProvider.
        this.applicationInfoProvider = DoubleCheck.provider(new ApplicationInfoFactory(AppComponent7.getApplicationContextProvider(appComponent7)));
        this.schedulerSignalProvider = new SchedulerSignalFactory(ExecutorFactory.create(), AppComponent7.getScheduledExecutorProvider(appComponent7), TimeSupplier.create(), AppComponent7.getConnectivityProvider(appComponent7), this.sessionStoreProvider, this.requestFactory, this.applicationInfoProvider, AppComponent7.getApplicationContextProvider(appComponent7));
        this.localeSignalProvider = new LocaleSignalFactory(ExecutorFactory.create(), this.packageContextProvider);
        this.namedValueProvider = InstanceFactory.create(namedValue);
        this.namedValueSignalProvider = new DataWrapSupplier(this.namedValueProvider);
        this.uptimeSignalProvider = new UptimeSignalFactory(this.timeProvider, this.emptyProvider);
        this.audioSignalProvider = new AudioSignalFactory(ExecutorFactory.create(), AppComponent7.getAudioProvider(appComponent7), this.requestFactory, TimeSupplier.create());
        this.debugSignalProvider = new DebugSignalFactory(ExecutorFactory.create(), AppComponent7.getDebugSettingsProvider(appComponent7));
        this.biddingSignalProvider = new BiddingSignalFactory(ExecutorFactory.create(), AppComponent7.getScheduledExecutorProvider(appComponent7), TimeSupplier.create(), this.sessionStoreProvider, this.requestFactory, AppComponent7.getBiddingProvider(appComponent7));
        this.requestSignalProvider = new VersionedKeySupplier(ExecutorFactory.create(), this.requestFactory);
        this.sdkSchedulerSignalProvider = new AdSchedulerFactory(this.packageContextProvider, AppComponent7.getRpcProvider(appComponent7), AppComponent7.getScheduledExecutorProvider(appComponent7), ExecutorFactory.create());
        this.adInfoSignalProvider = new AdInfoSignalFactory(ExecutorFactory.create(), this.requestFactory, AppComponent7.getAdInfoProvider(appComponent7));
        this.packageSourceSignalProvider = new ContextBoundProvider2(this.packageContextProvider);
        // Sizes 34 and 0 match the thirty-four addRequired calls below. Two entries come straight
        // from the parent (its export and store-signal providers); the rest are this component's
        // own signal bindings.
        ComponentListBuilder signalSourceSet = SetProviderFactory.newBuilder(34, 0);
        signalSourceSet.addRequired(this.sessionRequestSignalProvider);
        signalSourceSet.addRequired(this.packageSignalProvider);
        signalSourceSet.addRequired(this.settingsSignalProvider);
        signalSourceSet.addRequired(this.timeSignalProvider);
        signalSourceSet.addRequired(this.deviceSignalProvider);
        signalSourceSet.addRequired(this.sessionSignalProvider);
        signalSourceSet.addRequired(this.clockSignalSourceProvider);
        signalSourceSet.addRequired(this.sessionInfoSignalProvider);
        signalSourceSet.addRequired(this.packageContextSignalProvider);
        signalSourceSet.addRequired(this.sessionStoreSignalProvider);
        signalSourceSet.addRequired(this.flagsSignalProvider);
        signalSourceSet.addRequired(this.ioSignalProvider);
        signalSourceSet.addRequired(this.packageNameSignalProvider);
        signalSourceSet.addRequired(this.locationSignalProvider);
        signalSourceSet.addRequired(this.packageIoSignalProvider);
        signalSourceSet.addRequired(AppComponent7.getExportProvider(appComponent7));
        signalSourceSet.addRequired(this.appVersionSignalProvider);
        signalSourceSet.addRequired(AppComponent7.getStoreSignalProvider(appComponent7));
        signalSourceSet.addRequired(this.memorySignalProvider);
        signalSourceSet.addRequired(this.storageSignalProvider);
        signalSourceSet.addRequired(this.batterySignalProvider);
        signalSourceSet.addRequired(this.fileSystemSignalProvider);
        signalSourceSet.addRequired(this.sdkSignalProvider);
        signalSourceSet.addRequired(this.schedulerSignalProvider);
        signalSourceSet.addRequired(this.localeSignalProvider);
        signalSourceSet.addRequired(this.namedValueSignalProvider);
        signalSourceSet.addRequired(this.uptimeSignalProvider);
        signalSourceSet.addRequired(this.audioSignalProvider);
        signalSourceSet.addRequired(this.debugSignalProvider);
        signalSourceSet.addRequired(this.biddingSignalProvider);
        signalSourceSet.addRequired(this.requestSignalProvider);
        signalSourceSet.addRequired(this.sdkSchedulerSignalProvider);
        signalSourceSet.addRequired(this.adInfoSignalProvider);
        signalSourceSet.addRequired(this.packageSourceSignalProvider);
        this.signalSourceSetProvider = signalSourceSet.build();
        // The signal collector joins the signal source set with the app provider, the shared
        // session source and the parent's version provider. requestConfigurationProvider is its
        // only consumer.
        this.signalCollectorProvider = new ServiceContextSupplier(AppComponent7.getAppProvider(appComponent7), ExecutorFactory.create(), this.signalSourceSetProvider, this.sessionSource, AppComponent7.getVersionProvider(appComponent7));
        // Request configuration takes ten inputs: the bootstrapper, IO, store reader and writer,
        // consent helper, a DefaultConsentFactory instance, bootstrap session, package info, time
        // and signal collector. reportingTaskProvider and bidFetcher consume it.
        this.requestConfigurationProvider = new RequestConfigurationFactory(this.bootstrapperProvider, AppComponent7.getIoProvider(appComponent7), this.sessionStoreReaderProvider, this.consentHelperProvider, DefaultConsentFactory.create(), this.sessionStoreWriterProvider, this.bootstrapSessionProvider, this.packageInfoProvider, this.timeProvider, this.signalCollectorProvider);
        this.reportingContextProvider = new ReportingContextFactory(this.packageContextProvider);
        this.reportingClientProvider = new ReportingClientFactory(this.reportingContextProvider, AppComponent7.getHttpProvider(appComponent7));
        this.reportingTaskProvider = new ReportingTaskFactory(this.packageContextProvider, this.requestConfigurationProvider, this.eventBusProvider, this.reportingClientProvider, this.packageInfoProvider);
        // Memoized reporting manager, shared by the reporting load listener and the reporting
        // video listener.
        this.reportingManagerProvider = DoubleCheck.provider(new ReportingManagerFactory(this.reportingTaskProvider, this.packageInfoProvider));
        this.reportingLoadListenerProvider = DoubleCheck.provider(new ReportingLoadListenerFactory(this.reportingManagerProvider, ExecutorFactory.create()));
        // Sizes 5 and 2: five required load listeners (service, ad loader, ad task, request and
        // reporting) and two optional ones (the SetSource and the settings EmptySetProvider).
        ComponentListBuilder loadListenerSet = SetProviderFactory.newBuilder(5, 2);
        loadListenerSet.addRequired(this.serviceListenerProvider);
        loadListenerSet.addRequired(this.adLoaderLoadListenerProvider);
        loadListenerSet.addRequired(this.adTaskLoadListenerProvider);
        loadListenerSet.addOptional(this.loadListenerProvider);
        loadListenerSet.addOptional(this.settingsLoadListenerProvider);
        loadListenerSet.addRequired(this.requestLoadListenerProvider);
        loadListenerSet.addRequired(this.reportingLoadListenerProvider);
        this.loadListenerSetProvider = loadListenerSet.build();
        this.gatewayFactory = DoubleCheck.provider(new AppSettingsGatewayFactory(settings, this.loadListenerSetProvider));
        this.sessionIdProvider = new SessionIdFactory(sessionContext);
        // Memoized ad request built from eight inputs. The ad loader reads it, and
        // getAdRequestProvider exposes it.
        this.adRequestProvider = DoubleCheck.provider(new AdRequestFactory(this.adConfigurationProvider, AppComponent7.getIoProvider(appComponent7), this.sessionRequestProvider, AppComponent7.getNetworkProvider(appComponent7), this.sessionStoreProvider, this.sessionIdProvider, AppComponent7.getSettingsProvider(appComponent7), AppComponent7.getLocationProvider(appComponent7)));
        this.componentProvider = InstanceFactory.create(this);
        this.rendererHostProvider = DoubleCheck.provider(new RendererHostFactory(this.packageContextProvider, AppComponent7.getScheduledExecutorProvider(appComponent7), AppComponent7.getWebViewProvider(appComponent7), this.sessionSource));
        this.renderOptionsProvider = new RenderOptionsFactory(AppComponent7.getRenderingProvider(appComponent7));
        // Uses ExecutorFactories.executorFactory() rather than ExecutorFactory.create() for its
        // executor, along with the memoized renderer host and adsSettings. appOpenRendererProvider
        // is its only consumer.
        this.firstPartyRendererProvider = DoubleCheck.provider(new FirstPartyRendererFactory(ExecutorFactories.executorFactory(), this.sessionStoreProvider, AppComponent7.getLocationProvider(appComponent7), this.rendererHostProvider, AppComponent7.getIoProvider(appComponent7), AppComponent7.getCacheProvider(appComponent7), this.adsSettings, this.renderOptionsProvider));
        this.appOpenRendererProvider = new AppOpenRendererFactory(this.componentProvider, this.sessionStoreProvider, AppComponent7.getClockProvider(appComponent7), this.firstPartyRendererProvider);
        // The renderer registry receives a one-entry map keyed FirstPartyRendererAppOpen. Adding a
        // renderer needs another put with a distinct key and a matching create size.
        ListBuilder2 rendererMap = ListBuilderFactory.create(1);
        rendererMap.put("FirstPartyRendererAppOpen", this.appOpenRendererProvider);
        this.rendererMapProvider = rendererMap.build();
        this.rendererRegistryProvider = DoubleCheck.provider(new MapSupplier2(this.rendererMapProvider));
        // Unscoped ad loader with eleven inputs, among them the gateway, ad request, renderer
        // registry and shared session source. bidFetcher is its only consumer.
        this.adLoaderProvider = new AdLoaderFactory(this.packageContextProvider, this.bootstrapperProvider, this.adConfigurationProvider, this.gatewayFactory, this.adRequestProvider, AppComponent7.getRequestParcelProvider(appComponent7), this.rendererRegistryProvider, ExecutorFactory.create(), AppComponent7.getScheduledExecutorProvider(appComponent7), this.requestIdProvider, this.sessionSource);
        this.contextImpressionListenerProvider = new SupplierFactory(contextModule, this.contextRequestHolderProvider);
        this.adLoaderImpressionListenerProvider = DoubleCheck.provider(new SignalsProviderFactory(this.adLoaderEventsProvider, ExecutorFactory.create()));
        // Sizes 2 and 0: the context and ad-loader impression listeners, both required. The
        // memoized impression emitter below wraps this set.
        ComponentListBuilder impressionListenerSet = SetProviderFactory.newBuilder(2, 0);
        impressionListenerSet.addRequired(this.contextImpressionListenerProvider);
        impressionListenerSet.addRequired(this.adLoaderImpressionListenerProvider);
        this.impressionListenerSetProvider = impressionListenerSet.build();
        this.impressionEmitterProvider = DoubleCheck.provider(new ImpressionEmitterFactory(this.impressionListenerSetProvider));
        this.emptyInstanceProvider = InstanceFactory.ofNullable(null);
        this.networkContextProvider = new NetworkContextFactory(AppComponent7.getAppProvider(appComponent7));
        // Unscoped network client from nine inputs, mostly parent providers plus the timeout and
        // retry factories. The network loader and the network request binding both use it.
        this.networkClientProvider = new WorkerFactory(AppComponent7.getAppProvider(appComponent7), AppComponent7.getClockProvider(appComponent7), ExecutorFactory.create(), TimeoutFactories.timeoutFactory(), AppComponent7.getStringsProvider(appComponent7), AppComponent7.getDeviceProvider(appComponent7), AppComponent7.getPushProvider(appComponent7), RetryFactories.retryFactory(), AppComponent7.getAuthProvider(appComponent7));
        this.networkLoaderProvider = new NetworkLoaderFactory(ExecutorFactory.create(), this.networkContextProvider, this.networkClientProvider);
        this.sessionNetworkStateProvider = new SessionNetworkStateFactory(this.sessionStoreProvider);
        // Takes both a BackgroundExecutorSupplier and an ExecutorFactory executor, plus network
        // state derived from the session store.
        this.networkRequestProvider = new NetworkRequestFactory(BackgroundExecutorSupplier.create(), ExecutorFactory.create(), this.sessionNetworkStateProvider, this.networkClientProvider);
        this.networkAdapterProvider = new NetworkAdapterFactory(this.packageContextProvider, this.requestFactory, this.networkRequestProvider, ExecutorFactory.create(), AppComponent7.getScheduledExecutorProvider(appComponent7), this.eventBusProvider, this.sessionSource);
        // One adapter keyed Network. The adapter loader below combines this map with the click
        // emitter.
        ListBuilder2 adapterMap = ListBuilderFactory.create(1);
        adapterMap.put("Network", this.networkAdapterProvider);
        this.adapterMapProvider = adapterMap.build();
        this.contextClickListenerProvider = new SupplierFactory(contextModule, this.contextRequestHolderProvider);
        this.adLoaderClickListenerProvider = DoubleCheck.provider(new SignalsProviderFactory(this.adLoaderEventsProvider, ExecutorFactory.create()));
        this.clickTrackerProvider = DoubleCheck.provider(new ClickTrackerFactory(this.packageContextProvider, this.requestFactory, AppComponent7.getIoProvider(appComponent7), this.packageInfoProvider, AppComponent7.getWindowProvider(appComponent7), AppComponent7.getAuthProvider(appComponent7)));
        // The only binding that uses the Constants4 argument, paired with the memoized click
        // tracker.
        this.constantsClickListenerProvider = DoubleCheck.provider(new ConstantsClickListenerFactory(constants4, this.clickTrackerProvider));
        this.adTaskClickListenerProvider = DoubleCheck.provider(new AdTaskClickListenerFactory(this.adTaskEventsProvider, ExecutorFactory.create(), this.clockSignalsProvider));
        this.clickListenerProvider = new SetSource(setModule, this.lifecycleStoreProvider, ExecutorFactory.create());
        this.settingsClickListenerProvider = new EmptySetProvider(settings);
        this.requestClickListenerProvider = new RequestClickListenerFactory(this.requestEventsProvider, ExecutorFactory.create());
        this.storageClickTrackerProvider = new StorageClickTrackerFactory(this.packageContextProvider, AppComponent7.getStorageProvider(appComponent7));
        this.storageClickListenerProvider = DoubleCheck.provider(new StorageClickListenerFactory(this.storageClickTrackerProvider, ExecutorFactory.create()));
        // Sizes 6 and 2: six required click listeners and the SetSource and EmptySetProvider pair
        // as optional members, the same shape as the load-listener set.
        ComponentListBuilder clickListenerSet = SetProviderFactory.newBuilder(6, 2);
        clickListenerSet.addRequired(this.contextClickListenerProvider);
        clickListenerSet.addRequired(this.adLoaderClickListenerProvider);
        clickListenerSet.addRequired(this.constantsClickListenerProvider);
        clickListenerSet.addRequired(this.adTaskClickListenerProvider);
        clickListenerSet.addOptional(this.clickListenerProvider);
        clickListenerSet.addOptional(this.settingsClickListenerProvider);
        clickListenerSet.addRequired(this.requestClickListenerProvider);
        clickListenerSet.addRequired(this.storageClickListenerProvider);
        this.clickListenerSetProvider = clickListenerSet.build();
        // Unscoped click emitter over the click-listener set. The adapter loader is its only
        // consumer.
        this.clickEmitterProvider = new ClickEmitterFactory(this.clickListenerSetProvider);
        this.adapterLoaderProvider = new AdapterLoaderFactory(this.adapterMapProvider, ExecutorFactory.create(), this.clickEmitterProvider);
        // Reads twelve earlier fields, so any binding it depends on must be assigned above this
        // line.
        this.bidFetcher = DoubleCheck.provider(new BidFetcherFactory(this.sessionManagerProvider, this.requestFactory, this.bootstrapperProvider, this.setterRegistryProvider, this.adLoaderProvider, this.impressionEmitterProvider, this.emptyInstanceProvider, this.networkLoaderProvider, this.requestConfigurationProvider, ExecutorFactory.create(), this.adapterLoaderProvider, this.requestIdProvider));
        // From here on, the bindings serve lifecycle events such as open, close, leave, reward and
        // video rather than the request path. Most are read only through the static accessors
        // below.
        this.openListenerProvider = new SetSource(setModule, this.lifecycleStoreProvider, ExecutorFactory.create());
        this.settingsOpenListenerProvider = new EmptySetProvider(settings);
        this.contextOpenListenerProvider = new SupplierFactory(contextModule, this.contextRequestHolderProvider);
        this.closeListenerProvider = new SetSource(setModule, this.lifecycleStoreProvider, ExecutorFactory.create());
        this.settingsCloseListenerProvider = new EmptySetProvider(settings);
        this.contextCloseListenerProvider = new SupplierFactory(contextModule, this.contextRequestHolderProvider);
        this.adLoaderCloseListenerProvider = DoubleCheck.provider(new SignalsProviderFactory(this.adLoaderEventsProvider, ExecutorFactory.create()));
        this.leaveListenerProvider = new SetSource(setModule, this.lifecycleStoreProvider, ExecutorFactory.create());
        this.settingsLeaveListenerProvider = new EmptySetProvider(settings);
        this.contextLeaveListenerProvider = new SupplierFactory(contextModule, this.contextRequestHolderProvider);
        this.adLoaderLeaveListenerProvider = DoubleCheck.provider(new SignalsProviderFactory(this.adLoaderEventsProvider, ExecutorFactory.create()));
        this.rewardListenerProvider = new SetSource(setModule, this.lifecycleStoreProvider, ExecutorFactory.create());
        this.settingsRewardListenerProvider = new EmptySetProvider(settings);
        this.settingsResumeListenerProvider = new EmptySetProvider(settings);
        this.settingsPauseListenerProvider = new EmptySetProvider(settings);
        this.settingsStopListenerProvider = new EmptySetProvider(settings);
        // Unlike the five other SupplierFactory bindings over contextModule, this error listener
        // is wrapped in DoubleCheck, so getContextErrorListenerProvider yields a memoized
        // provider.
        this.contextErrorListenerProvider = DoubleCheck.provider(new SupplierFactory(contextModule, this.contextRequestHolderProvider));
        this.adLoaderErrorListenerProvider = DoubleCheck.provider(new SignalsProviderFactory(this.adLoaderEventsProvider, ExecutorFactory.create()));
        // Memoized ad-task error listener. It shares adTaskEvents and clockSignals with the
        // ad-task load and click listeners.
        this.adTaskErrorListenerProvider = DoubleCheck.provider(new AdTaskErrorListenerFactory(this.adTaskEventsProvider, ExecutorFactory.create(), this.clockSignalsProvider));
        this.videoListenerProvider = new SetSource(setModule, this.lifecycleStoreProvider, ExecutorFactory.create());
        this.settingsVideoListenerProvider = new EmptySetProvider(settings);
        this.settingsVideoStateListenerProvider = new EmptySetProvider(settings);
        // Memoized reporting video listener that shares the single reporting manager with the
        // reporting load listener.
        this.reportingVideoListenerProvider = DoubleCheck.provider(new ReportingVideoListenerFactory(this.reportingManagerProvider, ExecutorFactory.create()));
        this.settingsMuteListenerProvider = new EmptySetProvider(settings);
        this.appEventListenerProvider = new SetSource(setModule, this.lifecycleStoreProvider, ExecutorFactory.create());
        this.settingsAppEventListenerProvider = new EmptySetProvider(settings);
        // No required members and two optional ones, hence newBuilder(0, 2). The memoized
        // AppEventEmitter built from this set is exposed through getAppEventEmitterProvider.
        ComponentListBuilder appEventListenerSet = SetProviderFactory.newBuilder(0, 2);
        appEventListenerSet.addOptional(this.appEventListenerProvider);
        appEventListenerSet.addOptional(this.settingsAppEventListenerProvider);
        this.appEventListenerSetProvider = appEventListenerSet.build();
        this.appEventEmitterProvider = DoubleCheck.provider(new AppEventEmitterFactory(this.appEventListenerSetProvider));
        this.settingsVisibilityListenerProvider = new EmptySetProvider(settings);
        this.settingsDestroyListenerProvider = new EmptySetProvider(settings);
        this.settingsAttachListenerProvider = new EmptySetProvider(settings);
        this.settingsDetachListenerProvider = new EmptySetProvider(settings);
        // A single optional member, hence newBuilder(0, 1). The settings detach listener is
        // reachable only through this set and the memoized detach emitter.
        ComponentListBuilder detachListenerSet = SetProviderFactory.newBuilder(0, 1);
        detachListenerSet.addOptional(this.settingsDetachListenerProvider);
        this.detachListenerSetProvider = detachListenerSet.build();
        this.detachEmitterProvider = DoubleCheck.provider(new DetachEmitterFactory(this.detachListenerSetProvider));
        // The swipe and touch listeners join no set here. Only their static accessors read them.
        this.settingsSwipeListenerProvider = new EmptySetProvider(settings);
        this.settingsTouchListenerProvider = new EmptySetProvider(settings);
    }

    /**
     * Returns the memoized session store provider, so any get through it reaches the same store
     * that the cookie setter, store reader and renderers use.
     */
    public static Provider2 getSessionStoreProvider(AppComponent4 component) {
        return component.sessionStoreProvider;
    }

    /**
     * Returns the provider without resolving it. This binding is an unscoped EmptySetProvider over
     * the settings, so no memoization is added here.
     */
    public static Provider2 getSettingsLeaveListenerProvider(AppComponent4 component) {
        return component.settingsLeaveListenerProvider;
    }

    /**
     * Returns the memoized ad-loader leave listener, which shares adLoaderEventsProvider with the
     * five other SignalsProviderFactory bindings.
     */
    public static Provider2 getAdLoaderLeaveListenerProvider(AppComponent4 component) {
        return component.adLoaderLeaveListenerProvider;
    }

    /**
     * Unlike the plain accessors, this one resolves a binding. Every dispatcher it makes shares
     * the one memoized RequestEvents, but each call builds a new RequestEventsDispatcher.
     */
    public static RequestEventsDispatcher createRequestEventsDispatcher(AppComponent4 component) {
        RequestEvents requestEvents = (RequestEvents) component.requestEventsProvider.get();
        // The executor comes from the static AdExecutors.defaultExecutor field rather than from
        // the graph, so Checks.checkNotNull checks it before the dispatcher receives it.
        ListeningExecutorService backgroundExecutor = AdExecutors.defaultExecutor;
        Checks.checkNotNull(backgroundExecutor);
        return new RequestEventsDispatcher(requestEvents, backgroundExecutor);
    }

    public static Provider2 getSettingsMuteListenerProvider(AppComponent4 component) {
        return component.settingsMuteListenerProvider;
    }

    /**
     * Returns the memoized renderer host, the same instance that firstPartyRendererProvider holds.
     */
    public static Provider2 getRendererHostProvider(AppComponent4 component) {
        return component.rendererHostProvider;
    }

    /**
     * Returns the memoized ad-loader error listener, built over the shared adLoaderEventsProvider.
     */
    public static Provider2 getAdLoaderErrorListenerProvider(AppComponent4 component) {
        return component.adLoaderErrorListenerProvider;
    }

    public static Provider2 getSettingsCloseListenerProvider(AppComponent4 component) {
        return component.settingsCloseListenerProvider;
    }

    /**
     * Returns the memoized request id provider, shared with the ad configuration, the ad loader
     * and the bid fetcher.
     */
    public static Provider2 getRequestIdProvider(AppComponent4 component) {
        return component.requestIdProvider;
    }

    public static Provider2 getSettingsOpenListenerProvider(AppComponent4 component) {
        return component.settingsOpenListenerProvider;
    }

    /**
     * Returns the one memoized SupplierFactory binding; the open, close and leave context
     * listeners are unscoped.
     */
    public static Provider2 getContextErrorListenerProvider(AppComponent4 component) {
        return component.contextErrorListenerProvider;
    }

    /**
     * Returns one of the separate SetSource bindings, unscoped and built with its own
     * ExecutorFactory instance.
     */
    public static Provider2 getCloseListenerProvider(AppComponent4 component) {
        return component.closeListenerProvider;
    }

    /**
     * Returns the AppSettings held in executor, not a provider, so the caller gets the object
     * itself.
     */
    public static AppSettings getExecutor(AppComponent4 component) {
        return component.executor;
    }

    public static Provider2 getAdLoaderCloseListenerProvider(AppComponent4 component) {
        return component.adLoaderCloseListenerProvider;
    }

    public static Provider2 getVideoListenerProvider(AppComponent4 component) {
        return component.videoListenerProvider;
    }

    /**
     * Returns the unscoped package-context binding at the root of much of the graph.
     */
    public static Provider2 getPackageContextProvider(AppComponent4 component) {
        return component.packageContextProvider;
    }

    public static Provider2 getLeaveListenerProvider(AppComponent4 component) {
        return component.leaveListenerProvider;
    }

    public static Provider2 getSettingsVideoListenerProvider(AppComponent4 component) {
        return component.settingsVideoListenerProvider;
    }

    /**
     * Returns the same memoized provider that getRootComponent resolves, but unresolved.
     */
    public static Provider2 getSessionSource(AppComponent4 component) {
        return component.sessionSource;
    }

    public static Provider2 getRewardListenerProvider(AppComponent4 component) {
        return component.rewardListenerProvider;
    }

    /**
     * Returns the memoized time provider that also feeds the clock driver and the uptime signal.
     */
    public static Provider2 getTimeProvider(AppComponent4 component) {
        return component.timeProvider;
    }

    public static Provider2 getContextOpenListenerProvider(AppComponent4 component) {
        return component.contextOpenListenerProvider;
    }

    /**
     * Returns the memoized emitter over the two optional app-event listeners.
     */
    public static Provider2 getAppEventEmitterProvider(AppComponent4 component) {
        return component.appEventEmitterProvider;
    }

    public static Provider2 getSettingsPauseListenerProvider(AppComponent4 component) {
        return component.settingsPauseListenerProvider;
    }

    public static Provider2 getContextLeaveListenerProvider(AppComponent4 component) {
        return component.contextLeaveListenerProvider;
    }

    public static Provider2 getSettingsAttachListenerProvider(AppComponent4 component) {
        return component.settingsAttachListenerProvider;
    }

    public static Provider2 getSettingsResumeListenerProvider(AppComponent4 component) {
        return component.settingsResumeListenerProvider;
    }

    /**
     * Returns the memoized ad request that the ad loader also reads.
     */
    public static Provider2 getAdRequestProvider(AppComponent4 component) {
        return component.adRequestProvider;
    }

    /**
     * Returns the memoized emitter over the one-member detach set.
     */
    public static Provider2 getDetachEmitterProvider(AppComponent4 component) {
        return component.detachEmitterProvider;
    }

    public static Provider2 getContextCloseListenerProvider(AppComponent4 component) {
        return component.contextCloseListenerProvider;
    }

    public static Provider2 getOpenListenerProvider(AppComponent4 component) {
        return component.openListenerProvider;
    }

    public static Provider2 getSettingsStopListenerProvider(AppComponent4 component) {
        return component.settingsStopListenerProvider;
    }

    /**
     * Returns the memoized ad-task error listener.
     */
    public static Provider2 getAdTaskErrorListenerProvider(AppComponent4 component) {
        return component.adTaskErrorListenerProvider;
    }

    public static Provider2 getSettingsRewardListenerProvider(AppComponent4 component) {
        return component.settingsRewardListenerProvider;
    }

    public static Provider2 getSettingsVisibilityListenerProvider(AppComponent4 component) {
        return component.settingsVisibilityListenerProvider;
    }

    public static Provider2 getSettingsVideoStateListenerProvider(AppComponent4 component) {
        return component.settingsVideoStateListenerProvider;
    }

    public static Provider2 getSettingsSwipeListenerProvider(AppComponent4 component) {
        return component.settingsSwipeListenerProvider;
    }

    /**
     * Returns the memoized reporting video listener.
     */
    public static Provider2 getReportingVideoListenerProvider(AppComponent4 component) {
        return component.reportingVideoListenerProvider;
    }

    public static Provider2 getSettingsTouchListenerProvider(AppComponent4 component) {
        return component.settingsTouchListenerProvider;
    }

    /**
     * Calls create on the stored AppSettings on every call. Nothing here caches the result, so
     * each caller receives whatever create returns.
     */
    @Override
    public final Visitor getVisitor() {
        return executor.create();
    }

    /**
     * Resolves the memoized bid fetcher, so repeated calls return one shared instance. The cast
     * assumes BidFetcherFactory's product is a RequestBuilder; if it were not, the cast would
     * throw ClassCastException here.
     */
    @Override
    public final RequestBuilder getRequestBuilder() {
        return (RequestBuilder) bidFetcher.get();
    }

    /**
     * Builds through the static DaProviderHolder.create with the stored SessionContext, the same
     * object requestFactory wraps, instead of going through requestFactory.
     */
    @Override
    public final MediaConfig getMediaConfig() {
        return DaProviderHolder.create(dataStore);
    }

    /**
     * Builds a new ScreenComponent on each call from the parent component, this component (via
     * self), the given request and slot, and a null fifth argument. Nothing here caches the
     * result.
     */
    @Override
    public final ComponentHandle createComponent(AdapterRequest adapterRequest, AdSlotHolder adSlotHolder) {
        return new ScreenComponent(appModule, self, adapterRequest, adSlotHolder, null);
    }

    /**
     * Resolves the same sessionSource provider that getSessionSource hands out unresolved, and
     * casts its product to ResponseHolder.
     */
    @Override
    public final ResponseHolder getRootComponent() {
        // Returns the memoized session source, so every caller gets one shared ResponseHolder.
        return (ResponseHolder) sessionSource.get();
    }

    /**
     * Resolves the memoized gateway, so every caller shares the product built over the settings
     * and the seven-member load-listener set.
     */
    @Override
    public final CachedResourceLoader getResourceLoader() {
        return (CachedResourceLoader) gatewayFactory.get();
    }
}
