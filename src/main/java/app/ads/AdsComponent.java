/*
 * Wires the ad feature's object graph. The constructor combines twelve arguments with providers
 * read from AppComponent7 through its static getters, and assigns 197 Provider2 fields, each built
 * only from providers assigned above it. Some providers are wrapped in DoubleCheck.provider and
 * others are plain factories. Several are gathered into string-keyed or ServiceKind-keyed maps, or
 * into sets whose builder counts must match their add calls. Nothing in the constructor calls get,
 * so building the component only links factories; values come from the static getters' callers and
 * from the BaseComponent overrides at the end, which call get, read appSettings or sessionContext
 * directly, or start a new AppComponent.
 */
package app.ads;

import app.common.Preconditions;

/**
 * Builds the ad feature's providers on top of AppComponent7. All wiring happens once, in the
 * constructor. The public fields hold providers rather than values, and the overrides at the end
 * read values from a few of them.
 */
public final class AdsComponent extends BaseComponent {
    /**
     * self is set to this as the first step and is read only by createSession, which passes it to
     * the new AppComponent as the second argument, next to appComponent.
     */
    public final AdsComponent self;
    /**
     * appComponent supplies the parent-level providers through AppComponent7's static getters
     * during construction. It is also kept so that createSession can hand it to each new
     * AppComponent.
     */
    public final AppComponent7 appComponent;
    /**
     * appSettings backs getVisitor directly. It is also passed to socketProvider,
     * cachedResultProvider, recursiveSettingsProvider and every EmptySetProvider built in the
     * constructor.
     */
    public final AppSettings appSettings;
    /**
     * sessionContext is read directly by getMediaConfig. It is also wrapped by contextHolder,
     * fileProvider, deviceProvider, sessionFlagsProvider, poolProvider and sessionMediaProvider.
     */
    public final SessionContext sessionContext;
    public final Provider2 httpClient;
    public final Provider2 contextHolder;
    public final Provider2 contextSupplier;
    public final Provider2 adUnitSupplier;
    public final Provider2 requestResultProvider;
    public final Provider2 executorSupplier;
    public final Provider2 repositoryProvider;
    public final Provider2 sessionProvider;
    public final Provider2 packageNameProvider;
    public final Provider2 timerProvider;
    public final Provider2 uuidProvider;
    public final Provider2 requestProvider;
    public final Provider2 signalsProvider;
    public final Provider2 rendererProvider;
    public final Provider2 signalsMap;
    public final Provider2 configSupplier;
    public final Provider2 sessionFactory;
    public final Provider2 signalInputs;
    public final Provider2 loaderProvider;
    public final Provider2 optionalSet;
    public final Provider2 clockProvider;
    public final Provider2 dispatchProvider;
    public final Provider2 requestBuilder;
    public final Provider2 settingsProvider;
    public final Provider2 downloadProvider;
    public final Provider2 appContextProvider;
    public final Provider2 dataProvider;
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
    public final Provider2 mediaProvider;
    public final Provider2 mediaSetProvider;
    public final Provider2 cryptoProvider;
    public final Provider2 metricsProvider;
    public final Provider2 routerProvider;
    public final Provider2 subscriptionProvider;
    public final Provider2 socketProvider;
    public final Provider2 dbProvider;
    public final Provider2 rpcProvider;
    public final Provider2 tokenProvider;
    public final Provider2 settingsHashProvider;
    public final Provider2 clipboardProvider;
    public final Provider2 compressionProvider;
    public final Provider2 archiveProvider;
    public final Provider2 exportProvider;
    public final Provider2 importProvider;
    public final Provider2 localeProvider;
    public final Provider2 themeProvider;
    public final Provider2 permissionProvider;
    public final Provider2 featureProvider;
    public final Provider2 dayProvider;
    public final Provider2 fileSystemProvider;
    public final Provider2 logProvider;
    public final Provider2 webViewProvider;
    public final Provider2 deviceProvider;
    public final Provider2 stringsProvider;
    public final Provider2 analyticsProvider;
    public final Provider2 shareProvider;
    public final Provider2 connectivityProvider;
    public final Provider2 batteryProvider;
    public final Provider2 sensorProvider;
    public final Provider2 navigatorProvider;
    public final Provider2 wakeLockProvider;
    public final Provider2 sessionFlagsProvider;
    public final Provider2 gestureProvider;
    public final Provider2 cacheProvider;
    public final Provider2 packageInfoProvider;
    public final Provider2 providerWrapper;
    public final Provider2 componentProvider;
    public final Provider2 contextualSetupProvider;
    public final Provider2 appSignalsProvider;
    public final Provider2 adLoaderProvider;
    public final Provider2 dependencyProvider;
    public final Provider2 handlerProvider;
    public final Provider2 componentFactory;
    public final Provider2 keyedProvider;
    public final Provider2 statusProvider;
    public final Provider2 scopeProvider;
    public final Provider2 resultProvider;
    public final Provider2 colorInfoProvider;
    public final Provider2 clientInfoProvider;
    public final Provider2 settingsFactory;
    public final Provider2 namedValueProvider;
    public final Provider2 namedValueSignalProvider;
    public final Provider2 uuidSignalProvider;
    public final Provider2 contextSignalProvider;
    public final Provider2 importSignalProvider;
    public final Provider2 schedulerSignalProvider;
    public final Provider2 contextHolderSignalProvider;
    public final Provider2 httpSignalProvider;
    public final Provider2 extraSignalProvider;
    public final Provider2 httpClientSignalProvider;
    /**
     * allProviders holds the 34 providers added just before serviceContextSupplier is built, and
     * serviceContextSupplier is its only consumer in this class.
     */
    public final Provider2 allProviders;
    public final Provider2 serviceContextSupplier;
    public final Provider2 builderProvider;
    /**
     * adSetProvider is the AdSetFactory over httpClient that feeds bundleProvider. It is not the
     * set that cachedResultProvider reads; that set is adSetProviderAlt.
     */
    public final Provider2 adSetProvider;
    public final Provider2 bundleProvider;
    public final Provider2 slotProvider;
    public final Provider2 flagProvider;
    public final Provider2 holderProvider;
    /**
     * adSetProviderAlt is the set with five required and two optional entries.
     * cachedResultProvider reads it, and through cachedResultProvider so does getRenderer.
     */
    public final Provider2 adSetProviderAlt;
    public final Provider2 cachedResultProvider;
    public final Provider2 poolProvider;
    public final Provider2 labelProvider;
    /**
     * selfProvider wraps this component. linkProvider, eventSetProvider, tokenSetProvider and
     * firstPartyRendererProvider take it, so those factories can reach this component's own
     * fields.
     */
    public final Provider2 selfProvider;
    public final Provider2 linkProvider;
    public final Provider2 reportProvider;
    public final Provider2 eventSetProvider;
    public final Provider2 mapProvider;
    public final Provider2 thirdPartyRendererProvider;
    public final Provider2 tokenSetProvider;
    public final Provider2 labelSetProvider;
    public final Provider2 bucketProvider;
    public final Provider2 scriptProvider;
    public final Provider2 pairProvider;
    public final Provider2 ptrProvider;
    public final Provider2 firstPartyRendererProvider;
    public final Provider2 sessionMediaProvider;
    public final Provider2 recursiveSettingsProvider;
    public final Provider2 recursiveRendererProvider;
    public final Provider2 rendererMap;
    public final Provider2 rendererRegistryProvider;
    public final Provider2 adManagerProvider;
    public final Provider2 adContextEventProvider;
    public final Provider2 settingsHashEventProvider;
    public final Provider2 eventListeners;
    public final Provider2 eventDispatcherProvider;
    /**
     * absentValueProvider is built from a literal null and is passed to adsHostProvider as its
     * seventh input.
     */
    public final Provider2 absentValueProvider;
    public final Provider2 networkDispatcherProvider;
    public final Provider2 networkClientProvider;
    public final Provider2 networkLoaderProvider;
    public final Provider2 networkFileProvider;
    public final Provider2 networkRequestProvider;
    public final Provider2 networkAdapterProvider;
    public final Provider2 adapterMap;
    public final Provider2 adContextLoadProvider;
    public final Provider2 settingsHashLoadProvider;
    public final Provider2 preloadProvider;
    public final Provider2 preloadListenerProvider;
    public final Provider2 compressionListenerProvider;
    public final Provider2 settingsLoadListenersProvider;
    public final Provider2 appLoadListenersProvider;
    public final Provider2 themeListenerProvider;
    public final Provider2 wsClientProvider;
    public final Provider2 wsListenerProvider;
    public final Provider2 loadListeners;
    public final Provider2 loadListenerProvider;
    public final Provider2 adapterLoaderProvider;
    public final Provider2 adsHostProvider;
    public final Provider2 clickListenersProvider;
    public final Provider2 appClickListenersProvider;
    public final Provider2 contextClickListenerProvider;
    public final Provider2 impressionListenersProvider;
    public final Provider2 appImpressionListenersProvider;
    public final Provider2 impressionStateProvider;
    public final Provider2 impressionStateListenerProvider;
    public final Provider2 contextImpressionListenerProvider;
    public final Provider2 settingsImpressionListenerProvider;
    public final Provider2 openListenersProvider;
    public final Provider2 appOpenListenersProvider;
    public final Provider2 appOpenExtraListenersProvider;
    public final Provider2 contextOpenListenerProvider;
    public final Provider2 settingsOpenListenerProvider;
    public final Provider2 closeListenersProvider;
    public final Provider2 appCloseListenersProvider;
    public final Provider2 appCloseExtraListenersProvider;
    public final Provider2 appCloseLateListenersProvider;
    public final Provider2 contextCloseListenerProvider;
    public final Provider2 settingsCloseListenerProvider;
    public final Provider2 compressionCloseListenerProvider;
    public final Provider2 rewardListenersProvider;
    public final Provider2 appRewardListenersProvider;
    public final Provider2 appRewardExtraListenersProvider;
    public final Provider2 flagRewardListenerProvider;
    public final Provider2 leaveListenersProvider;
    public final Provider2 appLeaveListenersProvider;
    public final Provider2 leaveListeners;
    public final Provider2 leaveDispatcherProvider;
    public final Provider2 appEventListenersProvider;
    public final Provider2 appVideoListenersProvider;
    public final Provider2 appMetadataListenersProvider;
    public final Provider2 appLoadedListenersProvider;
    public final Provider2 loadedListeners;
    public final Provider2 loadedDispatcherProvider;
    public final Provider2 appVisibilityListenersProvider;
    public final Provider2 appStateListenersProvider;

    /**
     * Returns the field itself, not uuidProvider.get(). The caller therefore receives the same
     * DoubleCheck-wrapped provider that clockProvider, requestProvider, uuidSignalProvider and
     * builderProvider were built with.
     */
    public static Provider2 getUuidProvider(AdsComponent component) {
        return component.uuidProvider;
    }

    /**
     * Each field is assigned once, and only after every field it reads. Java rejects reading a
     * blank final field through this before it is definitely assigned, so moving a line above one
     * of its inputs fails to compile instead of passing null.
     */
    public AdsComponent(AppComponent7 appComponent, AdContextModule adContextModule, ServiceModule serviceModule, Constants constants, SetModule setModule, AppSettings appSettings, SessionContext sessionContext, ExecutorModule executorModule, ResponseHandler responseHandler, Flags flags, NamedValue namedValue, ParcelModule parcelModule) {
        this.self = this;
        this.appComponent = appComponent;
        this.sessionContext = sessionContext;
        this.appSettings = appSettings;
        // httpClient is not wrapped in ScopedProviders.scoped, yet most factories below take it.
        // It is built from executorModule and AppComponent7's dispatcher provider.
        this.httpClient = new ContextHolder(executorModule, AppComponent7.getDispatcherProvider(appComponent));
        // contextHolder wraps sessionContext. It is one of the most widely shared inputs below;
        // about twenty factories take it, starting with contextSupplier on the next line.
        this.contextHolder = new DaProviderHolder(sessionContext);
        // contextSupplier is an unscoped factory over contextHolder. It later becomes the single
        // required entry of connectivityProvider, and is also an input to sessionProvider,
        // clientInfoProvider, contextSignalProvider and schedulerSignalProvider.
        this.contextSupplier = new ContextSupplierFactory(this.contextHolder);
        // adUnitSupplier is wrapped in DoubleCheck and built from AppComponent7's compression
        // provider. getRequestGroup is the place in this class that calls get on it.
        this.adUnitSupplier = DoubleCheck.provider(new ResponseSupplier(AppComponent7.getCompressionProvider(appComponent)));
        // requestResultProvider is left unscoped. It feeds repositoryProvider, dbProvider,
        // archiveProvider, logProvider and componentProvider, and each of these receives this same
        // factory object.
        this.requestResultProvider = new ResultSupplier(executorModule, AppComponent7.getRpcProvider(appComponent));
        this.executorSupplier = DoubleCheck.provider(ExecutorSupplierFactory.create());
        // repositoryProvider joins AppComponent7's repository provider with the local
        // requestResultProvider, contextHolder and executorSupplier, so those three fields must be
        // assigned first. loaderProvider, compressionProvider and sessionProvider build on it.
        this.repositoryProvider = DoubleCheck.provider(new RepositoryFactory(AppComponent7.getRepositoryProvider(appComponent), this.requestResultProvider, this.contextHolder, this.executorSupplier));
        // sessionProvider takes eight inputs and mixes AppComponent7's alternate auth and IO
        // providers with local ones. It is unscoped, and adsHostProvider takes it as its first
        // input.
        this.sessionProvider = new SessionProviderFactory(AppComponent7.getAuthProviderAlt(appComponent), this.httpClient, AppComponent7.getIoProvider(appComponent), this.contextHolder, ExecutorFactory.create(), this.contextSupplier, this.adUnitSupplier, this.repositoryProvider);
        this.packageNameProvider = new PackageNameFactory(this.httpClient);
        this.timerProvider = new TimerFactory(this.contextHolder);
        this.uuidProvider = DoubleCheck.provider(UuidProvider.getInstance());
        // requestProvider gathers AppComponent7's dispatcher and IO providers with
        // packageNameProvider, timerProvider and uuidProvider. configSupplier,
        // settingsHashProvider and ptrProvider read it.
        this.requestProvider = DoubleCheck.provider(new RequestFactory(AppComponent7.getDispatcherProvider(appComponent), this.packageNameProvider, AppComponent7.getIoProvider(appComponent), this.timerProvider, this.uuidProvider));
        this.signalsProvider = DoubleCheck.provider(ConfigSupplier2.getInstance());
        this.rendererProvider = DoubleCheck.provider(RendererFactory.create());
        // The map is sized by the number of put calls below, two here. Keep the size in step with
        // the entries. The keys are ServiceKind constants, so they are checked at compile time,
        // unlike the string keys further down.
        ListBuilder2 signalsMapBuilder = ListBuilderFactory.create(2);
        signalsMapBuilder.put(ServiceKind.SIGNALS, this.signalsProvider);
        signalsMapBuilder.put(ServiceKind.RENDERER, this.rendererProvider);
        this.signalsMap = signalsMapBuilder.build();
        // configSupplier reads requestProvider and the two-entry signalsMap. sessionFactory wraps
        // it, and authSetBuilder then takes sessionFactory as an optional entry.
        this.configSupplier = new ConfigSupplierFactory(this.requestProvider, this.signalsMap);
        this.sessionFactory = DoubleCheck.provider(new SessionCreatorFactory(ExecutorFactory.create(), this.configSupplier));
        // newBuilder(2, 0) matches the two addRequired calls below and the absence of addOptional.
        // The first count is for required entries and the second for optional ones, as the other
        // builders in this constructor bear out.
        ComponentListBuilder signalInputsBuilder = SetProviderFactory.newBuilder(2, 0);
        signalInputsBuilder.addRequired(PrimarySignalInputFactory.create());
        signalInputsBuilder.addRequired(SecondarySignalInputFactory.create());
        this.signalInputs = signalInputsBuilder.build();
        // loaderProvider needs both repositoryProvider and the two-entry signalInputs set, plus
        // AppComponent7's settings provider. requestBuilder reads it.
        this.loaderProvider = DoubleCheck.provider(new LoaderFactory(this.repositoryProvider, this.signalInputs, AppComponent7.getSettingsProvider(appComponent)));
        // optionalSet holds a single entry added with addRequired, which is why the counts are (1,
        // 0). dispatchProvider takes it together with clockProvider.
        ComponentListBuilder optionalSetBuilder = SetProviderFactory.newBuilder(1, 0);
        optionalSetBuilder.addRequired(OptionalEntryFactory.create());
        this.optionalSet = optionalSetBuilder.build();
        this.clockProvider = DoubleCheck.provider(new ClockFactory(this.uuidProvider));
        this.dispatchProvider = DoubleCheck.provider(new DispatchFactory(this.optionalSet, this.clockProvider));
        // requestBuilder depends on loaderProvider and dispatchProvider, so the chain uuidProvider
        // to clockProvider to dispatchProvider must be assigned before this line.
        this.requestBuilder = DoubleCheck.provider(new RequestBuilderFactory(this.loaderProvider, ExecutorFactory.create(), this.dispatchProvider));
        this.settingsProvider = DoubleCheck.provider(new SettingsFactory(AppComponent7.getLifecycleProvider(appComponent), AppComponent7.getAuthProviderAlt(appComponent)));
        // downloadProvider is the first of nine SetSource objects built with the same three
        // arguments; the others are importProvider and the load, click, impression, open, close,
        // reward and leave listener sources. Each is a separate object.
        this.downloadProvider = new SetSource(setModule, this.settingsProvider, ExecutorFactory.create());
        this.appContextProvider = DoubleCheck.provider(AppContextFactory.create());
        this.dataProvider = new DataFactory(this.appContextProvider);
        this.registryProvider = DoubleCheck.provider(new RegistryFactory(this.dataProvider, ExecutorFactory.create()));
        // The counts are (2, 2) because sessionFactory and downloadProvider are added with
        // addOptional and requestBuilder and registryProvider with addRequired. Adding a fifth
        // entry means raising the matching count.
        ComponentListBuilder authSetBuilder = SetProviderFactory.newBuilder(2, 2);
        authSetBuilder.addOptional(this.sessionFactory);
        authSetBuilder.addRequired(this.requestBuilder);
        authSetBuilder.addOptional(this.downloadProvider);
        authSetBuilder.addRequired(this.registryProvider);
        // notificationProvider wraps this set, and alarmProvider builds on notificationProvider.
        // alarmProvider then feeds fileSystemProvider, builderProvider, reportProvider,
        // mapProvider, bucketProvider, adManagerProvider and adsHostProvider.
        this.authProvider = authSetBuilder.build();
        this.notificationProvider = new NotificationFactory(this.authProvider);
        this.alarmProvider = DoubleCheck.provider(new SessionKeyProvider(ExecutorFactory.create(), AppComponent7.getScheduledExecutorProvider(appComponent), this.notificationProvider));
        this.sessionStoreProvider = new SessionStoreFactory(AppComponent7.getNotificationProvider(appComponent));
        // create(1) matches the single put below. userProvider and cryptoProvider are both keyed
        // by strings and are later combined in metricsProvider, which gives nine string entries
        // across the two maps.
        ListBuilder2 userMapBuilder = ListBuilderFactory.create(1);
        userMapBuilder.put("setAppMeasurementNPA", this.sessionStoreProvider);
        this.userProvider = userMapBuilder.build();
        this.fileProvider = DoubleCheck.provider(new FileFactory(sessionContext, this.httpClient));
        this.imageProvider = new ImageFactory(this.fileProvider);
        this.audioProvider = new ParcelSupplier(AppComponent7.getFileSystemProvider(appComponent));
        this.videoProvider = new VideoFactory(executorModule, AppComponent7.getRpcProvider(appComponent));
        this.urlProvider = DoubleCheck.provider(new UrlFactory(this.videoProvider));
        this.eventProvider = new EventFactory(this.videoProvider);
        this.lifecycleProvider = new LifecycleFactory(this.httpClient);
        this.prefsProvider = new ManagerProvider(AppComponent7.getImportProvider(appComponent));
        this.mediaProvider = new MediaFactory(AppComponent7.getImportProvider(appComponent));
        this.mediaSetProvider = new MediaSetFactory(AppComponent7.getImportProvider(appComponent));
        // create(8) matches the eight puts that follow. Every value is an unscoped factory except
        // urlProvider, which is wrapped in DoubleCheck. A misspelled key here is not caught by the
        // compiler.
        ListBuilder2 cryptoMapBuilder = ListBuilderFactory.create(8);
        cryptoMapBuilder.put("setCookie", this.imageProvider);
        cryptoMapBuilder.put("setRenderInBrowser", this.audioProvider);
        cryptoMapBuilder.put("contentUrlOptedOutSetting", this.urlProvider);
        cryptoMapBuilder.put("contentVerticalOptedOutSetting", this.eventProvider);
        cryptoMapBuilder.put("setAppMeasurementConsentConfig", this.lifecycleProvider);
        cryptoMapBuilder.put("setInspectorGesture", this.prefsProvider);
        cryptoMapBuilder.put("setTestMode", this.mediaProvider);
        cryptoMapBuilder.put("setPolicyViolations", this.mediaSetProvider);
        this.cryptoProvider = cryptoMapBuilder.build();
        // metricsProvider pairs the one-entry userProvider map with the eight-entry cryptoProvider
        // map, in that order. adsHostProvider takes it as its fourth input.
        this.metricsProvider = new MapPairFactory(this.userProvider, this.cryptoProvider);
        this.routerProvider = new RouterFactory(AppComponent7.getMediaProvider(appComponent), AppComponent7.getFileProvider(appComponent), AppComponent7.getUrlProvider(appComponent), AppComponent7.getPermissionProvider(appComponent));
        this.subscriptionProvider = DoubleCheck.provider(SettingsStoreProvider.create());
        // socketProvider combines appSettings and AppComponent7's settings and wake lock providers
        // with the local routerProvider and subscriptionProvider. labelProvider and
        // adManagerProvider both take it.
        this.socketProvider = DoubleCheck.provider(new SocketProviderFactory(appSettings, AppComponent7.getSettingsProvider(appComponent), this.routerProvider, this.subscriptionProvider, AppComponent7.getWakeLockProvider(appComponent)));
        this.dbProvider = DoubleCheck.provider(new ContextExecutorFactory(this.httpClient, this.requestResultProvider));
        this.rpcProvider = new RpcFactory(serviceModule, this.dbProvider);
        // flags goes through InstanceFactory.ofNullable, while this component itself goes through
        // InstanceFactory.create at selfProvider. settingsHashProvider and providerWrapper read
        // tokenProvider.
        this.tokenProvider = InstanceFactory.ofNullable(flags);
        // settingsHashProvider is shared by six DoubleCheck-wrapped SignalsProviderFactory
        // instances: clipboardProvider and the event, load, impression, open and close listener
        // providers. Each of the six has its own DoubleCheck wrapper, so scoping gives them no
        // shared value.
        this.settingsHashProvider = DoubleCheck.provider(new SettingsHashFactory(this.requestProvider, this.tokenProvider));
        this.clipboardProvider = DoubleCheck.provider(new SignalsProviderFactory(this.settingsHashProvider, ExecutorFactory.create()));
        this.compressionProvider = DoubleCheck.provider(new CompressionFactory(this.repositoryProvider, AppComponent7.getRepositoryProvider(appComponent)));
        this.archiveProvider = DoubleCheck.provider(new ArchiveFactory(this.clockProvider, AppComponent7.getPermissionProvider(appComponent), this.requestResultProvider));
        // exportProvider takes compressionProvider, an executor and archiveProvider.
        // compressionListenerProvider and compressionCloseListenerProvider are built from
        // arguments of the same shape.
        this.exportProvider = DoubleCheck.provider(new ExportFactory(this.compressionProvider, ExecutorFactory.create(), this.archiveProvider));
        this.importProvider = new SetSource(setModule, this.settingsProvider, ExecutorFactory.create());
        // localeProvider is the first of eighteen EmptySetProvider objects built from appSettings
        // alone. adSetBuilder takes it as one of its two optional entries.
        this.localeProvider = new EmptySetProvider(appSettings);
        // themeProvider feeds permissionProvider and themeListenerProvider. createThemeBinding
        // calls get on it directly.
        this.themeProvider = DoubleCheck.provider(new ThemeFactory(AppComponent7.getImportProvider(appComponent), this.contextHolder));
        this.permissionProvider = new PermissionFactory(this.themeProvider, ExecutorFactory.create());
        this.featureProvider = new FeatureFactory(this.fileProvider);
        this.dayProvider = DoubleCheck.provider(new DayFactory(this.fileProvider, this.featureProvider));
        // fileSystemProvider needs alarmProvider, so it has to come after the auth set chain.
        // builderProvider later takes it.
        this.fileSystemProvider = DoubleCheck.provider(new FileSystemFactory(this.alarmProvider, this.fileProvider));
        // logProvider leads to webViewProvider and then to deviceProvider. webViewProvider also
        // goes to stringsProvider and to the adContextModule-based event, load, click, impression,
        // open and close providers.
        this.logProvider = DoubleCheck.provider(new RequestFactoryProvider(AppComponent7.getSettingsProvider(appComponent), this.requestResultProvider, this.contextHolder));
        this.webViewProvider = DoubleCheck.provider(new PairedProvider(AppComponent7.getSettingsProvider(appComponent), this.logProvider));
        this.deviceProvider = new DeviceFactory(sessionContext, this.webViewProvider);
        this.stringsProvider = new StringsFactory(this.deviceProvider, AppComponent7.getConnectivityProvider(appComponent), this.webViewProvider, this.dbProvider, this.contextHolder);
        this.analyticsProvider = new AdComponentsFactory(AppComponent7.getSessionStoreProvider(appComponent), this.contextHolder, this.httpClient, AppComponent7.getRpcProvider(appComponent));
        this.shareProvider = new DataSessionProvider(AppComponent7.getSettingsProvider(appComponent), this.contextHolder);
        // connectivityProvider is a one-entry set holding contextSupplier, added as required, so
        // the counts are (1, 0). batteryProvider and wakeLockProvider take it.
        ComponentListBuilder connectivitySetBuilder = SetProviderFactory.newBuilder(1, 0);
        connectivitySetBuilder.addRequired(this.contextSupplier);
        this.connectivityProvider = connectivitySetBuilder.build();
        this.batteryProvider = new BatteryFactory(ExecutorFactory.create(), this.httpClient, this.connectivityProvider);
        this.sensorProvider = new SensorFactory(ExecutorFactory.create(), AppComponent7.getRoleProvider(appComponent), AppComponent7.getTaskQueueProvider(appComponent), AppComponent7.getTokenProvider(appComponent));
        this.navigatorProvider = new RewardServiceFactory(this.fileProvider, ExecutorFactory.create());
        this.wakeLockProvider = new WakeLockFactory(this.connectivityProvider);
        this.sessionFlagsProvider = new BundleSupplier(sessionContext);
        this.gestureProvider = new BundledTemplateProvider(ExecutorFactory.create(), this.sessionFlagsProvider);
        this.cacheProvider = new CacheFactory(this.httpClient, ExecutorFactory.create());
        this.packageInfoProvider = new PackageInfoFactory(this.featureProvider, this.dayProvider);
        this.providerWrapper = new ProviderWrapper(this.tokenProvider);
        this.componentProvider = new ComponentSourceFactory(ExecutorFactory.create(), this.contextHolder, AppComponent7.getIoProvider(appComponent), this.requestResultProvider);
        this.contextualSetupProvider = new ContextualSetupProvider(ExecutorFactory.create(), this.httpClient);
        this.appSignalsProvider = DoubleCheck.provider(new AppSignalsFactory(AppComponent7.getVibrationProvider(appComponent), this.httpClient, ExecutorFactory.create()));
        this.adLoaderProvider = new AdLoaderFactory(this.appSignalsProvider, ExecutorFactory.create());
        this.dependencyProvider = new ConfiguredEngineProvider(ExecutorFactory.create(), this.httpClient, AppComponent7.getIoProvider(appComponent));
        this.handlerProvider = new HandlerFactory(ExecutorFactory.create(), this.httpClient);
        this.componentFactory = new ComponentBuilderFactory(ExecutorFactory.create());
        this.keyedProvider = new ComponentFactory2(AppComponent7.getWsProvider(appComponent), ExecutorFactory.create(), this.httpClient);
        this.statusProvider = new StatusFactory(ExecutorFactory.create());
        this.scopeProvider = new KeyedInstanceProvider(ExecutorFactory.create(), AppComponent7.getFileSystemProvider(appComponent));
        this.resultProvider = new ResultFactory(ExecutorFactory.create(), AppComponent7.getRpcProvider(appComponent));
        this.colorInfoProvider = DoubleCheck.provider(new ColorInfoFactory(AppComponent7.getRoleProvider(appComponent)));
        // clientInfoProvider takes eight inputs. colorInfoProvider, which is built from
        // AppComponent7's role provider, must be assigned before it, and the role provider is also
        // passed in directly.
        this.clientInfoProvider = new ClientInfoFactory(ExecutorFactory.create(), AppComponent7.getScheduledExecutorProvider(appComponent), this.contextSupplier, AppComponent7.getBatteryProvider(appComponent), this.fileProvider, this.contextHolder, this.colorInfoProvider, AppComponent7.getRoleProvider(appComponent));
        this.settingsFactory = new SettingsDefaultsFactory(ExecutorFactory.create(), this.httpClient);
        // namedValue goes through ofNullable in the same way as flags. namedValueSignalProvider
        // wraps the result, and that wrapper becomes an entry of allProviders.
        this.namedValueProvider = InstanceFactory.ofNullable(namedValue);
        this.namedValueSignalProvider = new DataWrapSupplier(this.namedValueProvider);
        this.uuidSignalProvider = new UuidSignalFactory(this.uuidProvider, this.executorSupplier);
        this.contextSignalProvider = new ContextSignalFactory(ExecutorFactory.create(), AppComponent7.getDisplayProvider(appComponent), this.contextHolder, this.contextSupplier);
        this.importSignalProvider = new ImportSignalFactory(ExecutorFactory.create(), AppComponent7.getImportProvider(appComponent));
        this.schedulerSignalProvider = new SchedulerSignalFactory(ExecutorFactory.create(), AppComponent7.getScheduledExecutorProvider(appComponent), this.contextSupplier, this.fileProvider, this.contextHolder, AppComponent7.getAuthProviderAlt(appComponent));
        this.contextHolderSignalProvider = new VersionedKeySupplier(ExecutorFactory.create(), this.contextHolder);
        this.httpSignalProvider = new AdSchedulerFactory(this.httpClient, AppComponent7.getRpcProvider(appComponent), AppComponent7.getScheduledExecutorProvider(appComponent), ExecutorFactory.create());
        this.extraSignalProvider = new ExtraSignalFactory(ExecutorFactory.create(), this.contextHolder, AppComponent7.getExtrasProvider(appComponent));
        this.httpClientSignalProvider = new ContextBoundProvider2(this.httpClient);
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
        // serviceContextSupplier joins the 34-entry allProviders set with adUnitSupplier and
        // AppComponent7's dispatcher and URL providers. builderProvider then takes it as the last
        // of its ten inputs.
        this.serviceContextSupplier = new ServiceContextFactory(AppComponent7.getDispatcherProvider(appComponent), ExecutorFactory.create(), this.allProviders, this.adUnitSupplier, AppComponent7.getUrlProvider(appComponent));
        this.builderProvider = new BuilderFactory(this.alarmProvider, AppComponent7.getIoProvider(appComponent), this.featureProvider, this.packageNameProvider, BuilderDefaultsFactory.create(), this.dayProvider, this.fileSystemProvider, this.videoProvider, this.uuidProvider, this.serviceContextSupplier);
        this.adSetProvider = new AdSetFactory(this.httpClient);
        this.bundleProvider = new BundleFactory(this.adSetProvider, AppComponent7.getBundleSourceProvider(appComponent));
        // slotProvider leads to flagProvider and then to holderProvider. holderProvider is the
        // last required entry of adSetBuilder, and flagProvider also feeds
        // flagRewardListenerProvider.
        this.slotProvider = new SlotFactory(this.httpClient, this.builderProvider, this.appContextProvider, this.bundleProvider, this.videoProvider);
        this.flagProvider = DoubleCheck.provider(new FlagFactory(this.slotProvider, this.videoProvider));
        this.holderProvider = DoubleCheck.provider(new HolderFactory(this.flagProvider, ExecutorFactory.create()));
        // The counts are (5, 2). rpcProvider, clipboardProvider, exportProvider,
        // permissionProvider and holderProvider are added as required, and importProvider and
        // localeProvider as optional.
        ComponentListBuilder adSetBuilder = SetProviderFactory.newBuilder(5, 2);
        adSetBuilder.addRequired(this.rpcProvider);
        adSetBuilder.addRequired(this.clipboardProvider);
        adSetBuilder.addRequired(this.exportProvider);
        adSetBuilder.addOptional(this.importProvider);
        adSetBuilder.addOptional(this.localeProvider);
        adSetBuilder.addRequired(this.permissionProvider);
        adSetBuilder.addRequired(this.holderProvider);
        this.adSetProviderAlt = adSetBuilder.build();
        // cachedResultProvider is wrapped in DoubleCheck and reads appSettings together with
        // adSetProviderAlt. getRenderer casts its value to AdRenderer.
        this.cachedResultProvider = DoubleCheck.provider(new CachedResultProvider(appSettings, this.adSetProviderAlt));
        this.poolProvider = new PoolFactory(sessionContext);
        // labelProvider takes eight inputs, among them socketProvider, deviceProvider,
        // fileProvider and poolProvider. adManagerProvider takes it as its fifth input.
        this.labelProvider = DoubleCheck.provider(new LabelFactory(this.socketProvider, AppComponent7.getIoProvider(appComponent), this.deviceProvider, AppComponent7.getConnectivityProvider(appComponent), this.fileProvider, this.poolProvider, AppComponent7.getSettingsProvider(appComponent), AppComponent7.getVibrationProvider(appComponent)));
        // selfProvider hands out this component while the constructor is still running. If a
        // factory that receives it reads this component's fields before the constructor returns,
        // the fields assigned below this line are still null.
        this.selfProvider = InstanceFactory.create(this);
        this.linkProvider = new LinkFactory(this.fileProvider, AppComponent7.getMainExecutorProvider(appComponent), this.selfProvider);
        this.reportProvider = new ReportFactory(this.alarmProvider, AppComponent7.getThemeProvider(appComponent), AppComponent7.getDayProvider(appComponent), this.linkProvider);
        this.eventSetProvider = new EventSetFactory(this.fileProvider, AppComponent7.getMainExecutorProvider(appComponent), this.selfProvider);
        // This uses ReportFactory, the same type as reportProvider. It takes AppComponent7's
        // feature provider where reportProvider takes the day provider, and eventSetProvider where
        // reportProvider takes linkProvider. Both feed thirdPartyRendererProvider in that order,
        // so swapping the two fields swaps that renderer's inputs.
        this.mapProvider = new ReportFactory(this.alarmProvider, AppComponent7.getThemeProvider(appComponent), AppComponent7.getFeatureProvider(appComponent), this.eventSetProvider);
        // thirdPartyRendererProvider takes reportProvider first and mapProvider second, plus
        // contextHolder. It is registered in rendererMap under the "ThirdPartyRenderer" key.
        this.thirdPartyRendererProvider = new ThirdPartyRendererFactory(this.reportProvider, this.mapProvider, this.contextHolder);
        this.tokenSetProvider = new TokenSetFactory(this.fileProvider, this.selfProvider);
        this.labelSetProvider = new LabelSetFactory(this.colorInfoProvider);
        // bucketProvider combines tokenSetProvider and labelSetProvider with alarmProvider and the
        // theme provider. rendererMap registers it under the "RtbRendererRewarded" key.
        this.bucketProvider = new BucketFactory(this.alarmProvider, AppComponent7.getThemeProvider(appComponent), this.tokenSetProvider, this.labelSetProvider);
        this.scriptProvider = DoubleCheck.provider(new ScriptFactory(this.httpClient, AppComponent7.getScheduledExecutorProvider(appComponent), AppComponent7.getScriptSourceProvider(appComponent), this.adUnitSupplier));
        this.pairProvider = new PairFactory(AppComponent7.getPairSourceProvider(appComponent));
        // ptrProvider takes eight inputs, including scriptProvider and pairProvider, so both must
        // be assigned first. firstPartyRendererProvider takes ptrProvider.
        this.ptrProvider = DoubleCheck.provider(new PtrFactory(ScriptConfigFactories.create(), this.fileProvider, AppComponent7.getVibrationProvider(appComponent), this.scriptProvider, AppComponent7.getIoProvider(appComponent), AppComponent7.getScriptStorageProvider(appComponent), this.requestProvider, this.pairProvider));
        this.firstPartyRendererProvider = new FirstPartyRendererFactory(this.fileProvider, AppComponent7.getIoProvider(appComponent), this.contextHolder, AppComponent7.getMainExecutorProvider(appComponent), this.selfProvider, this.ptrProvider, FirstPartyDefaultsFactory.create());
        this.sessionMediaProvider = new SessionMediaFactory(sessionContext);
        this.recursiveSettingsProvider = new RecursiveSettingsFactory(appSettings);
        // recursiveRendererProvider joins AppComponent7's alternate auth provider with
        // sessionMediaProvider and recursiveSettingsProvider, which wrap sessionContext and
        // appSettings.
        this.recursiveRendererProvider = new RecursiveRendererFactory(AppComponent7.getAuthProviderAlt(appComponent), this.sessionMediaProvider, this.recursiveSettingsProvider);
        // create(4) matches the four puts below. rendererRegistryProvider wraps the finished map
        // in MapSupplier2 and DoubleCheck, and adManagerProvider receives it as its seventh input.
        ListBuilder2 rendererMapBuilder = ListBuilderFactory.create(4);
        rendererMapBuilder.put("ThirdPartyRenderer", this.thirdPartyRendererProvider);
        rendererMapBuilder.put("RtbRendererRewarded", this.bucketProvider);
        rendererMapBuilder.put("FirstPartyRenderer", this.firstPartyRendererProvider);
        rendererMapBuilder.put("RecursiveRenderer", this.recursiveRendererProvider);
        this.rendererMap = rendererMapBuilder.build();
        this.rendererRegistryProvider = DoubleCheck.provider(new MapSupplier2(this.rendererMap));
        // adManagerProvider takes eleven inputs and is itself unscoped. adsHostProvider takes it
        // as its fifth input.
        this.adManagerProvider = new ServiceFactory7(this.httpClient, this.alarmProvider, this.socketProvider, this.cachedResultProvider, this.labelProvider, AppComponent7.getWakeLockProvider(appComponent), this.rendererRegistryProvider, ExecutorFactory.create(), AppComponent7.getScheduledExecutorProvider(appComponent), this.subscriptionProvider, this.adUnitSupplier);
        this.adContextEventProvider = new AdContextEventFactory(adContextModule, this.webViewProvider);
        this.settingsHashEventProvider = DoubleCheck.provider(new SignalsProviderFactory(this.settingsHashProvider, ExecutorFactory.create()));
        // The counts are (2, 0) for two required entries. eventDispatcherProvider, which is
        // wrapped in DoubleCheck, reads the finished set.
        ComponentListBuilder eventListenersBuilder = SetProviderFactory.newBuilder(2, 0);
        eventListenersBuilder.addRequired(this.adContextEventProvider);
        eventListenersBuilder.addRequired(this.settingsHashEventProvider);
        this.eventListeners = eventListenersBuilder.build();
        this.eventDispatcherProvider = DoubleCheck.provider(new EventDispatcherFactory(this.eventListeners));
        this.absentValueProvider = InstanceFactory.ofNullable(null);
        this.networkDispatcherProvider = new NetworkDispatcherFactory(AppComponent7.getDispatcherProvider(appComponent));
        // networkClientProvider takes nine inputs, seven of them from AppComponent7.
        // networkLoaderProvider and networkRequestProvider take it.
        this.networkClientProvider = new WorkerFactory(AppComponent7.getAppProvider(appComponent), AppComponent7.getMainExecutorProvider(appComponent), ExecutorFactory.create(), SharedInstanceHolder.getInstance(), AppComponent7.getStringsProvider(appComponent), AppComponent7.getDeviceProvider(appComponent), AppComponent7.getPushProvider(appComponent), NetworkOptionsFactories.getInstance(), AppComponent7.getAuthProvider(appComponent));
        // networkLoaderProvider pairs networkDispatcherProvider with networkClientProvider, and
        // adsHostProvider takes it as its eighth input.
        this.networkLoaderProvider = new ResultProvider(ExecutorFactory.create(), this.networkDispatcherProvider, this.networkClientProvider);
        this.networkFileProvider = new NetworkFileFactory(this.fileProvider);
        this.networkRequestProvider = new NetworkRequestFactory(NetworkDefaultsFactory.create(), ExecutorFactory.create(), this.networkFileProvider, this.networkClientProvider);
        this.networkAdapterProvider = new NetworkAdapterFactory(this.httpClient, this.contextHolder, this.networkRequestProvider, ExecutorFactory.create(), AppComponent7.getScheduledExecutorProvider(appComponent), this.appContextProvider, this.adUnitSupplier);
        // This map is built with ProviderValueMaps rather than ListBuilderFactory. builder(1)
        // matches the single put, and adapterLoaderProvider reads the result.
        ProviderValueMapBuilder adapterMapBuilder = ProviderValueMaps.builder(1);
        adapterMapBuilder.put("Network", this.networkAdapterProvider);
        this.adapterMap = adapterMapBuilder.build();
        this.adContextLoadProvider = new AdContextLoadFactory(adContextModule, this.webViewProvider);
        this.settingsHashLoadProvider = DoubleCheck.provider(new SignalsProviderFactory(this.settingsHashProvider, ExecutorFactory.create()));
        this.preloadProvider = DoubleCheck.provider(new PreloadFactory(this.httpClient, this.contextHolder, AppComponent7.getIoProvider(appComponent), this.videoProvider, AppComponent7.getTaskQueueProvider(appComponent), AppComponent7.getCompressionProvider(appComponent)));
        this.preloadListenerProvider = DoubleCheck.provider(new PreloadListenerFactory(constants, this.preloadProvider));
        this.compressionListenerProvider = DoubleCheck.provider(new CompressionListenerFactory(this.compressionProvider, ExecutorFactory.create(), this.archiveProvider));
        this.settingsLoadListenersProvider = new SetSource(setModule, this.settingsProvider, ExecutorFactory.create());
        this.appLoadListenersProvider = new EmptySetProvider(appSettings);
        this.themeListenerProvider = new ThemeListenerFactory(this.themeProvider, ExecutorFactory.create());
        this.wsClientProvider = new WsClientFactory(this.httpClient, AppComponent7.getWsProvider(appComponent));
        this.wsListenerProvider = DoubleCheck.provider(new WsListenerFactory(this.wsClientProvider, ExecutorFactory.create()));
        // The counts are (6, 2). The context, settings hash, preload, compression, theme and ws
        // listener providers are added as required, and the settings and app load sources as
        // optional.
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
        this.loadListenerProvider = new LoadListenerFactory(this.loadListeners);
        // adapterLoaderProvider combines the one-entry adapterMap with loadListenerProvider, which
        // wraps the eight-entry loadListeners set. adsHostProvider takes it.
        this.adapterLoaderProvider = new AdapterLoaderFactory(this.adapterMap, ExecutorFactory.create(), this.loadListenerProvider);
        // adsHostProvider takes twelve inputs and is wrapped in DoubleCheck. getAdsHost calls get
        // on it and casts the result to CachedResourceLoader.
        this.adsHostProvider = DoubleCheck.provider(new AdsHostFactory(this.sessionProvider, this.contextHolder, this.alarmProvider, this.metricsProvider, this.adManagerProvider, this.eventDispatcherProvider, this.absentValueProvider, this.networkLoaderProvider, this.builderProvider, ExecutorFactory.create(), this.adapterLoaderProvider, this.subscriptionProvider));
        // The click, impression, open, close and reward listener providers are not combined into
        // sets in this class; static getters hand them out one by one.
        this.clickListenersProvider = new SetSource(setModule, this.settingsProvider, ExecutorFactory.create());
        this.appClickListenersProvider = new EmptySetProvider(appSettings);
        this.contextClickListenerProvider = new ContextClickListenerFactory(adContextModule, this.webViewProvider);
        this.impressionListenersProvider = new SetSource(setModule, this.settingsProvider, ExecutorFactory.create());
        this.appImpressionListenersProvider = new EmptySetProvider(appSettings);
        // impressionStateProvider wraps ImpressionStateFactory.create() in DoubleCheck.
        // impressionStateListenerProvider is the only field that reads it.
        this.impressionStateProvider = DoubleCheck.provider(ImpressionStateFactory.create());
        this.impressionStateListenerProvider = new ImpressionStateListenerFactory(this.impressionStateProvider);
        this.contextImpressionListenerProvider = new ContextImpressionListenerFactory(adContextModule, this.webViewProvider);
        this.settingsImpressionListenerProvider = DoubleCheck.provider(new SignalsProviderFactory(this.settingsHashProvider, ExecutorFactory.create()));
        this.openListenersProvider = new SetSource(setModule, this.settingsProvider, ExecutorFactory.create());
        this.appOpenListenersProvider = new EmptySetProvider(appSettings);
        this.appOpenExtraListenersProvider = new EmptySetProvider(appSettings);
        this.contextOpenListenerProvider = new ContextOpenListenerFactory(adContextModule, this.webViewProvider);
        this.settingsOpenListenerProvider = DoubleCheck.provider(new SignalsProviderFactory(this.settingsHashProvider, ExecutorFactory.create()));
        this.closeListenersProvider = new SetSource(setModule, this.settingsProvider, ExecutorFactory.create());
        this.appCloseListenersProvider = new EmptySetProvider(appSettings);
        this.appCloseExtraListenersProvider = new EmptySetProvider(appSettings);
        this.appCloseLateListenersProvider = new EmptySetProvider(appSettings);
        this.contextCloseListenerProvider = DoubleCheck.provider(new ContextCloseListenerFactory(adContextModule, this.webViewProvider));
        this.settingsCloseListenerProvider = DoubleCheck.provider(new SignalsProviderFactory(this.settingsHashProvider, ExecutorFactory.create()));
        this.compressionCloseListenerProvider = DoubleCheck.provider(new CompressionCloseListenerFactory(this.compressionProvider, ExecutorFactory.create(), this.archiveProvider));
        this.rewardListenersProvider = new SetSource(setModule, this.settingsProvider, ExecutorFactory.create());
        this.appRewardListenersProvider = new EmptySetProvider(appSettings);
        this.appRewardExtraListenersProvider = new EmptySetProvider(appSettings);
        this.flagRewardListenerProvider = DoubleCheck.provider(new FlagRewardListenerFactory(this.flagProvider, ExecutorFactory.create()));
        this.leaveListenersProvider = new SetSource(setModule, this.settingsProvider, ExecutorFactory.create());
        this.appLeaveListenersProvider = new EmptySetProvider(appSettings);
        // The counts are (0, 2) because both leave sources are added with addOptional.
        // leaveDispatcherProvider reads the finished set.
        ComponentListBuilder leaveListenersBuilder = SetProviderFactory.newBuilder(0, 2);
        leaveListenersBuilder.addOptional(this.leaveListenersProvider);
        leaveListenersBuilder.addOptional(this.appLeaveListenersProvider);
        this.leaveListeners = leaveListenersBuilder.build();
        this.leaveDispatcherProvider = DoubleCheck.provider(new LeaveDispatcherFactory(this.leaveListeners));
        this.appEventListenersProvider = new EmptySetProvider(appSettings);
        this.appVideoListenersProvider = new EmptySetProvider(appSettings);
        this.appMetadataListenersProvider = new EmptySetProvider(appSettings);
        this.appLoadedListenersProvider = new EmptySetProvider(appSettings);
        // The counts are (0, 1); only appLoadedListenersProvider goes in. The event, video and
        // metadata providers on the lines above enter no set in this class and reach callers
        // through their getters.
        ComponentListBuilder loadedListenersBuilder = SetProviderFactory.newBuilder(0, 1);
        loadedListenersBuilder.addOptional(this.appLoadedListenersProvider);
        this.loadedListeners = loadedListenersBuilder.build();
        this.loadedDispatcherProvider = DoubleCheck.provider(new LoadedDispatcherFactory(this.loadedListeners));
        this.appVisibilityListenersProvider = new EmptySetProvider(appSettings);
        this.appStateListenersProvider = new EmptySetProvider(appSettings);
    }

    /**
     * Like the other static getters, this returns the field without calling get. Callers therefore
     * receive the same provider object that the constructor used for
     * settingsImpressionListenerProvider.
     */
    public static Provider2 getSettingsImpressionListenerProvider(AdsComponent component) {
        return component.settingsImpressionListenerProvider;
    }

    public static Provider2 getAppRewardExtraListenersProvider(AdsComponent component) {
        return component.appRewardExtraListenersProvider;
    }

    /**
     * fileProvider is wrapped in DoubleCheck and is one of the most widely shared providers;
     * image, feature, day, network file, label, link and renderer factories all take it.
     */
    public static Provider2 getFileProvider(AdsComponent component) {
        return component.fileProvider;
    }

    /**
     * httpClient is returned unwrapped, in the same form that the constructor passed to most of
     * its factories.
     */
    public static Provider2 getHttpClient(AdsComponent component) {
        return component.httpClient;
    }

    public static Provider2 getAppClickListenersProvider(AdsComponent component) {
        return component.appClickListenersProvider;
    }

    public static Provider2 getContextHolder(AdsComponent component) {
        return component.contextHolder;
    }

    public static Provider2 getAppImpressionListenersProvider(AdsComponent component) {
        return component.appImpressionListenersProvider;
    }

    public static Provider2 getContextClickListenerProvider(AdsComponent component) {
        return component.contextClickListenerProvider;
    }

    public static Provider2 getSettingsOpenListenerProvider(AdsComponent component) {
        return component.settingsOpenListenerProvider;
    }

    public static Provider2 getAppMetadataListenersProvider(AdsComponent component) {
        return component.appMetadataListenersProvider;
    }

    public static Provider2 getLabelProvider(AdsComponent component) {
        return component.labelProvider;
    }

    public static Provider2 getContextImpressionListenerProvider(AdsComponent component) {
        return component.contextImpressionListenerProvider;
    }

    public static Provider2 getOpenListenersProvider(AdsComponent component) {
        return component.openListenersProvider;
    }

    public static Provider2 getImpressionStateListenerProvider(AdsComponent component) {
        return component.impressionStateListenerProvider;
    }

    /**
     * This reads themeProvider on every call and pairs its value with
     * AdExecutors.defaultExecutor. The null check rejects a missing default executor here,
     * before ThemeBinding is built, so the failure points at this call.
     */
    public static ThemeBinding createThemeBinding(AdsComponent component) {
        // If themeProvider yields anything other than a ThemeState, the cast throws
        // ClassCastException here, before the executor is read.
        ThemeState theme = (ThemeState) component.themeProvider.get();
        // The static field is read again on every call, so a change to AdExecutors.defaultExecutor
        // between calls is picked up by the next ThemeBinding.
        ListeningExecutorService executor = AdExecutors.defaultExecutor;
        Preconditions.checkNotNullRef(executor);
        return new ThemeBinding(theme, executor);
    }

    public static Provider2 getContextSupplier(AdsComponent component) {
        return component.contextSupplier;
    }

    public static Provider2 getAppStateListenersProvider(AdsComponent component) {
        return component.appStateListenersProvider;
    }

    public static Provider2 getSubscriptionProvider(AdsComponent component) {
        return component.subscriptionProvider;
    }

    /**
     * leaveDispatcherProvider is wrapped in DoubleCheck over the two-entry optional leave set.
     */
    public static Provider2 getLeaveDispatcherProvider(AdsComponent component) {
        return component.leaveDispatcherProvider;
    }

    public static Provider2 getAppOpenListenersProvider(AdsComponent component) {
        return component.appOpenListenersProvider;
    }

    public static Provider2 getContextOpenListenerProvider(AdsComponent component) {
        return component.contextOpenListenerProvider;
    }

    public static Provider2 getImpressionListenersProvider(AdsComponent component) {
        return component.impressionListenersProvider;
    }

    public static Provider2 getAppCloseExtraListenersProvider(AdsComponent component) {
        return component.appCloseExtraListenersProvider;
    }

    public static Provider2 getRewardListenersProvider(AdsComponent component) {
        return component.rewardListenersProvider;
    }

    /**
     * Unlike the other getters, this returns a plain value rather than a Provider2, namely the
     * appSettings object passed to the constructor.
     */
    public static AppSettings getAppSettings(AdsComponent component) {
        return component.appSettings;
    }

    public static Provider2 getAppVisibilityListenersProvider(AdsComponent component) {
        return component.appVisibilityListenersProvider;
    }

    public static Provider2 getCloseListenersProvider(AdsComponent component) {
        return component.closeListenersProvider;
    }

    public static Provider2 getCompressionCloseListenerProvider(AdsComponent component) {
        return component.compressionCloseListenerProvider;
    }

    public static Provider2 getAppRewardListenersProvider(AdsComponent component) {
        return component.appRewardListenersProvider;
    }

    public static Provider2 getTimerProvider(AdsComponent component) {
        return component.timerProvider;
    }

    public static Provider2 getAppVideoListenersProvider(AdsComponent component) {
        return component.appVideoListenersProvider;
    }

    public static Provider2 getClickListenersProvider(AdsComponent component) {
        return component.clickListenersProvider;
    }

    /**
     * loadedDispatcherProvider is wrapped in DoubleCheck over the one-entry loadedListeners set.
     */
    public static Provider2 getLoadedDispatcherProvider(AdsComponent component) {
        return component.loadedDispatcherProvider;
    }

    public static Provider2 getAppOpenExtraListenersProvider(AdsComponent component) {
        return component.appOpenExtraListenersProvider;
    }

    public static Provider2 getSettingsCloseListenerProvider(AdsComponent component) {
        return component.settingsCloseListenerProvider;
    }

    public static Provider2 getAppCloseListenersProvider(AdsComponent component) {
        return component.appCloseListenersProvider;
    }

    public static Provider2 getAdUnitSupplier(AdsComponent component) {
        return component.adUnitSupplier;
    }

    public static Provider2 getAppEventListenersProvider(AdsComponent component) {
        return component.appEventListenersProvider;
    }

    public static Provider2 getContextCloseListenerProvider(AdsComponent component) {
        return component.contextCloseListenerProvider;
    }

    public static Provider2 getFlagRewardListenerProvider(AdsComponent component) {
        return component.flagRewardListenerProvider;
    }

    public static Provider2 getAppCloseLateListenersProvider(AdsComponent component) {
        return component.appCloseLateListenersProvider;
    }

    /**
     * scriptProvider is the same DoubleCheck-wrapped provider that ptrProvider was built with.
     */
    public static Provider2 getScriptProvider(AdsComponent component) {
        return component.scriptProvider;
    }

    @Override
    public final ResponseHolder getRequestGroup() {
        // adUnitSupplier must yield a ResponseHolder, or the cast throws ClassCastException here.
        // The same scoped provider is also passed to sessionProvider, serviceContextSupplier,
        // scriptProvider, adManagerProvider and networkAdapterProvider.
        return (ResponseHolder) this.adUnitSupplier.get();
    }

    @Override
    public final Visitor getVisitor() {
        // appSettings was stored without a null check, so a null appSettings argument throws
        // NullPointerException here and not in the constructor.
        return this.appSettings.getVisitor();
    }

    @Override
    public final MediaConfig getMediaConfig() {
        // This reads sessionContext directly instead of going through contextHolder.
        // contextHolder is a DaProviderHolder over the same sessionContext, so both paths
        // start from the same input.
        return this.sessionContext.getMediaConfig();
    }

    @Override
    public final CachedResourceLoader getAdsHost() {
        // The cast requires adsHostProvider's value to be a CachedResourceLoader. Its twelve
        // inputs, from sessionProvider to subscriptionProvider, were linked in the constructor.
        return (CachedResourceLoader) this.adsHostProvider.get();
    }

    @Override
    public final AdRenderer getRenderer() {
        // cachedResultProvider's value must be an AdRenderer, or the cast throws
        // ClassCastException. That value is built from appSettings and the seven-entry
        // adSetProviderAlt set.
        return (AdRenderer) this.cachedResultProvider.get();
    }

    @Override
    public final RequestComponent createSession(AdapterRequest request, AdWebViewAdapter adapter) {
        // self is this same component, and the last argument is always null. Each call builds a
        // new AppComponent from appComponent, this component, the request and the
        // adapter.
        return new AppComponent(this.appComponent, this.self, request, adapter, null);
    }
}
