package app.ads;

import app.common.Preconditions;

/**
 * Builds the ad feature's providers on top of AppComponent7. All wiring happens once, in the
 * constructor. The public fields hold providers rather than values, and the overrides at the end
 * read values from a few of them.
 */
public final class AdsComponent extends BaseComponent {
    public final AdsComponent self;
    public final AppComponent7 appComponent;
    public final AppSettings appSettings;
    public final SessionContext sessionContext;
    public final DependencyProvider httpClient;
    public final DependencyProvider contextHolder;
    public final DependencyProvider contextSupplier;
    public final DependencyProvider adUnitSupplier;
    public final DependencyProvider requestResultProvider;
    public final DependencyProvider executorSupplier;
    public final DependencyProvider repositoryProvider;
    public final DependencyProvider sessionProvider;
    public final DependencyProvider packageNameProvider;
    public final DependencyProvider timerProvider;
    public final DependencyProvider uuidProvider;
    public final DependencyProvider requestProvider;
    public final DependencyProvider signalsProvider;
    public final DependencyProvider rendererProvider;
    public final DependencyProvider signalsMap;
    public final DependencyProvider configSupplier;
    public final DependencyProvider sessionFactory;
    public final DependencyProvider signalInputs;
    public final DependencyProvider loaderProvider;
    public final DependencyProvider optionalSet;
    public final DependencyProvider clockProvider;
    public final DependencyProvider dispatchProvider;
    public final DependencyProvider requestBuilder;
    public final DependencyProvider settingsProvider;
    public final DependencyProvider downloadProvider;
    public final DependencyProvider appContextProvider;
    public final DependencyProvider dataProvider;
    public final DependencyProvider registryProvider;
    public final DependencyProvider authProvider;
    public final DependencyProvider notificationProvider;
    public final DependencyProvider alarmProvider;
    public final DependencyProvider sessionStoreProvider;
    public final DependencyProvider userProvider;
    public final DependencyProvider fileProvider;
    public final DependencyProvider imageProvider;
    public final DependencyProvider audioProvider;
    public final DependencyProvider videoProvider;
    public final DependencyProvider urlProvider;
    public final DependencyProvider eventProvider;
    public final DependencyProvider lifecycleProvider;
    public final DependencyProvider prefsProvider;
    public final DependencyProvider mediaProvider;
    public final DependencyProvider mediaSetProvider;
    public final DependencyProvider cryptoProvider;
    public final DependencyProvider metricsProvider;
    public final DependencyProvider routerProvider;
    public final DependencyProvider subscriptionProvider;
    public final DependencyProvider socketProvider;
    public final DependencyProvider dbProvider;
    public final DependencyProvider rpcProvider;
    public final DependencyProvider tokenProvider;
    public final DependencyProvider settingsHashProvider;
    public final DependencyProvider clipboardProvider;
    public final DependencyProvider compressionProvider;
    public final DependencyProvider archiveProvider;
    public final DependencyProvider exportProvider;
    public final DependencyProvider importProvider;
    public final DependencyProvider localeProvider;
    public final DependencyProvider themeProvider;
    public final DependencyProvider permissionProvider;
    public final DependencyProvider featureProvider;
    public final DependencyProvider dayProvider;
    public final DependencyProvider fileSystemProvider;
    public final DependencyProvider logProvider;
    public final DependencyProvider webViewProvider;
    public final DependencyProvider deviceProvider;
    public final DependencyProvider stringsProvider;
    public final DependencyProvider analyticsProvider;
    public final DependencyProvider shareProvider;
    public final DependencyProvider connectivityProvider;
    public final DependencyProvider batteryProvider;
    public final DependencyProvider sensorProvider;
    public final DependencyProvider navigatorProvider;
    public final DependencyProvider wakeLockProvider;
    public final DependencyProvider sessionFlagsProvider;
    public final DependencyProvider gestureProvider;
    public final DependencyProvider cacheProvider;
    public final DependencyProvider packageInfoProvider;
    public final DependencyProvider providerWrapper;
    public final DependencyProvider componentProvider;
    public final DependencyProvider contextualSetupProvider;
    public final DependencyProvider appSignalsProvider;
    public final DependencyProvider adLoaderProvider;
    public final DependencyProvider dependencyProvider;
    public final DependencyProvider handlerProvider;
    public final DependencyProvider componentFactory;
    public final DependencyProvider keyedProvider;
    public final DependencyProvider statusProvider;
    public final DependencyProvider scopeProvider;
    public final DependencyProvider resultProvider;
    public final DependencyProvider colorInfoProvider;
    public final DependencyProvider clientInfoProvider;
    public final DependencyProvider settingsFactory;
    public final DependencyProvider namedValueProvider;
    public final DependencyProvider namedValueSignalProvider;
    public final DependencyProvider uuidSignalProvider;
    public final DependencyProvider contextSignalProvider;
    public final DependencyProvider importSignalProvider;
    public final DependencyProvider schedulerSignalProvider;
    public final DependencyProvider contextHolderSignalProvider;
    public final DependencyProvider httpSignalProvider;
    public final DependencyProvider extraSignalProvider;
    public final DependencyProvider httpClientSignalProvider;
    public final DependencyProvider allProviders;
    public final DependencyProvider serviceContextSupplier;
    public final DependencyProvider builderProvider;
    public final DependencyProvider adSetProvider;
    public final DependencyProvider bundleProvider;
    public final DependencyProvider slotProvider;
    public final DependencyProvider flagProvider;
    public final DependencyProvider holderProvider;
    public final DependencyProvider adSetProviderAlt;
    public final DependencyProvider cachedResultProvider;
    public final DependencyProvider poolProvider;
    public final DependencyProvider labelProvider;
    public final DependencyProvider selfProvider;
    public final DependencyProvider linkProvider;
    public final DependencyProvider reportProvider;
    public final DependencyProvider eventSetProvider;
    public final DependencyProvider mapProvider;
    public final DependencyProvider thirdPartyRendererProvider;
    public final DependencyProvider tokenSetProvider;
    public final DependencyProvider labelSetProvider;
    public final DependencyProvider bucketProvider;
    public final DependencyProvider scriptProvider;
    public final DependencyProvider pairProvider;
    public final DependencyProvider ptrProvider;
    public final DependencyProvider firstPartyRendererProvider;
    public final DependencyProvider sessionMediaProvider;
    public final DependencyProvider recursiveSettingsProvider;
    public final DependencyProvider recursiveRendererProvider;
    public final DependencyProvider rendererMap;
    public final DependencyProvider rendererRegistryProvider;
    public final DependencyProvider adManagerProvider;
    public final DependencyProvider adContextEventProvider;
    public final DependencyProvider settingsHashEventProvider;
    public final DependencyProvider eventListeners;
    public final DependencyProvider eventDispatcherProvider;
    public final DependencyProvider absentValueProvider;
    public final DependencyProvider networkDispatcherProvider;
    public final DependencyProvider networkClientProvider;
    public final DependencyProvider networkLoaderProvider;
    public final DependencyProvider networkFileProvider;
    public final DependencyProvider networkRequestProvider;
    public final DependencyProvider networkAdapterProvider;
    public final DependencyProvider adapterMap;
    public final DependencyProvider adContextLoadProvider;
    public final DependencyProvider settingsHashLoadProvider;
    public final DependencyProvider preloadProvider;
    public final DependencyProvider preloadListenerProvider;
    public final DependencyProvider compressionListenerProvider;
    public final DependencyProvider settingsLoadListenersProvider;
    public final DependencyProvider appLoadListenersProvider;
    public final DependencyProvider themeListenerProvider;
    public final DependencyProvider wsClientProvider;
    public final DependencyProvider wsListenerProvider;
    public final DependencyProvider loadListeners;
    public final DependencyProvider loadListenerProvider;
    public final DependencyProvider adapterLoaderProvider;
    public final DependencyProvider adsHostProvider;
    public final DependencyProvider clickListenersProvider;
    public final DependencyProvider appClickListenersProvider;
    public final DependencyProvider contextClickListenerProvider;
    public final DependencyProvider impressionListenersProvider;
    public final DependencyProvider appImpressionListenersProvider;
    public final DependencyProvider impressionStateProvider;
    public final DependencyProvider impressionStateListenerProvider;
    public final DependencyProvider contextImpressionListenerProvider;
    public final DependencyProvider settingsImpressionListenerProvider;
    public final DependencyProvider openListenersProvider;
    public final DependencyProvider appOpenListenersProvider;
    public final DependencyProvider appOpenExtraListenersProvider;
    public final DependencyProvider contextOpenListenerProvider;
    public final DependencyProvider settingsOpenListenerProvider;
    public final DependencyProvider closeListenersProvider;
    public final DependencyProvider appCloseListenersProvider;
    public final DependencyProvider appCloseExtraListenersProvider;
    public final DependencyProvider appCloseLateListenersProvider;
    public final DependencyProvider contextCloseListenerProvider;
    public final DependencyProvider settingsCloseListenerProvider;
    public final DependencyProvider compressionCloseListenerProvider;
    public final DependencyProvider rewardListenersProvider;
    public final DependencyProvider appRewardListenersProvider;
    public final DependencyProvider appRewardExtraListenersProvider;
    public final DependencyProvider flagRewardListenerProvider;
    public final DependencyProvider leaveListenersProvider;
    public final DependencyProvider appLeaveListenersProvider;
    public final DependencyProvider leaveListeners;
    public final DependencyProvider leaveDispatcherProvider;
    public final DependencyProvider appEventListenersProvider;
    public final DependencyProvider appVideoListenersProvider;
    public final DependencyProvider appMetadataListenersProvider;
    public final DependencyProvider appLoadedListenersProvider;
    public final DependencyProvider loadedListeners;
    public final DependencyProvider loadedDispatcherProvider;
    public final DependencyProvider appVisibilityListenersProvider;
    public final DependencyProvider appStateListenersProvider;

    /**
     * Static accessors like this one return the provider field itself, not a value from it.
     * Callers call get() when they need the value.
     */
    public static DependencyProvider getUuidProvider(AdsComponent component) {
        return component.uuidProvider;
    }

    /**
     * Each field is assigned only after every field it passes to a factory, so the order of
     * assignments follows the dependency order. Java counts a read of this.x as a read of the
     * blank final x, so moving a line above one of its inputs is rejected at compile time.
     */
    public AdsComponent(AppComponent7 appComponent, AdContextModule adContextModule, ServiceModule serviceModule, Constants constants, SetModule setModule, AppSettings appSettings, SessionContext sessionContext, ExecutorModule executorModule, ResponseHandler responseHandler, Flags flags, NamedValue namedValue, ParcelModule parcelModule) {
        // self always refers to this object. createSession passes it on to each
        // DefaultRequestComponent.
        this.self = this;
        this.appComponent = appComponent;
        this.sessionContext = sessionContext;
        this.appSettings = appSettings;
        // httpClient is not wrapped in ScopedProviders.scoped, yet most factories below take it.
        // It is built from executorModule and AppComponent7's dispatcher provider.
        this.httpClient = new HttpClientFactory(executorModule, AppComponent7.getDispatcherProvider(appComponent));
        this.contextHolder = new MediaConfigFactory(sessionContext);
        this.contextSupplier = new ContextSupplierFactory(this.contextHolder);
        this.adUnitSupplier = DoubleCheck.provider(new AdUnitSupplierFactory(AppComponent7.getCompressionProvider(appComponent)));
        this.requestResultProvider = new RequestResultFactory(executorModule, AppComponent7.getRpcProvider(appComponent));
        this.executorSupplier = DoubleCheck.provider(ExecutorSupplierFactory.create());
        this.repositoryProvider = DoubleCheck.provider(new RepositoryFactory(AppComponent7.getRepositoryProvider(appComponent), this.requestResultProvider, this.contextHolder, this.executorSupplier));
        this.sessionProvider = new SessionProviderFactory(AppComponent7.getAuthProviderAlt(appComponent), this.httpClient, AppComponent7.getIoProvider(appComponent), this.contextHolder, ExecutorFactory.create(), this.contextSupplier, this.adUnitSupplier, this.repositoryProvider);
        this.packageNameProvider = new PackageNameFactory(this.httpClient);
        this.timerProvider = new TimerFactory(this.contextHolder);
        this.uuidProvider = DoubleCheck.provider(UuidFactory.create());
        this.requestProvider = DoubleCheck.provider(new RequestFactory(AppComponent7.getDispatcherProvider(appComponent), this.packageNameProvider, AppComponent7.getIoProvider(appComponent), this.timerProvider, this.uuidProvider));
        this.signalsProvider = DoubleCheck.provider(SignalsFactory.create());
        this.rendererProvider = DoubleCheck.provider(RendererFactory.create());
        // The map is sized by the number of put calls below, two here. Keep the size in step with
        // the entries. The keys are SignalSource constants, so they are checked at compile time,
        // unlike the string keys further down.
        ProviderMapBuilder signalsMapBuilder = ProviderMaps.builder(2);
        signalsMapBuilder.put(SignalSource.SIGNALS, this.signalsProvider);
        signalsMapBuilder.put(SignalSource.RENDERER, this.rendererProvider);
        this.signalsMap = signalsMapBuilder.build();
        // configSupplier takes the whole signalsMap rather than signalsProvider and
        // rendererProvider one by one, so a new signal source only has to be put into that map.
        this.configSupplier = new ConfigSupplierFactory(this.requestProvider, this.signalsMap);
        this.sessionFactory = DoubleCheck.provider(new SessionCreatorFactory(ExecutorFactory.create(), this.configSupplier));
        // The two sizes match the calls that follow. The first is the number of add calls and the
        // second the number of addAll calls, here 2 and 0. Every set in this constructor keeps
        // that rule, so change the numbers whenever an entry is added, removed or moved between
        // add and addAll.
        ComponentListBuilder signalInputsBuilder = SetProviderFactory.newBuilder(2, 0);
        signalInputsBuilder.addRequired(PrimarySignalInputFactory.create());
        signalInputsBuilder.addRequired(SecondarySignalInputFactory.create());
        this.signalInputs = signalInputsBuilder.build();
        this.loaderProvider = DoubleCheck.provider(new LoaderFactory(this.repositoryProvider, this.signalInputs, AppComponent7.getSettingsProvider(appComponent)));
        // One add, hence (1, 0). dispatchProvider is the only reader of this set.
        ComponentListBuilder optionalSetBuilder = SetProviderFactory.newBuilder(1, 0);
        optionalSetBuilder.addRequired(OptionalEntryFactory.create());
        this.optionalSet = optionalSetBuilder.build();
        this.clockProvider = DoubleCheck.provider(new ClockFactory(this.uuidProvider));
        this.dispatchProvider = DoubleCheck.provider(new DispatchFactory(this.optionalSet, this.clockProvider));
        this.requestBuilder = DoubleCheck.provider(new RequestBuilderFactory(this.loaderProvider, ExecutorFactory.create(), this.dispatchProvider));
        this.settingsProvider = DoubleCheck.provider(new SettingsFactory(AppComponent7.getLifecycleProvider(appComponent), AppComponent7.getAuthProviderAlt(appComponent)));
        this.downloadProvider = new DownloadFactory(setModule, this.settingsProvider, ExecutorFactory.create());
        this.appContextProvider = DoubleCheck.provider(AppContextFactory.create());
        this.dataProvider = new DataFactory(this.appContextProvider);
        this.registryProvider = DoubleCheck.provider(new RegistryFactory(this.dataProvider, ExecutorFactory.create()));
        // Two add and two addAll calls, hence (2, 2). sessionFactory and downloadProvider go in
        // through addAll, while requestBuilder and registryProvider go in through add.
        ComponentListBuilder authSetBuilder = SetProviderFactory.newBuilder(2, 2);
        authSetBuilder.addOptional(this.sessionFactory);
        authSetBuilder.addRequired(this.requestBuilder);
        authSetBuilder.addOptional(this.downloadProvider);
        authSetBuilder.addRequired(this.registryProvider);
        this.authProvider = authSetBuilder.build();
        this.notificationProvider = new NotificationFactory(this.authProvider);
        this.alarmProvider = DoubleCheck.provider(new AlarmFactory(ExecutorFactory.create(), AppComponent7.getScheduledExecutorProvider(appComponent), this.notificationProvider));
        this.sessionStoreProvider = new SessionStoreFactory(AppComponent7.getNotificationProvider(appComponent));
        // One put. The key is a plain string, so the compiler does not catch a rename.
        ProviderMapBuilder userMapBuilder = ProviderMaps.builder(1);
        userMapBuilder.put("setAppMeasurementNPA", this.sessionStoreProvider);
        this.userProvider = userMapBuilder.build();
        this.fileProvider = DoubleCheck.provider(new FileFactory(sessionContext, this.httpClient));
        this.imageProvider = new ImageFactory(this.fileProvider);
        this.audioProvider = new AudioFactory(AppComponent7.getFileSystemProvider(appComponent));
        this.videoProvider = new VideoFactory(executorModule, AppComponent7.getRpcProvider(appComponent));
        this.urlProvider = DoubleCheck.provider(new UrlFactory(this.videoProvider));
        this.eventProvider = new EventFactory(this.videoProvider);
        this.lifecycleProvider = new LifecycleFactory(this.httpClient);
        this.prefsProvider = new PrefsFactory(AppComponent7.getImportProvider(appComponent));
        this.mediaProvider = new MediaFactory(AppComponent7.getImportProvider(appComponent));
        this.mediaSetProvider = new MediaSetFactory(AppComponent7.getImportProvider(appComponent));
        // Eight puts, hence the size of 8. These keys are plain strings, so the compiler does not
        // catch a typo or a rename. metricsProvider receives the whole map together with
        // userProvider.
        ProviderMapBuilder cryptoMapBuilder = ProviderMaps.builder(8);
        cryptoMapBuilder.put("setCookie", this.imageProvider);
        cryptoMapBuilder.put("setRenderInBrowser", this.audioProvider);
        cryptoMapBuilder.put("contentUrlOptedOutSetting", this.urlProvider);
        cryptoMapBuilder.put("contentVerticalOptedOutSetting", this.eventProvider);
        cryptoMapBuilder.put("setAppMeasurementConsentConfig", this.lifecycleProvider);
        cryptoMapBuilder.put("setInspectorGesture", this.prefsProvider);
        cryptoMapBuilder.put("setTestMode", this.mediaProvider);
        cryptoMapBuilder.put("setPolicyViolations", this.mediaSetProvider);
        this.cryptoProvider = cryptoMapBuilder.build();
        this.metricsProvider = new MetricsFactory(this.userProvider, this.cryptoProvider);
        this.routerProvider = new RouterFactory(AppComponent7.getMediaProvider(appComponent), AppComponent7.getFileProvider(appComponent), AppComponent7.getUrlProvider(appComponent), AppComponent7.getPermissionProvider(appComponent));
        this.subscriptionProvider = DoubleCheck.provider(SubscriptionFactory.create());
        this.socketProvider = DoubleCheck.provider(new SocketProviderFactory(appSettings, AppComponent7.getSettingsProvider(appComponent), this.routerProvider, this.subscriptionProvider, AppComponent7.getWakeLockProvider(appComponent)));
        this.dbProvider = DoubleCheck.provider(new DatabaseFactory(this.httpClient, this.requestResultProvider));
        this.rpcProvider = new RpcFactory(serviceModule, this.dbProvider);
        // flags may be null, and ofNullable is used so that is accepted. settingsHashProvider and
        // providerWrapper are built on it, so code reading tokenProvider has to cope with a
        // missing value.
        this.tokenProvider = InstanceFactory.ofNullable(flags);
        this.settingsHashProvider = DoubleCheck.provider(new SettingsHashFactory(this.requestProvider, this.tokenProvider));
        this.clipboardProvider = DoubleCheck.provider(new ClipboardFactory(this.settingsHashProvider, ExecutorFactory.create()));
        this.compressionProvider = DoubleCheck.provider(new CompressionFactory(this.repositoryProvider, AppComponent7.getRepositoryProvider(appComponent)));
        this.archiveProvider = DoubleCheck.provider(new ArchiveFactory(this.clockProvider, AppComponent7.getPermissionProvider(appComponent), this.requestResultProvider));
        this.exportProvider = DoubleCheck.provider(new ExportFactory(this.compressionProvider, ExecutorFactory.create(), this.archiveProvider));
        this.importProvider = new SetSource(setModule, this.settingsProvider, ExecutorFactory.create());
        this.localeProvider = new LocaleFactory(appSettings);
        this.themeProvider = DoubleCheck.provider(new ThemeFactory(AppComponent7.getImportProvider(appComponent), this.contextHolder));
        this.permissionProvider = new PermissionFactory(this.themeProvider, ExecutorFactory.create());
        this.featureProvider = new FeatureFactory(this.fileProvider);
        this.dayProvider = DoubleCheck.provider(new DayFactory(this.fileProvider, this.featureProvider));
        this.fileSystemProvider = DoubleCheck.provider(new FileSystemFactory(this.alarmProvider, this.fileProvider));
        this.logProvider = DoubleCheck.provider(new RequestFactoryProvider(AppComponent7.getSettingsProvider(appComponent), this.requestResultProvider, this.contextHolder));
        this.webViewProvider = DoubleCheck.provider(new PairedProvider(AppComponent7.getSettingsProvider(appComponent), this.logProvider));
        this.deviceProvider = new DeviceFactory(sessionContext, this.webViewProvider);
        this.stringsProvider = new StringsFactory(this.deviceProvider, AppComponent7.getConnectivityProvider(appComponent), this.webViewProvider, this.dbProvider, this.contextHolder);
        this.analyticsProvider = new AnalyticsFactory(AppComponent7.getSessionStoreProvider(appComponent), this.contextHolder, this.httpClient, AppComponent7.getRpcProvider(appComponent));
        this.shareProvider = new ShareFactory(AppComponent7.getSettingsProvider(appComponent), this.contextHolder);
        // One add, hence (1, 0). The set holds only contextSupplier, and both batteryProvider and
        // wakeLockProvider read it.
        ComponentListBuilder connectivitySetBuilder = SetProviderFactory.newBuilder(1, 0);
        connectivitySetBuilder.addRequired(this.contextSupplier);
        this.connectivityProvider = connectivitySetBuilder.build();
        this.batteryProvider = new BatteryFactory(ExecutorFactory.create(), this.httpClient, this.connectivityProvider);
        this.sensorProvider = new SensorFactory(ExecutorFactory.create(), AppComponent7.getRoleProvider(appComponent), AppComponent7.getTaskQueueProvider(appComponent), AppComponent7.getTokenProvider(appComponent));
        this.navigatorProvider = new RewardServiceFactory(this.fileProvider, ExecutorFactory.create());
        this.wakeLockProvider = new WakeLockFactory(this.connectivityProvider);
        this.sessionFlagsProvider = new SessionFlagsFactory(sessionContext);
        this.gestureProvider = new BundledTemplateProvider(ExecutorFactory.create(), this.sessionFlagsProvider);
        this.cacheProvider = new CacheFactory(this.httpClient, ExecutorFactory.create());
        this.packageInfoProvider = new PackageInfoFactory(this.featureProvider, this.dayProvider);
        this.providerWrapper = new ProviderWrapperFactory(this.tokenProvider);
        this.componentProvider = new ComponentSourceFactory(ExecutorFactory.create(), this.contextHolder, AppComponent7.getIoProvider(appComponent), this.requestResultProvider);
        this.contextualSetupProvider = new ContextualSetupFactory(ExecutorFactory.create(), this.httpClient);
        this.appSignalsProvider = DoubleCheck.provider(new AppSignalsFactory(AppComponent7.getVibrationProvider(appComponent), this.httpClient, ExecutorFactory.create()));
        this.adLoaderProvider = new AdLoaderFactory(this.appSignalsProvider, ExecutorFactory.create());
        this.dependencyProvider = new ConfiguredEngineProvider(ExecutorFactory.create(), this.httpClient, AppComponent7.getIoProvider(appComponent));
        this.handlerProvider = new HandlerFactory(ExecutorFactory.create(), this.httpClient);
        this.componentFactory = new ComponentBuilderFactory(ExecutorFactory.create());
        this.keyedProvider = new KeyedFactory(AppComponent7.getWsProvider(appComponent), ExecutorFactory.create(), this.httpClient);
        this.statusProvider = new StatusFactory(ExecutorFactory.create());
        this.scopeProvider = new ScopeFactory(ExecutorFactory.create(), AppComponent7.getFileSystemProvider(appComponent));
        this.resultProvider = new ResultFactory(ExecutorFactory.create(), AppComponent7.getRpcProvider(appComponent));
        this.colorInfoProvider = DoubleCheck.provider(new ColorInfoFactory(AppComponent7.getRoleProvider(appComponent)));
        this.clientInfoProvider = new ClientInfoFactory(ExecutorFactory.create(), AppComponent7.getScheduledExecutorProvider(appComponent), this.contextSupplier, AppComponent7.getBatteryProvider(appComponent), this.fileProvider, this.contextHolder, this.colorInfoProvider, AppComponent7.getRoleProvider(appComponent));
        this.settingsFactory = new SettingsDefaultsFactory(ExecutorFactory.create(), this.httpClient);
        // namedValue may be null for the same reason as flags above. namedValueSignalProvider is
        // the only consumer here.
        this.namedValueProvider = InstanceFactory.ofNullable(namedValue);
        this.namedValueSignalProvider = new NamedValueSignalFactory(this.namedValueProvider);
        this.uuidSignalProvider = new UuidSignalFactory(this.uuidProvider, this.executorSupplier);
        this.contextSignalProvider = new ContextSignalFactory(ExecutorFactory.create(), AppComponent7.getDisplayProvider(appComponent), this.contextHolder, this.contextSupplier);
        this.importSignalProvider = new ImportSignalFactory(ExecutorFactory.create(), AppComponent7.getImportProvider(appComponent));
        this.schedulerSignalProvider = new SchedulerSignalFactory(ExecutorFactory.create(), AppComponent7.getScheduledExecutorProvider(appComponent), this.contextSupplier, this.fileProvider, this.contextHolder, AppComponent7.getAuthProviderAlt(appComponent));
        this.contextHolderSignalProvider = new ContextHolderSignalFactory(ExecutorFactory.create(), this.contextHolder);
        this.httpSignalProvider = new AdSchedulerFactory(this.httpClient, AppComponent7.getRpcProvider(appComponent), AppComponent7.getScheduledExecutorProvider(appComponent), ExecutorFactory.create());
        this.extraSignalProvider = new ExtraSignalFactory(ExecutorFactory.create(), this.contextHolder, AppComponent7.getExtrasProvider(appComponent));
        this.httpClientSignalProvider = new HttpClientSignalFactory(this.httpClient);
        // 34 add calls and no addAll, hence (34, 0). Two of the entries come from AppComponent7,
        // the session store and local signals providers, so count them too when editing the list.
        ComponentListBuilder allProvidersBuilder = SetProviderFactory.newBuilder(34, 0);
        allProvidersBuilder.addRequired(this.stringsProvider);
        allProvidersBuilder.addRequired(this.analyticsProvider);
        allProvidersBuilder.addRequired(this.shareProvider);
        allProvidersBuilder.addRequired(this.batteryProvider);
        allProvidersBuilder.addRequired(this.sensorProvider);
        allProvidersBuilder.addRequired(this.navigatorProvider);
        allProvidersBuilder.addRequired(this.wakeLockProvider);
        allProvidersBuilder.addRequired(this.gestureProvider);
        allProvidersBuilder.addRequired(this.cacheProvider);
        allProvidersBuilder.addRequired(this.packageInfoProvider);
        allProvidersBuilder.addRequired(this.providerWrapper);
        allProvidersBuilder.addRequired(this.componentProvider);
        allProvidersBuilder.addRequired(this.contextualSetupProvider);
        allProvidersBuilder.addRequired(this.adLoaderProvider);
        allProvidersBuilder.addRequired(this.dependencyProvider);
        allProvidersBuilder.addRequired(AppComponent7.getSessionStoreProvider(appComponent));
        allProvidersBuilder.addRequired(this.handlerProvider);
        allProvidersBuilder.addRequired(AppComponent7.getLocalSignalsProvider(appComponent));
        allProvidersBuilder.addRequired(this.componentFactory);
        allProvidersBuilder.addRequired(this.keyedProvider);
        allProvidersBuilder.addRequired(this.statusProvider);
        allProvidersBuilder.addRequired(this.scopeProvider);
        allProvidersBuilder.addRequired(this.resultProvider);
        allProvidersBuilder.addRequired(this.clientInfoProvider);
        allProvidersBuilder.addRequired(this.settingsFactory);
        allProvidersBuilder.addRequired(this.namedValueSignalProvider);
        allProvidersBuilder.addRequired(this.uuidSignalProvider);
        allProvidersBuilder.addRequired(this.contextSignalProvider);
        allProvidersBuilder.addRequired(this.importSignalProvider);
        allProvidersBuilder.addRequired(this.schedulerSignalProvider);
        allProvidersBuilder.addRequired(this.contextHolderSignalProvider);
        allProvidersBuilder.addRequired(this.httpSignalProvider);
        allProvidersBuilder.addRequired(this.extraSignalProvider);
        allProvidersBuilder.addRequired(this.httpClientSignalProvider);
        this.allProviders = allProvidersBuilder.build();
        this.serviceContextSupplier = new ServiceContextFactory(AppComponent7.getDispatcherProvider(appComponent), ExecutorFactory.create(), this.allProviders, this.adUnitSupplier, AppComponent7.getUrlProvider(appComponent));
        // builderProvider takes serviceContextSupplier, which in turn holds allProviders. It has
        // to stay below the 34-entry set it depends on.
        this.builderProvider = new BuilderFactory(this.alarmProvider, AppComponent7.getIoProvider(appComponent), this.featureProvider, this.packageNameProvider, BuilderDefaultsFactory.create(), this.dayProvider, this.fileSystemProvider, this.videoProvider, this.uuidProvider, this.serviceContextSupplier);
        this.adSetProvider = new AdSetFactory(this.httpClient);
        this.bundleProvider = new BundleFactory(this.adSetProvider, AppComponent7.getBundleSourceProvider(appComponent));
        this.slotProvider = new SlotFactory(this.httpClient, this.builderProvider, this.appContextProvider, this.bundleProvider, this.videoProvider);
        this.flagProvider = DoubleCheck.provider(new FlagFactory(this.slotProvider, this.videoProvider));
        this.holderProvider = DoubleCheck.provider(new HolderFactory(this.flagProvider, ExecutorFactory.create()));
        // Five add and two addAll calls, hence (5, 2). importProvider and localeProvider are the
        // addAll entries.
        ComponentListBuilder adSetBuilder = SetProviderFactory.newBuilder(5, 2);
        adSetBuilder.addRequired(this.rpcProvider);
        adSetBuilder.addRequired(this.clipboardProvider);
        adSetBuilder.addRequired(this.exportProvider);
        adSetBuilder.addOptional(this.importProvider);
        adSetBuilder.addOptional(this.localeProvider);
        adSetBuilder.addRequired(this.permissionProvider);
        adSetBuilder.addRequired(this.holderProvider);
        this.adSetProviderAlt = adSetBuilder.build();
        this.cachedResultProvider = DoubleCheck.provider(new CachedResultFactory(appSettings, this.adSetProviderAlt));
        this.poolProvider = new PoolFactory(sessionContext);
        this.labelProvider = DoubleCheck.provider(new LabelFactory(this.socketProvider, AppComponent7.getIoProvider(appComponent), this.deviceProvider, AppComponent7.getConnectivityProvider(appComponent), this.fileProvider, this.poolProvider, AppComponent7.getSettingsProvider(appComponent), AppComponent7.getVibrationProvider(appComponent)));
        // selfProvider hands out this component while the constructor is still running. Every
        // field assigned below this line is still null at that moment. The link, event set, token
        // set and first-party renderer factories that receive it must not read the component
        // through it until construction has returned.
        this.selfProvider = InstanceFactory.create(this);
        this.linkProvider = new LinkFactory(this.fileProvider, AppComponent7.getMainExecutorProvider(appComponent), this.selfProvider);
        this.reportProvider = new ReportFactory(this.alarmProvider, AppComponent7.getThemeProvider(appComponent), AppComponent7.getDayProvider(appComponent), this.linkProvider);
        this.eventSetProvider = new EventSetFactory(this.fileProvider, AppComponent7.getMainExecutorProvider(appComponent), this.selfProvider);
        // This uses ReportFactory, the same type as reportProvider. It takes AppComponent7's
        // feature provider where reportProvider takes the day provider, and eventSetProvider where
        // reportProvider takes linkProvider. Both feed thirdPartyRendererProvider in that order,
        // so swapping the two fields swaps that renderer's inputs.
        this.mapProvider = new ReportFactory(this.alarmProvider, AppComponent7.getThemeProvider(appComponent), AppComponent7.getFeatureProvider(appComponent), this.eventSetProvider);
        this.thirdPartyRendererProvider = new ThirdPartyRendererFactory(this.reportProvider, this.mapProvider, this.contextHolder);
        this.tokenSetProvider = new TokenSetFactory(this.fileProvider, this.selfProvider);
        this.labelSetProvider = new LabelSetFactory(this.colorInfoProvider);
        this.bucketProvider = new BucketFactory(this.alarmProvider, AppComponent7.getThemeProvider(appComponent), this.tokenSetProvider, this.labelSetProvider);
        this.scriptProvider = DoubleCheck.provider(new ScriptFactory(this.httpClient, AppComponent7.getScheduledExecutorProvider(appComponent), AppComponent7.getScriptSourceProvider(appComponent), this.adUnitSupplier));
        this.pairProvider = new PairFactory(AppComponent7.getPairSourceProvider(appComponent));
        this.ptrProvider = DoubleCheck.provider(new PtrFactory(ScriptConfigFactories.create(), this.fileProvider, AppComponent7.getVibrationProvider(appComponent), this.scriptProvider, AppComponent7.getIoProvider(appComponent), AppComponent7.getScriptStorageProvider(appComponent), this.requestProvider, this.pairProvider));
        this.firstPartyRendererProvider = new FirstPartyRendererFactory(this.fileProvider, AppComponent7.getIoProvider(appComponent), this.contextHolder, AppComponent7.getMainExecutorProvider(appComponent), this.selfProvider, this.ptrProvider, FirstPartyDefaultsFactory.create());
        this.sessionMediaProvider = new SessionMediaFactory(sessionContext);
        this.recursiveSettingsProvider = new RecursiveSettingsFactory(appSettings);
        this.recursiveRendererProvider = new RecursiveRendererFactory(AppComponent7.getAuthProviderAlt(appComponent), this.sessionMediaProvider, this.recursiveSettingsProvider);
        // Four puts, hence the size of 4. rendererRegistryProvider is built from this map, so a
        // renderer that is not put here is absent from that registry. The keys are plain strings,
        // so the compiler does not catch a mismatch.
        ProviderMapBuilder rendererMapBuilder = ProviderMaps.builder(4);
        rendererMapBuilder.put("ThirdPartyRenderer", this.thirdPartyRendererProvider);
        rendererMapBuilder.put("RtbRendererRewarded", this.bucketProvider);
        rendererMapBuilder.put("FirstPartyRenderer", this.firstPartyRendererProvider);
        rendererMapBuilder.put("RecursiveRenderer", this.recursiveRendererProvider);
        this.rendererMap = rendererMapBuilder.build();
        this.rendererRegistryProvider = DoubleCheck.provider(new RendererRegistryFactory(this.rendererMap));
        this.adManagerProvider = new AdManagerFactory(this.httpClient, this.alarmProvider, this.socketProvider, this.cachedResultProvider, this.labelProvider, AppComponent7.getWakeLockProvider(appComponent), this.rendererRegistryProvider, ExecutorFactory.create(), AppComponent7.getScheduledExecutorProvider(appComponent), this.subscriptionProvider, this.adUnitSupplier);
        this.adContextEventProvider = new AdContextEventFactory(adContextModule, this.webViewProvider);
        this.settingsHashEventProvider = DoubleCheck.provider(new SettingsHashEventFactory(this.settingsHashProvider, ExecutorFactory.create()));
        // eventListeners holds only the ad-context and settings-hash event providers.
        // EventDispatcherFactory receives the whole set, so a new event listener has to be added
        // here and the first size raised.
        ComponentListBuilder eventListenersBuilder = SetProviderFactory.newBuilder(2, 0);
        eventListenersBuilder.addRequired(this.adContextEventProvider);
        eventListenersBuilder.addRequired(this.settingsHashEventProvider);
        this.eventListeners = eventListenersBuilder.build();
        this.eventDispatcherProvider = DoubleCheck.provider(new EventDispatcherFactory(this.eventListeners));
        // Built from a literal null rather than a constructor argument, so AdsHostFactory always
        // gets a provider with no value behind it.
        this.absentValueProvider = InstanceFactory.ofNullable(null);
        this.networkDispatcherProvider = new NetworkDispatcherFactory(AppComponent7.getDispatcherProvider(appComponent));
        this.networkClientProvider = new WorkerFactory(AppComponent7.getDispatcherProvider(appComponent), AppComponent7.getMainExecutorProvider(appComponent), ExecutorFactory.create(), NetworkConfigFactories.getInstance(), AppComponent7.getStringsProvider(appComponent), AppComponent7.getMetricsProvider(appComponent), AppComponent7.getPushProvider(appComponent), NetworkOptionsFactories.getInstance(), AppComponent7.getCompressionProvider(appComponent));
        this.networkLoaderProvider = new NetworkLoaderFactory(ExecutorFactory.create(), this.networkDispatcherProvider, this.networkClientProvider);
        this.networkFileProvider = new NetworkFileFactory(this.fileProvider);
        this.networkRequestProvider = new NetworkRequestFactory(NetworkDefaultsFactory.create(), ExecutorFactory.create(), this.networkFileProvider, this.networkClientProvider);
        this.networkAdapterProvider = new NetworkAdapterFactory(this.httpClient, this.contextHolder, this.networkRequestProvider, ExecutorFactory.create(), AppComponent7.getScheduledExecutorProvider(appComponent), this.appContextProvider, this.adUnitSupplier);
        // Only the "Network" adapter is registered. AdapterLoaderFactory receives this map, so an
        // adapter built here without a put is not visible to it.
        ProviderValueMapBuilder adapterMapBuilder = ProviderValueMaps.builder(1);
        adapterMapBuilder.put("Network", this.networkAdapterProvider);
        this.adapterMap = adapterMapBuilder.build();
        this.adContextLoadProvider = new AdContextLoadFactory(adContextModule, this.webViewProvider);
        this.settingsHashLoadProvider = DoubleCheck.provider(new SignalsProviderFactory(this.settingsHashProvider, ExecutorFactory.create()));
        this.preloadProvider = DoubleCheck.provider(new PreloadFactory(this.httpClient, this.contextHolder, AppComponent7.getIoProvider(appComponent), this.videoProvider, AppComponent7.getTaskQueueProvider(appComponent), AppComponent7.getCompressionProvider(appComponent)));
        this.preloadListenerProvider = DoubleCheck.provider(new PreloadListenerFactory(constants, this.preloadProvider));
        this.compressionListenerProvider = DoubleCheck.provider(new CompressionListenerFactory(this.compressionProvider, ExecutorFactory.create(), this.archiveProvider));
        this.settingsLoadListenersProvider = new SettingsLoadListenersFactory(setModule, this.settingsProvider, ExecutorFactory.create());
        this.appLoadListenersProvider = new AppLoadListenersFactory(appSettings);
        this.themeListenerProvider = new ThemeListenerFactory(this.themeProvider, ExecutorFactory.create());
        this.wsClientProvider = new WsClientFactory(this.httpClient, AppComponent7.getWsProvider(appComponent));
        this.wsListenerProvider = DoubleCheck.provider(new WsListenerFactory(this.wsClientProvider, ExecutorFactory.create()));
        // Six add and two addAll calls, hence (6, 2). The settings and app load listener providers
        // are the addAll entries.
        ComponentListBuilder loadListenersBuilder = SetProviderFactory.newBuilder(6, 2);
        loadListenersBuilder.addRequired(this.adContextLoadProvider);
        loadListenersBuilder.addRequired(this.settingsHashLoadProvider);
        loadListenersBuilder.addRequired(this.preloadListenerProvider);
        loadListenersBuilder.addRequired(this.compressionListenerProvider);
        loadListenersBuilder.addOptional(this.settingsLoadListenersProvider);
        loadListenersBuilder.addOptional(this.appLoadListenersProvider);
        loadListenersBuilder.addRequired(this.themeListenerProvider);
        loadListenersBuilder.addRequired(this.wsListenerProvider);
        this.loadListeners = loadListenersBuilder.build();
        // LoadListenerFactory and, through it, AdapterLoaderFactory see exactly the eight entries
        // of loadListeners. A load listener that is not added there is not included.
        this.loadListenerProvider = new LoadListenerFactory(this.loadListeners);
        this.adapterLoaderProvider = new AdapterLoaderFactory(this.adapterMap, ExecutorFactory.create(), this.loadListenerProvider);
        // adsHostProvider collects the session, metrics, ad manager, event dispatcher, network
        // loader, builder and adapter loader providers built above. It is therefore assigned after
        // all of them, and getAdsHost reads from it.
        this.adsHostProvider = DoubleCheck.provider(new AdsHostFactory(this.sessionProvider, this.contextHolder, this.alarmProvider, this.metricsProvider, this.adManagerProvider, this.eventDispatcherProvider, this.absentValueProvider, this.networkLoaderProvider, this.builderProvider, ExecutorFactory.create(), this.adapterLoaderProvider, this.subscriptionProvider));
        // Each event kind (click, impression, open, close, reward, leave) gets a provider built
        // from setModule and settingsProvider, plus providers built from appSettings. Only leave
        // and loaded are gathered into a set with a dispatcher here. The other kinds are reachable
        // only through the fields and static getters.
        this.clickListenersProvider = new ClickListenersFactory(setModule, this.settingsProvider, ExecutorFactory.create());
        this.appClickListenersProvider = new AppClickListenersFactory(appSettings);
        this.contextClickListenerProvider = new ContextClickListenerFactory(adContextModule, this.webViewProvider);
        this.impressionListenersProvider = new ImpressionListenersFactory(setModule, this.settingsProvider, ExecutorFactory.create());
        this.appImpressionListenersProvider = new AppImpressionListenersFactory(appSettings);
        this.impressionStateProvider = DoubleCheck.provider(ImpressionStateFactory.create());
        this.impressionStateListenerProvider = new ImpressionStateListenerFactory(this.impressionStateProvider);
        this.contextImpressionListenerProvider = new ContextImpressionListenerFactory(adContextModule, this.webViewProvider);
        this.settingsImpressionListenerProvider = DoubleCheck.provider(new SettingsImpressionListenerFactory(this.settingsHashProvider, ExecutorFactory.create()));
        this.openListenersProvider = new OpenListenersFactory(setModule, this.settingsProvider, ExecutorFactory.create());
        this.appOpenListenersProvider = new AppOpenListenersFactory(appSettings);
        this.appOpenExtraListenersProvider = new AppOpenExtraListenersFactory(appSettings);
        this.contextOpenListenerProvider = new ContextOpenListenerFactory(adContextModule, this.webViewProvider);
        this.settingsOpenListenerProvider = DoubleCheck.provider(new SettingsOpenListenerFactory(this.settingsHashProvider, ExecutorFactory.create()));
        this.closeListenersProvider = new CloseListenersFactory(setModule, this.settingsProvider, ExecutorFactory.create());
        this.appCloseListenersProvider = new AppCloseListenersFactory(appSettings);
        this.appCloseExtraListenersProvider = new AppCloseExtraListenersFactory(appSettings);
        this.appCloseLateListenersProvider = new AppCloseLateListenersFactory(appSettings);
        this.contextCloseListenerProvider = DoubleCheck.provider(new ContextCloseListenerFactory(adContextModule, this.webViewProvider));
        this.settingsCloseListenerProvider = DoubleCheck.provider(new SettingsCloseListenerFactory(this.settingsHashProvider, ExecutorFactory.create()));
        this.compressionCloseListenerProvider = DoubleCheck.provider(new CompressionCloseListenerFactory(this.compressionProvider, ExecutorFactory.create(), this.archiveProvider));
        this.rewardListenersProvider = new RewardListenersFactory(setModule, this.settingsProvider, ExecutorFactory.create());
        this.appRewardListenersProvider = new AppRewardListenersFactory(appSettings);
        this.appRewardExtraListenersProvider = new AppRewardExtraListenersFactory(appSettings);
        this.flagRewardListenerProvider = DoubleCheck.provider(new FlagRewardListenerFactory(this.flagProvider, ExecutorFactory.create()));
        this.leaveListenersProvider = new LeaveListenersFactory(setModule, this.settingsProvider, ExecutorFactory.create());
        this.appLeaveListenersProvider = new AppLeaveListenersFactory(appSettings);
        // Only addAll calls, two of them, so the first size is 0.
        ComponentListBuilder leaveListenersBuilder = SetProviderFactory.newBuilder(0, 2);
        leaveListenersBuilder.addOptional(this.leaveListenersProvider);
        leaveListenersBuilder.addOptional(this.appLeaveListenersProvider);
        this.leaveListeners = leaveListenersBuilder.build();
        // The dispatcher sees only the two addAll collections above. A leave listener provider
        // built elsewhere has to be added to leaveListeners to reach it.
        this.leaveDispatcherProvider = DoubleCheck.provider(new LeaveDispatcherFactory(this.leaveListeners));
        this.appEventListenersProvider = new AppEventListenersFactory(appSettings);
        this.appVideoListenersProvider = new AppVideoListenersFactory(appSettings);
        this.appMetadataListenersProvider = new AppMetadataListenersFactory(appSettings);
        this.appLoadedListenersProvider = new AppLoadedListenersFactory(appSettings);
        // One addAll and no add, hence (0, 1).
        ComponentListBuilder loadedListenersBuilder = SetProviderFactory.newBuilder(0, 1);
        loadedListenersBuilder.addOptional(this.appLoadedListenersProvider);
        this.loadedListeners = loadedListenersBuilder.build();
        // The dispatcher sees only appLoadedListenersProvider, through the one-entry set above.
        this.loadedDispatcherProvider = DoubleCheck.provider(new LoadedDispatcherFactory(this.loadedListeners));
        this.appVisibilityListenersProvider = new AppVisibilityListenersFactory(appSettings);
        this.appStateListenersProvider = new AppStateListenersFactory(appSettings);
    }

    public static DependencyProvider getSettingsImpressionListenerProvider(AdsComponent component) {
        return component.settingsImpressionListenerProvider;
    }

    public static DependencyProvider getAppRewardExtraListenersProvider(AdsComponent component) {
        return component.appRewardExtraListenersProvider;
    }

    public static DependencyProvider getFileProvider(AdsComponent component) {
        return component.fileProvider;
    }

    public static DependencyProvider getHttpClient(AdsComponent component) {
        return component.httpClient;
    }

    public static DependencyProvider getAppClickListenersProvider(AdsComponent component) {
        return component.appClickListenersProvider;
    }

    public static DependencyProvider getContextHolder(AdsComponent component) {
        return component.contextHolder;
    }

    public static DependencyProvider getAppImpressionListenersProvider(AdsComponent component) {
        return component.appImpressionListenersProvider;
    }

    public static DependencyProvider getContextClickListenerProvider(AdsComponent component) {
        return component.contextClickListenerProvider;
    }

    public static DependencyProvider getSettingsOpenListenerProvider(AdsComponent component) {
        return component.settingsOpenListenerProvider;
    }

    public static DependencyProvider getAppMetadataListenersProvider(AdsComponent component) {
        return component.appMetadataListenersProvider;
    }

    public static DependencyProvider getLabelProvider(AdsComponent component) {
        return component.labelProvider;
    }

    public static DependencyProvider getContextImpressionListenerProvider(AdsComponent component) {
        return component.contextImpressionListenerProvider;
    }

    public static DependencyProvider getOpenListenersProvider(AdsComponent component) {
        return component.openListenersProvider;
    }

    public static DependencyProvider getImpressionStateListenerProvider(AdsComponent component) {
        return component.impressionStateListenerProvider;
    }

    /**
     * This reads themeProvider on every call and pairs its value with
     * TaskExecutors.defaultExecutor. The null check rejects a missing default executor here,
     * before ThemeBinding is built, so the failure points at this call.
     */
    public static ThemeBinding createThemeBinding(AdsComponent component) {
        ThemeState theme = (ThemeState) component.themeProvider.get();
        TaskExecutor executor = TaskExecutors.defaultExecutor;
        Preconditions.checkNotNullRef(executor);
        return new ThemeBinding(theme, executor);
    }

    public static DependencyProvider getContextSupplier(AdsComponent component) {
        return component.contextSupplier;
    }

    public static DependencyProvider getAppStateListenersProvider(AdsComponent component) {
        return component.appStateListenersProvider;
    }

    public static DependencyProvider getSubscriptionProvider(AdsComponent component) {
        return component.subscriptionProvider;
    }

    public static DependencyProvider getLeaveDispatcherProvider(AdsComponent component) {
        return component.leaveDispatcherProvider;
    }

    public static DependencyProvider getAppOpenListenersProvider(AdsComponent component) {
        return component.appOpenListenersProvider;
    }

    public static DependencyProvider getContextOpenListenerProvider(AdsComponent component) {
        return component.contextOpenListenerProvider;
    }

    public static DependencyProvider getImpressionListenersProvider(AdsComponent component) {
        return component.impressionListenersProvider;
    }

    public static DependencyProvider getAppCloseExtraListenersProvider(AdsComponent component) {
        return component.appCloseExtraListenersProvider;
    }

    public static DependencyProvider getRewardListenersProvider(AdsComponent component) {
        return component.rewardListenersProvider;
    }

    public static AppSettings getAppSettings(AdsComponent component) {
        return component.appSettings;
    }

    public static DependencyProvider getAppVisibilityListenersProvider(AdsComponent component) {
        return component.appVisibilityListenersProvider;
    }

    public static DependencyProvider getCloseListenersProvider(AdsComponent component) {
        return component.closeListenersProvider;
    }

    public static DependencyProvider getCompressionCloseListenerProvider(AdsComponent component) {
        return component.compressionCloseListenerProvider;
    }

    public static DependencyProvider getAppRewardListenersProvider(AdsComponent component) {
        return component.appRewardListenersProvider;
    }

    public static DependencyProvider getTimerProvider(AdsComponent component) {
        return component.timerProvider;
    }

    public static DependencyProvider getAppVideoListenersProvider(AdsComponent component) {
        return component.appVideoListenersProvider;
    }

    public static DependencyProvider getClickListenersProvider(AdsComponent component) {
        return component.clickListenersProvider;
    }

    public static DependencyProvider getLoadedDispatcherProvider(AdsComponent component) {
        return component.loadedDispatcherProvider;
    }

    public static DependencyProvider getAppOpenExtraListenersProvider(AdsComponent component) {
        return component.appOpenExtraListenersProvider;
    }

    public static DependencyProvider getSettingsCloseListenerProvider(AdsComponent component) {
        return component.settingsCloseListenerProvider;
    }

    public static DependencyProvider getAppCloseListenersProvider(AdsComponent component) {
        return component.appCloseListenersProvider;
    }

    public static DependencyProvider getAdUnitSupplier(AdsComponent component) {
        return component.adUnitSupplier;
    }

    public static DependencyProvider getAppEventListenersProvider(AdsComponent component) {
        return component.appEventListenersProvider;
    }

    public static DependencyProvider getContextCloseListenerProvider(AdsComponent component) {
        return component.contextCloseListenerProvider;
    }

    public static DependencyProvider getFlagRewardListenerProvider(AdsComponent component) {
        return component.flagRewardListenerProvider;
    }

    public static DependencyProvider getAppCloseLateListenersProvider(AdsComponent component) {
        return component.appCloseLateListenersProvider;
    }

    public static DependencyProvider getScriptProvider(AdsComponent component) {
        return component.scriptProvider;
    }

    @Override
    public final RequestGroup getRequestGroup() {
        // adUnitSupplier must yield a RequestGroup, or the cast throws ClassCastException here.
        // The same scoped provider is also passed to sessionProvider, serviceContextSupplier,
        // scriptProvider, adManagerProvider and networkAdapterProvider.
        return (RequestGroup) this.adUnitSupplier.get();
    }

    @Override
    public final Visitor getVisitor() {
        // Each call delegates to appSettings, and nothing in this component keeps the visitor.
        return this.appSettings.getVisitor();
    }

    @Override
    public final MediaConfig getMediaConfig() {
        // This calls MediaConfigFactory.provide on sessionContext directly instead of going
        // through contextHolder. contextHolder is a MediaConfigFactory over the same
        // sessionContext, so both paths start from the same input.
        return MediaConfigFactory.provide(this.sessionContext);
    }

    @Override
    public final CachedResourceLoader getAdsHost() {
        // adsHostProvider must yield a CachedResourceLoader, or the cast throws ClassCastException
        // here.
        return (CachedResourceLoader) this.adsHostProvider.get();
    }

    @Override
    public final AdRenderer getRenderer() {
        // The value comes from cachedResultProvider, not from rendererMap or
        // rendererRegistryProvider. Whatever that provider yields must be an AdRenderer, or the
        // cast throws ClassCastException at this call.
        return (AdRenderer) this.cachedResultProvider.get();
    }

    @Override
    public final RequestComponent createSession(AdapterRequest request, AdWebViewAdapter adapter) {
        // self is this same component, and the last argument is always null. Each call builds a
        // new DefaultRequestComponent from appComponent, this component, the request and the
        // adapter.
        return new DefaultRequestComponent(this.appComponent, this.self, request, adapter, null);
    }
}
