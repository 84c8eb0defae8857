/*
 * Builds the ad component's whole graph of providers in one constructor and keeps each provider as
 * a final field. A few shared providers (contextHolder, resultSupplier, daProviderHolder,
 * eventStore, tripleProvider, responseSupplier, pairedProvider) feed signal sets, string-keyed
 * handler and renderer maps, and finally adLoaderImpl, which gathers most of them. The overridden
 * component methods resolve one provider per call and cast the result, and the session methods
 * pass this module to new sub-components. Static getters expose single fields, while
 * getLifecycleSet and createPairBinding build a fresh value each call.
 */
package app.ads;

import java.util.Set;

/**
 * Wires the providers of the ad component and exposes them to its sub-components.
 */
public final class DependencyModule extends BaseAdComponent {

    /**
     * Java runs a field initializer right after the superclass constructor and before any
     * statement of this constructor, so self already equals this when the body starts and keeps
     * that value. createAdSession and createMediaSession pass it to the sub-components as their
     * parent module.
     */
    public final DependencyModule self = this;

    /**
     * Kept so that both session factory methods can give each sub-component the same
     * AppComponent7. The constructor itself only reads it through the static AppComponent7
     * provider accessors.
     */
    public final AppComponent7 context;
    public final SetModule setModule;
    public final AppSettings settings;
    /**
     * Holds the SessionContext argument under another name; getDataStore returns it. The
     * constructor passes the same object to daProviderHolder, eventStore, stringProvider,
     * sessionValue, sessionHints and sessionRenderValue.
     */
    public final SessionContext dataStore;
    /**
     * Holds the StreamHolder argument as given; getNetworkConfig returns this object itself.
     * streamRenderValue, streamReward and streamState each wrap the same object in their own
     * factory.
     */
    public final StreamHolder networkConfig;
    /**
     * Built from contextModule and the app provider, this is the input the constructor passes most
     * widely. It feeds packageNameProvider, contextExecutor, eventStore, many signal factories,
     * the content cache, the request handler, the job scheduler and the network adapter.
     */
    public final Provider2 contextHolder;
    /**
     * Reads the same contextModule and RPC provider as rpcContext but is a separate factory class.
     * contextExecutor, compositeProvider, permissionCheck, requestFactoryProvider and ioSignal
     * take it.
     */
    public final Provider2 resultSupplier;
    public final Provider2 contextExecutor;
    public final Provider2 executorBinding;
    public final Provider2 packageNameProvider;
    public final Provider2 uuidProvider;
    public final Provider2 adLoaderProvider;
    public final Provider2 dispatcherProvider;
    public final Provider2 customTabsClientProvider;
    public final Provider2 lazyProvider;
    /**
     * A bare factory over the SessionContext, not wrapped in DoubleCheck. Signals, renderers, the
     * ad request handler, the network adapter, the job scheduler and adLoaderImpl all receive this
     * one object, and getDaProviderHolder returns it.
     */
    public final Provider2 daProviderHolder;
    public final Provider2 schedulerProvider;
    public final Provider2 compositeProvider;
    public final Provider2 accountProvider;
    public final Provider2 uuidBinding;
    public final Provider2 permissionCheck;
    public final Provider2 accountSignal;
    public final Provider2 lifecycleState;
    public final Provider2 setSourceProvider;
    public final Provider2 settingsSignal;
    public final Provider2 pairProvider;
    public final Provider2 pairSignal;
    public final Provider2 configSupplier;
    public final Provider2 rendererConfig;
    public final Provider2 componentMap;
    public final Provider2 componentMapBinding;
    public final Provider2 componentMapSignal;
    public final Provider2 componentSet;
    public final Provider2 providerSupplier;
    public final Provider2 sessionSet;
    public final Provider2 sessionBinding;
    public final Provider2 providerTriple;
    public final Provider2 lifecycleSignal;
    public final Provider2 taskQueue;
    public final Provider2 taskQueueBinding;
    public final Provider2 taskQueueSignal;
    public final Provider2 providerSet;
    public final Provider2 providerSetBinding;
    /**
     * The DoubleCheck wrapper built from providerSet through providerSetBinding. eventDispatcher,
     * requestBuilder, rtbRenderer, thirdPartyRenderer, componentFactory4, serviceFactory7 and
     * adLoaderImpl all take this same wrapper.
     */
    public final Provider2 tripleProvider;
    /**
     * Built from the SessionContext and contextHolder. Event readers and writers, the dispatcher,
     * several signals, cookieHandler, the renderer factories and the event context for networking
     * all read through this one wrapper, and getEventStore exposes it.
     */
    public final Provider2 eventStore;
    public final Provider2 eventReader;
    public final Provider2 eventWriter;
    public final Provider2 eventDispatcher;
    public final Provider2 rpcContext;
    public final Provider2 clockProvider;
    public final Provider2 themeSignal;
    public final Provider2 providerSet2;
    public final Provider2 clockSignal;
    public final Provider2 requestFactoryProvider;
    public final Provider2 pairedProvider;
    public final Provider2 stringProvider;
    public final Provider2 dispatchSignal;
    public final Provider2 exportSignal;
    public final Provider2 dataSessionProvider;
    public final Provider2 contextSignal;
    public final Provider2 storageSignal;
    public final Provider2 eventSignal;
    public final Provider2 reportSignal;
    public final Provider2 sessionValue;
    public final Provider2 bundledTemplateProvider;
    public final Provider2 contextInfoSignal;
    public final Provider2 packageInfoFactory;
    public final Provider2 providerWrapper;
    public final Provider2 ioSignal;
    public final Provider2 appInfoSignal;
    public final Provider2 prefsSource;
    public final Provider2 prefsSignal;
    public final Provider2 configuredEngineProvider;
    public final Provider2 handlerFactory;
    public final Provider2 executorSignal;
    public final Provider2 componentFactory2;
    public final Provider2 idleSignal;
    public final Provider2 keyedInstanceProvider;
    public final Provider2 rpcSignal;
    public final Provider2 storageSource;
    public final Provider2 batterySignal;
    public final Provider2 deviceContextSignal;
    public final Provider2 colorInfoProvider;
    public final Provider2 colorSignal;
    public final Provider2 uuidSignal;
    public final Provider2 imageSignal;
    public final Provider2 batteryInfoSignal;
    public final Provider2 authSignal;
    public final Provider2 sessionSignal;
    public final Provider2 rpcContextSignal;
    public final Provider2 tokenSignal;
    public final Provider2 contextBoundProvider;
    public final Provider2 componentList;
    /**
     * Built from AppComponent7's auth provider alone, with no dependency on the rest of the graph,
     * so any binding may take it as long as it comes after its assignment.
     */
    public final Provider2 responseSupplier;
    public final Provider2 serviceContextSupplier;
    public final Provider2 requestBuilder;
    public final Provider2 signalContext;
    public final Provider2 signalInputsProvider;
    public final Provider2 signalCollector;
    public final Provider2 signalCache;
    public final Provider2 signalCacheSignal;
    public final Provider2 setProvider;
    public final Provider2 cachedResultProvider;
    public final Provider2 adRequestHandler;
    public final Provider2 measurementNpaHandler;
    public final Provider2 nameMap;
    public final Provider2 cookieHandler;
    public final Provider2 parcelSupplier;
    public final Provider2 contentUrlOptOut;
    public final Provider2 contentVerticalOptOut;
    public final Provider2 measurementConsentHandler;
    public final Provider2 inspectorGestureHandler;
    public final Provider2 testModeHandler;
    public final Provider2 policyViolationsHandler;
    public final Provider2 handlerMap;
    public final Provider2 mapPairFactory;
    public final Provider2 componentProvider2;
    public final Provider2 requestTracker;
    public final Provider2 settingsLoader;
    public final Provider2 sessionHints;
    public final Provider2 adLoaderFactory;
    public final Provider2 instanceProvider;
    public final Provider2 deviceInfoProvider;
    public final Provider2 storageBinding;
    public final Provider2 rtbRenderer;
    public final Provider2 contentCache;
    public final Provider2 rendererOptions;
    public final Provider2 rendererPool;
    public final Provider2 rendererState;
    public final Provider2 coordinatorFactory;
    public final Provider2 delayBannerRenderer;
    public final Provider2 firstPartyRenderer;
    public final Provider2 switcherCondition;
    public final Provider2 sessionRenderValue;
    public final Provider2 interstitialBinding;
    public final Provider2 settingsRenderValue;
    public final Provider2 streamRenderValue;
    public final Provider2 rendererCache;
    public final Provider2 bannerFactory;
    public final Provider2 thirdPartyRequest;
    public final Provider2 thirdPartyRenderer;
    public final Provider2 rendererSwitcher;
    public final Provider2 customInterstitialBinding;
    public final Provider2 componentFactory4;
    public final Provider2 rendererMap;
    public final Provider2 mapSupplier2Provider;
    public final Provider2 serviceFactory7;
    public final Provider2 requestSignal;
    public final Provider2 customTabsSignal;
    public final Provider2 setConfig;
    public final Provider2 signalSetHolder;
    /**
     * A provider from InstanceFactory.ofNullable with a literal null. Its only consumer is one
     * argument slot of adLoaderImpl.
     */
    public final Provider2 instanceNull;
    public final Provider2 contextWorker;
    public final Provider2 workerFactory;
    public final Provider2 resultProvider;
    public final Provider2 contextProvider2;
    public final Provider2 networkWorker;
    public final Provider2 networkAdapter;
    public final Provider2 rendererMap2;
    public final Provider2 requestHeader;
    public final Provider2 signalsProviderFactory;
    public final Provider2 jobScheduler;
    public final Provider2 jobSignal;
    public final Provider2 accountInfoSignal;
    public final Provider2 lifecycleInfoSignal;
    public final Provider2 settingsInfoSignal;
    public final Provider2 pairInfoSignal;
    public final Provider2 alarmContext;
    public final Provider2 alarmSignal;
    public final Provider2 rendererSignal;
    public final Provider2 setBuilt3;
    public final Provider2 signalSetBinding;
    public final Provider2 networkHandler;
    /**
     * The object that getAdLoader resolves. Its factory takes twelve arguments, so it is assigned
     * after every binding it takes, including the handler maps, the service factory, the network
     * handler and requestTracker.
     */
    public final Provider2 adLoaderImpl;
    public final Provider2 lifecycleReport;
    public final Provider2 settingsReport;
    public final Provider2 requestReport;
    public final Provider2 lifecycleEvent;
    public final Provider2 settingsEvent;
    public final Provider2 requestEvent;
    public final Provider2 customTabsEvent;
    public final Provider2 lifecycleClick;
    public final Provider2 settingsClick;
    public final Provider2 requestClick;
    public final Provider2 customTabsClick;
    public final Provider2 lifecycleImpression;
    public final Provider2 settingsImpression;
    public final Provider2 settingsLoad;
    public final Provider2 settingsPause;
    public final Provider2 settingsResume;
    public final Provider2 requestLoad;
    public final Provider2 customTabsLoad;
    public final Provider2 accountLoad;
    public final Provider2 signalCacheLoad;
    public final Provider2 settingsClose;
    public final Provider2 lifecycleClose;
    public final Provider2 settingsOpen;
    public final Provider2 setBuilt4;
    public final Provider2 closeSignals;
    public final Provider2 settingsStart;
    public final Provider2 settingsStop;
    public final Provider2 settingsReward;
    public final Provider2 streamReward;
    public final Provider2 lifecycleReward;
    public final Provider2 settingsMute;
    public final Provider2 settingsVolume;
    public final Provider2 settingsVideo;
    public final Provider2 settingsAudio;
    public final Provider2 pairReward;
    public final Provider2 streamState;
    public final Provider2 settingsState;
    public final Provider2 setBuilt5;
    public final Provider2 stateSignals;
    public final Provider2 settingsFinish;
    public final Provider2 settingsExpire;

    /**
     * Assigns each field in dependency order. A statement may only use fields assigned above it,
     * because reading a blank final field by its simple name before it is assigned is a compile
     * error in Java. Some arguments are stored as they are (context, setModule, settings,
     * sessionContext, streamHolder). The others go straight into the factories that use them.
     * flags and namedValue are wrapped through InstanceFactory.ofNullable. Builder blocks collect
     * several providers into a set or map, and build() fixes the result before any consumer is
     * made.
     */
    public DependencyModule(
            AppComponent7 context,
            CoreModule coreModule,
            StreamHolder streamHolder,
            RequestModule requestModule,
            ExecutorModule executorModule,
            Constants4 constants,
            SetModule setModule,
            AppSettings settings,
            SessionContext sessionContext,
            ContextModule contextModule,
            InterstitialAdContract interstitialAdContract,
            RendererModule rendererModule,
            ExtraModule extraModule,
            Flags flags,
            NamedValue namedValue,
            Placeholder9 placeholder
    ) {
        this.context = context;
        this.setModule = setModule;
        this.settings = settings;
        this.dataStore = sessionContext;
        this.networkConfig = streamHolder;

        this.contextHolder = new ContextHolder(contextModule, AppComponent7.getAppProvider(context));
        // contextHolder and resultSupplier share contextModule. resultSupplier and the later
        // rpcContext get identical arguments but are different factory classes, so they are
        // distinct bindings.
        this.resultSupplier = new ResultSupplier(contextModule, AppComponent7.getRpcProvider(context));
        // The first DoubleCheck wrapper in the graph. It needs both context-module factories
        // above, and executorBinding and dispatchSignal share it.
        this.contextExecutor = DoubleCheck.provider(new ContextExecutorFactory(contextHolder, resultSupplier));
        // This is the only use of executorModule. The binding is the first required member of
        // setProvider.
        this.executorBinding = new ExecutorBindingFactory(executorModule, contextExecutor);
        this.packageNameProvider = new PackageNameProvider(contextHolder);
        // UuidProvider.getInstance() is wrapped once here. adLoaderProvider, uuidBinding,
        // uuidSignal and requestBuilder all take this one wrapper, and getUuidProvider returns it.
        this.uuidProvider = DoubleCheck.provider(UuidProvider.getInstance());
        // Comes after packageNameProvider and uuidProvider because it takes both.
        // BannerAdFactory.create() is called inline and is not kept. customTabsClientProvider,
        // componentMapBinding and rendererPool take the result.
        this.adLoaderProvider = DoubleCheck.provider(new AdLoaderProvider2(AppComponent7.getAppProvider(context), packageNameProvider, AppComponent7.getIoProvider(context), BannerAdFactory.create(), uuidProvider));
        // flags goes through ofNullable, not create, so a null flags argument is passed along here
        // as well. customTabsClientProvider and providerWrapper take the resulting provider, and
        // getDispatcherProvider returns it.
        this.dispatcherProvider = InstanceFactory.ofNullable(flags);
        this.customTabsClientProvider = DoubleCheck.provider(new CustomTabsClientFactory(adLoaderProvider, dispatcherProvider));
        // lazyProvider, customTabsSignal, signalsProviderFactory, customTabsEvent, customTabsClick
        // and customTabsLoad are all built this same way from customTabsClientProvider. Each one
        // is still its own DoubleCheck wrapper around its own SignalsProviderFactory, so no two of
        // these six fields are the same object.
        this.lazyProvider = DoubleCheck.provider(new SignalsProviderFactory(customTabsClientProvider, ExecutorFactory.create()));
        this.daProviderHolder = new DaProviderHolder(sessionContext);
        this.schedulerProvider = DoubleCheck.provider(SchedulerFactory.create());
        // Joins the task provider, resultSupplier, daProviderHolder and the scheduler.
        // accountProvider, providerSupplier and adRequestHandler read from it.
        this.compositeProvider = DoubleCheck.provider(new CompositeProviderFactory(AppComponent7.getTaskProvider(context), resultSupplier, daProviderHolder, schedulerProvider));
        // The account path runs accountProvider plus permissionCheck into three bindings built by
        // different factory classes: accountSignal, accountInfoSignal and accountLoad.
        // permissionCheck must exist before any of them, and it in turn needs uuidBinding.
        this.accountProvider = DoubleCheck.provider(new AccountFactory(compositeProvider, AppComponent7.getTaskProvider(context)));
        this.uuidBinding = DoubleCheck.provider(new UuidBindingFactory(uuidProvider));
        this.permissionCheck = DoubleCheck.provider(new PermissionCheckFactory(uuidBinding, AppComponent7.getPermissionProvider(context), resultSupplier));
        this.accountSignal = DoubleCheck.provider(new AccountSignalFactory(accountProvider, ExecutorFactory.create(), permissionCheck));
        // Combines the lifecycle provider with the alternate auth provider. Each SetSource below,
        // and getLifecycleSet, reads this one wrapper.
        this.lifecycleState = DoubleCheck.provider(new LifecycleStateFactory(AppComponent7.getLifecycleProvider(context), AppComponent7.getAuthProviderAlt(context)));
        // SetSource is built this way nine times: setSourceProvider, lifecycleSignal,
        // lifecycleInfoSignal, lifecycleReport, lifecycleEvent, lifecycleClick,
        // lifecycleImpression, lifecycleClose and lifecycleReward. Each is a separate object. Four
        // of them are added to set builders, always with addOptional.
        this.setSourceProvider = new SetSource(setModule, lifecycleState, ExecutorFactory.create());
        // EmptySetProvider over settings is built four times: settingsSignal, settingsInfoSignal,
        // settingsOpen and settingsState. Each of the four goes into a different set builder, and
        // each through addOptional.
        this.settingsSignal = new EmptySetProvider(settings);
        // Takes the alternate battery provider and daProviderHolder. pairSignal, pairInfoSignal,
        // pairReward and createPairBinding all read this one wrapper.
        this.pairProvider = DoubleCheck.provider(new PairProviderFactory(AppComponent7.getBatteryProviderAlt(context), daProviderHolder));
        this.pairSignal = new PairSignalFactory(pairProvider, ExecutorFactory.create());
        this.configSupplier = DoubleCheck.provider(ConfigSupplier2.getInstance());
        this.rendererConfig = DoubleCheck.provider(RendererConfigFactory.create());
        // Unlike the string-keyed maps, this one is keyed by ServiceKind. It holds exactly the
        // two entries SIGNALS and RENDERER.
        ListBuilder2 componentMapBuilder = ListBuilderFactory.create(2);
        // ServiceKind.SIGNALS gets configSupplier and ServiceKind.RENDERER gets rendererConfig, so
        // both must be assigned above.
        componentMapBuilder.put(ServiceKind.SIGNALS, configSupplier);
        componentMapBuilder.put(ServiceKind.RENDERER, rendererConfig);
        this.componentMap = componentMapBuilder.build();
        // Pairs the map with adLoaderProvider. componentMapSignal then adds an executor, and that
        // signal becomes an optional member of providerSet.
        this.componentMapBinding = new ComponentMapBindingFactory(adLoaderProvider, componentMap);
        this.componentMapSignal = DoubleCheck.provider(new ComponentMapSignalFactory(ExecutorFactory.create(), componentMapBinding));
        // newBuilder takes the count of required entries first and optional entries second, and
        // each builder here keeps the two in step with its calls. For example, newBuilder(2, 0) is
        // followed by two addRequired calls, and setProviderBuilder's newBuilder(5, 2) by five
        // addRequired and two addOptional. A new entry therefore also needs its count raised.
        ComponentListBuilder componentSetBuilder = SetProviderFactory.newBuilder(2, 0);
        componentSetBuilder.addRequired(DefaultComponentFactory.create());
        componentSetBuilder.addRequired(ExtraComponentFactory.create());
        this.componentSet = componentSetBuilder.build();
        // Joins compositeProvider with the two-entry componentSet and the settings provider.
        // providerTriple then reads it.
        this.providerSupplier = DoubleCheck.provider(new ProviderSupplier2(compositeProvider, componentSet, AppComponent7.getSettingsProvider(context)));
        ComponentListBuilder sessionSetBuilder = SetProviderFactory.newBuilder(1, 0);
        sessionSetBuilder.addRequired(SessionEntryFactory.create());
        this.sessionSet = sessionSetBuilder.build();
        // Combines the one-entry sessionSet with uuidBinding. It is the third input of
        // providerTriple.
        this.sessionBinding = DoubleCheck.provider(new ConsentHandlerProvider(sessionSet, uuidBinding));
        this.providerTriple = DoubleCheck.provider(new ProviderTriple(providerSupplier, ExecutorFactory.create(), sessionBinding));
        this.lifecycleSignal = new SetSource(setModule, lifecycleState, ExecutorFactory.create());
        // One queue wrapper is shared by taskQueueBinding, signalCollector and networkAdapter.
        this.taskQueue = DoubleCheck.provider(TaskQueueFactory.create());
        this.taskQueueBinding = new TaskQueueBindingFactory(taskQueue);
        this.taskQueueSignal = DoubleCheck.provider(new TaskQueueSignalFactory(taskQueueBinding, ExecutorFactory.create()));
        // Required and optional adds alternate here. Order within the builder is free; only the
        // totals per kind, two and two, are fixed by newBuilder.
        ComponentListBuilder providerSetBuilder = SetProviderFactory.newBuilder(2, 2);
        providerSetBuilder.addOptional(componentMapSignal);
        providerSetBuilder.addRequired(providerTriple);
        providerSetBuilder.addOptional(lifecycleSignal);
        providerSetBuilder.addRequired(taskQueueSignal);
        this.providerSet = providerSetBuilder.build();
        this.providerSetBinding = new ProviderSetBindingFactory(providerSet);
        // Needs providerSetBinding, so everything in providerSet must already be assigned. It also
        // takes a new executor from ExecutorFactory and the app's scheduled executor.
        this.tripleProvider = DoubleCheck.provider(new TripleProviderFactory(ExecutorFactory.create(), AppComponent7.getScheduledExecutorProvider(context), providerSetBinding));
        this.eventStore = DoubleCheck.provider(new EventStoreFactory(sessionContext, contextHolder));
        // eventReader is a bare factory and must come before eventWriter, which takes it. Both
        // then go to packageInfoFactory and requestBuilder.
        this.eventReader = new EventReaderFactory(eventStore);
        this.eventWriter = DoubleCheck.provider(new EventWriterFactory(eventStore, eventReader));
        // Joins tripleProvider with eventStore. requestBuilder takes it as one of its ten
        // arguments.
        this.eventDispatcher = DoubleCheck.provider(new EventDispatcherFactory(tripleProvider, eventStore));
        this.rpcContext = new RpcContextFactory(contextModule, AppComponent7.getRpcProvider(context));
        // This is the only use of coreModule. themeSignal, clockSignal and bannerFactory take it,
        // and getClockProvider returns it. signalInputsProvider does not take it: that binding
        // reads AppComponent7's own clock provider instead.
        this.clockProvider = new ClockFactory(coreModule);
        this.themeSignal = new ThemeSignalFactory(AppComponent7.getThemeProvider(context), ExecutorFactory.create(), contextHolder, daProviderHolder, clockProvider);
        // One required entry, DefaultValueFactory.create(). clockSignal, contextSignal and
        // reportSignal share the resulting set.
        ComponentListBuilder providerSet2Builder = SetProviderFactory.newBuilder(1, 0);
        providerSet2Builder.addRequired(DefaultValueFactory.create());
        this.providerSet2 = providerSet2Builder.build();
        this.clockSignal = new ClockSignalFactory(ExecutorFactory.create(), clockProvider, eventStore, providerSet2);
        // A chain of three bindings: requestFactoryProvider feeds pairedProvider, which feeds
        // stringProvider. pairedProvider also goes to dispatchSignal and to every request-named
        // binding below (requestSignal, requestHeader, requestReport, requestEvent, requestClick,
        // requestLoad).
        this.requestFactoryProvider = DoubleCheck.provider(new RequestFactoryProvider(AppComponent7.getSettingsProvider(context), resultSupplier, daProviderHolder));
        this.pairedProvider = DoubleCheck.provider(new PairedProvider(AppComponent7.getSettingsProvider(context), requestFactoryProvider));
        // stringProvider joins the SessionContext with pairedProvider. dispatchSignal and
        // adLoaderFactory take it.
        this.stringProvider = new StringProvider(sessionContext, pairedProvider);
        this.dispatchSignal = new DispatchSignalFactory(stringProvider, AppComponent7.getDispatcherProvider(context), pairedProvider, contextExecutor, daProviderHolder);
        this.exportSignal = new AdComponentsFactory(AppComponent7.getExportProvider(context), daProviderHolder, contextHolder, AppComponent7.getRpcProvider(context));
        this.dataSessionProvider = new DataSessionProvider(AppComponent7.getSettingsProvider(context), daProviderHolder);
        this.contextSignal = new ClientFactory(ExecutorFactory.create(), contextHolder, providerSet2);
        this.storageSignal = new StorageSignalFactory(
                ExecutorFactory.create(),
                AppComponent7.getStorageProvider(context),
                AppComponent7.getNotificationProvider(context),
                AppComponent7.getImportProvider(context)
        );
        this.eventSignal = new RewardServiceFactory(eventStore, ExecutorFactory.create());
        this.reportSignal = new ReportSignalFactory(providerSet2);
        // sessionValue wraps the SessionContext. bundledTemplateProvider pairs it with an
        // executor, and only that composite goes into componentList.
        this.sessionValue = new BundleSupplier(sessionContext);
        this.bundledTemplateProvider = new BundledTemplateProvider(ExecutorFactory.create(), sessionValue);
        this.contextInfoSignal = new ContextInfoSignalFactory(contextHolder, ExecutorFactory.create());
        this.packageInfoFactory = new PackageInfoFactory(eventReader, eventWriter);
        this.providerWrapper = new ProviderWrapper(dispatcherProvider);
        this.ioSignal = new IoSignalFactory(ExecutorFactory.create(), daProviderHolder, AppComponent7.getIoProvider(context), resultSupplier);
        this.appInfoSignal = new ContextualSetupProvider(ExecutorFactory.create(), contextHolder);
        // prefsSource is a DoubleCheck wrapper over the prefs provider and contextHolder.
        // prefsSignal is a bare factory on top of it, and prefsSignal is the one added to
        // componentList.
        this.prefsSource = DoubleCheck.provider(new AppSignalsProvider(AppComponent7.getPrefsProvider(context), contextHolder, ExecutorFactory.create()));
        this.prefsSignal = new PrefsSignalFactory(prefsSource, ExecutorFactory.create());
        this.configuredEngineProvider = new ConfiguredEngineProvider(ExecutorFactory.create(), contextHolder, AppComponent7.getIoProvider(context));
        this.handlerFactory = new HandlerFactory(ExecutorFactory.create(), contextHolder);
        this.executorSignal = new ExecutorSignalFactory(ExecutorFactory.create());
        this.componentFactory2 = new ComponentFactory2(AppComponent7.getAlarmProvider(context), ExecutorFactory.create(), contextHolder);
        this.idleSignal = new IdleSignalFactory(ExecutorFactory.create());
        this.keyedInstanceProvider = new KeyedInstanceProvider(ExecutorFactory.create(), AppComponent7.getFileSystemProvider(context));
        this.rpcSignal = new DecoderProvider(ExecutorFactory.create(), AppComponent7.getRpcProvider(context));
        // A single wrapper over the storage provider. batterySignal and storageBinding share it,
        // so renderer storage and battery signals read the same source.
        this.storageSource = DoubleCheck.provider(new StorageSourceFactory(AppComponent7.getStorageProvider(context)));
        this.batterySignal = new BatterySignalFactory(
                ExecutorFactory.create(),
                AppComponent7.getScheduledExecutorProvider(context),
                DefaultValueFactory.create(),
                AppComponent7.getBatteryProvider(context),
                eventStore,
                daProviderHolder,
                storageSource,
                AppComponent7.getStorageProvider(context)
        );
        this.deviceContextSignal = new DeviceContextSignalFactory(ExecutorFactory.create(), contextHolder);
        // namedValue goes through ofNullable, so a null argument is allowed here as well.
        // colorSignal wraps the result, and that wrapper is the one listed in componentList.
        this.colorInfoProvider = InstanceFactory.ofNullable(namedValue);
        this.colorSignal = new DataWrapSupplier(colorInfoProvider);
        this.uuidSignal = new UuidSignalFactory(uuidProvider, schedulerProvider);
        this.imageSignal = new ImageSignalFactory(
                ExecutorFactory.create(),
                AppComponent7.getImageProvider(context),
                daProviderHolder,
                DefaultValueFactory.create()
        );
        this.batteryInfoSignal = new BatteryInfoSignalFactory(ExecutorFactory.create(), AppComponent7.getBatteryProviderAlt(context));
        this.authSignal = new AuthSignalFactory(
                ExecutorFactory.create(),
                AppComponent7.getScheduledExecutorProvider(context),
                DefaultValueFactory.create(),
                eventStore,
                daProviderHolder,
                AppComponent7.getAuthProviderAlt(context)
        );
        this.sessionSignal = new VersionedKeySupplier(ExecutorFactory.create(), daProviderHolder);
        this.rpcContextSignal = new AdSchedulerFactory(
                contextHolder,
                AppComponent7.getRpcProvider(context),
                AppComponent7.getScheduledExecutorProvider(context),
                ExecutorFactory.create()
        );
        this.tokenSignal = new TokenSignalFactory(ExecutorFactory.create(), daProviderHolder, AppComponent7.getTokenProvider(context));
        this.contextBoundProvider = new ContextBoundProvider2(contextHolder);
        // Thirty-six required entries and no optional ones, matching the thirty-six addRequired
        // calls below. Two entries come straight from AppComponent7, the export provider and the
        // alternate theme provider, instead of from fields of this module. The export provider
        // also sits inside exportSignal, so it reaches the list twice, directly and through
        // exportSignal.
        ComponentListBuilder componentListBuilder = SetProviderFactory.newBuilder(36, 0);
        componentListBuilder.addRequired(themeSignal);
        componentListBuilder.addRequired(clockSignal);
        componentListBuilder.addRequired(dispatchSignal);
        componentListBuilder.addRequired(exportSignal);
        componentListBuilder.addRequired(dataSessionProvider);
        componentListBuilder.addRequired(contextSignal);
        componentListBuilder.addRequired(storageSignal);
        componentListBuilder.addRequired(eventSignal);
        componentListBuilder.addRequired(reportSignal);
        componentListBuilder.addRequired(bundledTemplateProvider);
        componentListBuilder.addRequired(contextInfoSignal);
        componentListBuilder.addRequired(packageInfoFactory);
        componentListBuilder.addRequired(providerWrapper);
        componentListBuilder.addRequired(ioSignal);
        componentListBuilder.addRequired(appInfoSignal);
        componentListBuilder.addRequired(prefsSignal);
        componentListBuilder.addRequired(configuredEngineProvider);
        componentListBuilder.addRequired(AppComponent7.getExportProvider(context));
        componentListBuilder.addRequired(handlerFactory);
        componentListBuilder.addRequired(AppComponent7.getThemeProviderAlt(context));
        componentListBuilder.addRequired(executorSignal);
        componentListBuilder.addRequired(componentFactory2);
        componentListBuilder.addRequired(idleSignal);
        componentListBuilder.addRequired(keyedInstanceProvider);
        componentListBuilder.addRequired(rpcSignal);
        componentListBuilder.addRequired(batterySignal);
        componentListBuilder.addRequired(deviceContextSignal);
        componentListBuilder.addRequired(colorSignal);
        componentListBuilder.addRequired(uuidSignal);
        componentListBuilder.addRequired(imageSignal);
        componentListBuilder.addRequired(batteryInfoSignal);
        componentListBuilder.addRequired(authSignal);
        componentListBuilder.addRequired(sessionSignal);
        componentListBuilder.addRequired(rpcContextSignal);
        componentListBuilder.addRequired(tokenSignal);
        componentListBuilder.addRequired(contextBoundProvider);
        this.componentList = componentListBuilder.build();
        this.responseSupplier = DoubleCheck.provider(new ResponseSupplier(AppComponent7.getAuthProvider(context)));
        // Folds all of componentList and responseSupplier together with the app and metrics
        // providers. The result is the last argument of requestBuilder.
        this.serviceContextSupplier = new ServiceContextSupplier(
                AppComponent7.getAppProvider(context),
                ExecutorFactory.create(),
                componentList,
                responseSupplier,
                AppComponent7.getMetricsProviderAlt(context)
        );
        // Ten inputs, so this comes after serviceContextSupplier, rpcContext, eventDispatcher,
        // eventWriter and packageNameProvider. signalCollector and adLoaderImpl take the result.
        this.requestBuilder = new RequestBuilderFactory(
                tripleProvider,
                AppComponent7.getIoProvider(context),
                eventReader,
                packageNameProvider,
                RequestDefaultsFactory.create(),
                eventWriter,
                eventDispatcher,
                rpcContext,
                uuidProvider,
                serviceContextSupplier
        );
        this.signalContext = new SignalContextFactory(contextHolder);
        // Uses AppComponent7's clock provider, not this module's clockProvider built from
        // coreModule, so the two clocks can differ.
        this.signalInputsProvider = new SignalInputsFactory(signalContext, AppComponent7.getClockProvider(context));
        // Draws on requestBuilder, taskQueue, the signal inputs and rpcContext. signalCache wraps
        // it next.
        this.signalCollector = new SignalCollectorFactory(
                contextHolder,
                requestBuilder,
                taskQueue,
                signalInputsProvider,
                rpcContext
        );
        // signalCache is read by two separate DoubleCheck wrappers of different factory classes:
        // signalCacheSignal, which enters setProvider, and signalCacheLoad, which
        // getSignalCacheLoad exposes.
        this.signalCache = DoubleCheck.provider(new SignalCacheFactory(signalCollector, rpcContext));
        this.signalCacheSignal = DoubleCheck.provider(new SignalCacheSignalFactory(signalCache, ExecutorFactory.create()));
        // Five required entries (executorBinding, lazyProvider, accountSignal, pairSignal,
        // signalCacheSignal) and two optional ones (setSourceProvider, settingsSignal). The built
        // set goes only into cachedResultProvider.
        ComponentListBuilder setProviderBuilder = SetProviderFactory.newBuilder(5, 2);
        setProviderBuilder.addRequired(executorBinding);
        setProviderBuilder.addRequired(lazyProvider);
        setProviderBuilder.addRequired(accountSignal);
        setProviderBuilder.addOptional(setSourceProvider);
        setProviderBuilder.addOptional(settingsSignal);
        setProviderBuilder.addRequired(pairSignal);
        setProviderBuilder.addRequired(signalCacheSignal);
        this.setProvider = setProviderBuilder.build();
        // Combines settings with setProvider. getSettingsRepository resolves it, and
        // delayBannerRenderer and serviceFactory7 take it as an input.
        this.cachedResultProvider = DoubleCheck.provider(new CachedResultFactory(settings, setProvider));
        // Needs compositeProvider and responseSupplier, among others. It is the first argument of
        // adLoaderImpl.
        this.adRequestHandler = new AdRequestHandlerFactory(
                AppComponent7.getAuthProviderAlt(context),
                contextHolder,
                AppComponent7.getIoProvider(context),
                daProviderHolder,
                ExecutorFactory.create(),
                DefaultValueFactory.create(),
                responseSupplier,
                compositeProvider
        );
        this.measurementNpaHandler = new MeasurementNpaHandlerFactory(AppComponent7.getFeatureProvider(context));
        // A one-entry map under the key setAppMeasurementNPA, kept apart from handlerMap.
        // mapPairFactory joins the two maps.
        ListBuilder2 nameMapBuilder = ListBuilderFactory.create(1);
        nameMapBuilder.put("setAppMeasurementNPA", measurementNpaHandler);
        this.nameMap = nameMapBuilder.build();
        this.cookieHandler = new CookieHandlerFactory(eventStore);
        this.parcelSupplier = new ParcelSupplier(AppComponent7.getFileSystemProvider(context));
        this.contentUrlOptOut = DoubleCheck.provider(new ContentUrlOptOutFactory(rpcContext));
        this.contentVerticalOptOut = new ContentVerticalOptOutFactory(rpcContext);
        this.measurementConsentHandler = new MeasurementConsentHandlerFactory(contextHolder);
        this.inspectorGestureHandler = new ManagerProvider(AppComponent7.getBatteryProviderAlt(context));
        this.testModeHandler = new TestModeHandlerFactory(AppComponent7.getBatteryProviderAlt(context));
        this.policyViolationsHandler = new PolicyViolationsHandlerFactory(AppComponent7.getBatteryProviderAlt(context));
        // create(8) matches the eight put calls. Each string key maps to the handler factory built
        // just above. inspectorGestureHandler, testModeHandler and policyViolationsHandler all
        // read the alternate battery provider. contentUrlOptOut is DoubleCheck-wrapped while
        // contentVerticalOptOut is not, although both read rpcContext.
        ListBuilder2 handlerMapBuilder = ListBuilderFactory.create(8);
        handlerMapBuilder.put("setCookie", cookieHandler);
        handlerMapBuilder.put("setRenderInBrowser", parcelSupplier);
        handlerMapBuilder.put("contentUrlOptedOutSetting", contentUrlOptOut);
        handlerMapBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptOut);
        handlerMapBuilder.put("setAppMeasurementConsentConfig", measurementConsentHandler);
        handlerMapBuilder.put("setInspectorGesture", inspectorGestureHandler);
        handlerMapBuilder.put("setTestMode", testModeHandler);
        handlerMapBuilder.put("setPolicyViolations", policyViolationsHandler);
        this.handlerMap = handlerMapBuilder.build();
        // Joins nameMap and handlerMap into one binding for adLoaderImpl. Both maps must be
        // complete before this line.
        this.mapPairFactory = new HandlerMapsFactory(nameMap, handlerMap);
        this.componentProvider2 = new ComponentProvider2(
                AppComponent7.getMediaProvider(context),
                AppComponent7.getFileProvider(context),
                AppComponent7.getMetricsProviderAlt(context),
                AppComponent7.getPermissionProvider(context)
        );
        // One tracker wrapper is shared by settingsLoader, serviceFactory7 and adLoaderImpl, and
        // getRequestTracker returns it.
        this.requestTracker = DoubleCheck.provider(RequestTrackerFactory.create());
        // Combines settings, the settings provider, componentProvider2, requestTracker and the
        // wake-lock provider. adLoaderFactory and serviceFactory7 take it.
        this.settingsLoader = DoubleCheck.provider(new SettingsLoaderFactory(
                settings,
                AppComponent7.getSettingsProvider(context),
                componentProvider2,
                requestTracker,
                AppComponent7.getWakeLockProvider(context)
        ));
        this.sessionHints = new SessionHintsFactory(sessionContext);
        this.adLoaderFactory = DoubleCheck.provider(new AdLoaderConfigFactory(
                settingsLoader,
                AppComponent7.getIoProvider(context),
                stringProvider,
                AppComponent7.getDispatcherProvider(context),
                eventStore,
                sessionHints,
                AppComponent7.getSettingsProvider(context),
                AppComponent7.getPrefsProvider(context)
        ));
        // Hands this module to a provider while the constructor is still running. Every field
        // assigned below this line is still null until the constructor returns.
        // deviceInfoProvider, coordinatorFactory, delayBannerRenderer, thirdPartyRequest and
        // componentFactory4 take this provider.
        this.instanceProvider = InstanceFactory.create(this);
        this.deviceInfoProvider = new DeviceInfoFactory(eventStore, instanceProvider);
        this.storageBinding = new StorageBindingFactory(storageSource);
        // The first renderer. It takes tripleProvider, the theme provider, deviceInfoProvider and
        // storageBinding, and is registered under RtbRendererBanner.
        this.rtbRenderer = new RtbRendererFactory(tripleProvider, AppComponent7.getThemeProvider(context), deviceInfoProvider, storageBinding);
        // One wrapper shared by rendererPool and getContentCache. It needs responseSupplier, so it
        // must follow that field.
        this.contentCache = DoubleCheck.provider(new ContentCacheFactory(contextHolder, AppComponent7.getScheduledExecutorProvider(context), AppComponent7.getArchiveProvider(context), responseSupplier));
        this.rendererOptions = new RendererOptionsFactory(rendererModule);
        // A new WebViewInitializerProvider is created inline, so each module gets its own, not a
        // shared field. The pool also takes contentCache, adLoaderProvider and rendererOptions.
        this.rendererPool = DoubleCheck.provider(new RendererPoolFactory(
                new WebViewInitializerProvider(),
                eventStore,
                AppComponent7.getPrefsProvider(context),
                contentCache,
                AppComponent7.getIoProvider(context),
                AppComponent7.getDbProvider(context),
                adLoaderProvider,
                rendererOptions
        ));
        this.rendererState = DoubleCheck.provider(new RendererStateFactory(eventStore, AppComponent7.getIoProvider(context), daProviderHolder));
        // Needs rendererPool and rendererState, and is in turn needed by delayBannerRenderer and
        // firstPartyRenderer. That fixes the order of these lines.
        this.coordinatorFactory = new CoordinatorFactory(instanceProvider, eventStore, AppComponent7.getMainExecutorProvider(context), rendererPool, daProviderHolder, rendererState);
        // Takes coordinatorFactory and cachedResultProvider. firstPartyRenderer embeds it, and it
        // is also registered under its own key.
        this.delayBannerRenderer = new DelayBannerRendererFactory(instanceProvider, coordinatorFactory, cachedResultProvider, AppComponent7.getScheduledExecutorProvider(context), ExecutorFactory.create());
        this.firstPartyRenderer = new FirstPartyRendererFactory(daProviderHolder, delayBannerRenderer, coordinatorFactory);
        this.switcherCondition = new SwitcherConditionFactory(daProviderHolder);
        this.sessionRenderValue = new SessionRenderValueFactory(sessionContext);
        // interstitialAdContract is wrapped by two different factories, this one and
        // customInterstitialBinding. The second feeds componentFactory4 only.
        this.interstitialBinding = new InterstitialBindingFactory(interstitialAdContract);
        this.settingsRenderValue = new SettingsRenderValueFactory(settings);
        this.streamRenderValue = new StreamRenderValueFactory(streamHolder);
        this.rendererCache = DoubleCheck.provider(new RendererCacheFactory(rendererModule));
        // Registered under RecursiveRendererBanner and also passed into rendererSwitcher. It
        // gathers eight inputs, among them clockProvider and rendererCache.
        this.bannerFactory = new RecursiveRendererFactory(
                AppComponent7.getAuthProviderAlt(context),
                sessionRenderValue,
                interstitialBinding,
                settingsRenderValue,
                streamRenderValue,
                rendererOptions,
                clockProvider,
                rendererCache
        );
        // thirdPartyRequest feeds thirdPartyRenderer, which is then reused twice: under its own
        // key in rendererMap and inside rendererSwitcher.
        this.thirdPartyRequest = new ThirdPartyRequestFactory(eventStore, instanceProvider, AppComponent7.getMainExecutorProvider(context));
        this.thirdPartyRenderer = new ThirdPartyRendererFactory(tripleProvider, AppComponent7.getThemeProvider(context), AppComponent7.getLogProvider(context), thirdPartyRequest);
        // Combines switcherCondition with bannerFactory and thirdPartyRenderer, so all three must
        // be assigned above.
        this.rendererSwitcher = new RendererSwitcherFactory(switcherCondition, bannerFactory, thirdPartyRenderer);
        this.customInterstitialBinding = new CustomInterstitialBindingFactory(interstitialAdContract);
        this.componentFactory4 = new CustomRendererFactory(eventStore, instanceProvider, tripleProvider, AppComponent7.getThemeProvider(context), customInterstitialBinding);
        // create(7) matches the seven put calls. Three renderers are reachable both under their
        // own key and inside another entry: thirdPartyRenderer and bannerFactory inside
        // rendererSwitcher, and delayBannerRenderer inside firstPartyRenderer.
        ListBuilder2 rendererMapBuilder = ListBuilderFactory.create(7);
        rendererMapBuilder.put("RtbRendererBanner", rtbRenderer);
        rendererMapBuilder.put("FirstPartyRendererBanner", firstPartyRenderer);
        rendererMapBuilder.put("RecursiveRendererSwitcher", rendererSwitcher);
        rendererMapBuilder.put("ThirdPartyRendererBanner", thirdPartyRenderer);
        rendererMapBuilder.put("FirstPartyDelayBannerRenderer", delayBannerRenderer);
        rendererMapBuilder.put("CustomRenderer", componentFactory4);
        rendererMapBuilder.put("RecursiveRendererBanner", bannerFactory);
        this.rendererMap = rendererMapBuilder.build();
        // Wraps rendererMap. getAdRenderer resolves it, and serviceFactory7 takes the same
        // wrapper.
        this.mapSupplier2Provider = DoubleCheck.provider(new MapSupplier2(rendererMap));
        // Takes eleven inputs, among them settingsLoader, cachedResultProvider, adLoaderFactory,
        // the renderer map wrapper and requestTracker. It is one argument of adLoaderImpl.
        this.serviceFactory7 = new AdServiceFactory(
                contextHolder,
                tripleProvider,
                settingsLoader,
                cachedResultProvider,
                adLoaderFactory,
                AppComponent7.getWakeLockProvider(context),
                mapSupplier2Provider,
                ExecutorFactory.create(),
                AppComponent7.getScheduledExecutorProvider(context),
                requestTracker,
                responseSupplier
        );
        this.requestSignal = new SupplierFactory(requestModule, pairedProvider);
        this.customTabsSignal = DoubleCheck.provider(new SignalsProviderFactory(customTabsClientProvider, ExecutorFactory.create()));
        // Two required entries, requestSignal and customTabsSignal. signalSetHolder wraps the
        // built set for adLoaderImpl.
        ComponentListBuilder setConfigBuilder = SetProviderFactory.newBuilder(2, 0);
        setConfigBuilder.addRequired(requestSignal);
        setConfigBuilder.addRequired(customTabsSignal);
        this.setConfig = setConfigBuilder.build();
        this.signalSetHolder = DoubleCheck.provider(new SignalSetFactory(setConfig));
        this.instanceNull = InstanceFactory.ofNullable(null);
        this.contextWorker = new ContextWorkerFactory(AppComponent7.getAppProvider(context));
        this.workerFactory = new WorkerFactory(
                AppComponent7.getAppProvider(context),
                AppComponent7.getMainExecutorProvider(context),
                ExecutorFactory.create(),
                WorkerDefaultsFactory.create(),
                AppComponent7.getStringsProvider(context),
                AppComponent7.getDeviceProvider(context),
                AppComponent7.getPushProvider(context),
                WorkerOptionsFactory.create(),
                AppComponent7.getAuthProvider(context)
        );
        // Combines contextWorker and workerFactory. networkWorker below takes the same
        // workerFactory object.
        this.resultProvider = new ResultFactory(ExecutorFactory.create(), contextWorker, workerFactory);
        this.contextProvider2 = new EventContextFactory(eventStore);
        // Pairs the event-store-based context with workerFactory and a clock source.
        // networkAdapter takes it.
        this.networkWorker = new NetworkWorkerFactory(ClockSourceFactory.create(), ExecutorFactory.create(), contextProvider2, workerFactory);
        // Shares taskQueue and responseSupplier with the request path. It is the only value in
        // rendererMap2.
        this.networkAdapter = new NetworkAdapterFactory(
                contextHolder,
                daProviderHolder,
                networkWorker,
                ExecutorFactory.create(),
                AppComponent7.getScheduledExecutorProvider(context),
                taskQueue,
                responseSupplier
        );
        // ValueMaps.builder(1) holds the single key Network. networkHandler reads this map, not
        // the string-keyed renderer map.
        Builder3 rendererMap2Builder = ValueMaps.builder(1);
        rendererMap2Builder.put("Network", networkAdapter);
        this.rendererMap2 = rendererMap2Builder.build();
        this.requestHeader = new RequestHeaderFactory(requestModule, pairedProvider);
        this.signalsProviderFactory = DoubleCheck.provider(new SignalsProviderFactory(customTabsClientProvider, ExecutorFactory.create()));
        this.jobScheduler = DoubleCheck.provider(new JobSchedulerFactory(
                contextHolder,
                daProviderHolder,
                AppComponent7.getIoProvider(context),
                rpcContext,
                AppComponent7.getNotificationProvider(context),
                AppComponent7.getAuthProvider(context)
        ));
        // This is the only use of constants. It takes jobScheduler and is a required member of
        // setBuilt3.
        this.jobSignal = DoubleCheck.provider(new JobSignalFactory(constants, jobScheduler));
        this.accountInfoSignal = DoubleCheck.provider(new AccountInfoSignalFactory(accountProvider, ExecutorFactory.create(), permissionCheck));
        this.lifecycleInfoSignal = new SetSource(setModule, lifecycleState, ExecutorFactory.create());
        this.settingsInfoSignal = new EmptySetProvider(settings);
        this.pairInfoSignal = new PairInfoSignalFactory(pairProvider, ExecutorFactory.create());
        this.alarmContext = new AlarmContextFactory(contextHolder, AppComponent7.getAlarmProvider(context));
        this.alarmSignal = DoubleCheck.provider(new AlarmSignalFactory(alarmContext, ExecutorFactory.create()));
        this.rendererSignal = DoubleCheck.provider(new RendererSignalFactory(rendererModule));
        // Seven required and two optional entries. lifecycleInfoSignal and settingsInfoSignal are
        // the optional ones. signalSetBinding wraps the result for networkHandler.
        ComponentListBuilder setBuilt3Builder = SetProviderFactory.newBuilder(7, 2);
        setBuilt3Builder.addRequired(requestHeader);
        setBuilt3Builder.addRequired(signalsProviderFactory);
        setBuilt3Builder.addRequired(jobSignal);
        setBuilt3Builder.addRequired(accountInfoSignal);
        setBuilt3Builder.addOptional(lifecycleInfoSignal);
        setBuilt3Builder.addOptional(settingsInfoSignal);
        setBuilt3Builder.addRequired(pairInfoSignal);
        setBuilt3Builder.addRequired(alarmSignal);
        setBuilt3Builder.addRequired(rendererSignal);
        this.setBuilt3 = setBuilt3Builder.build();
        this.signalSetBinding = new SignalSetBindingFactory(setBuilt3);
        // Joins rendererMap2 with signalSetBinding. adLoaderImpl takes it as its eleventh
        // argument.
        this.networkHandler = new NetworkHandlerFactory(rendererMap2, ExecutorFactory.create(), signalSetBinding);
        this.adLoaderImpl = DoubleCheck.provider(new AdLoaderImplFactory(
                adRequestHandler,
                daProviderHolder,
                tripleProvider,
                mapPairFactory,
                serviceFactory7,
                signalSetHolder,
                instanceNull,
                resultProvider,
                requestBuilder,
                ExecutorFactory.create(),
                networkHandler,
                requestTracker
        ));
        // Within this class, each binding from here to the end is read only by a static getter
        // below. The exceptions are lifecycleClose, settingsOpen and settingsState, which go into
        // setBuilt4 and setBuilt5 and have no getter.
        this.lifecycleReport = new SetSource(setModule, lifecycleState, ExecutorFactory.create());
        this.settingsReport = new SettingsReportFactory(settings);
        this.requestReport = new RequestReportFactory(requestModule, pairedProvider);
        this.lifecycleEvent = new SetSource(setModule, lifecycleState, ExecutorFactory.create());
        this.settingsEvent = new SettingsEventFactory(settings);
        this.requestEvent = new RequestEventFactory(requestModule, pairedProvider);
        this.customTabsEvent = DoubleCheck.provider(new SignalsProviderFactory(customTabsClientProvider, ExecutorFactory.create()));
        this.lifecycleClick = new SetSource(setModule, lifecycleState, ExecutorFactory.create());
        this.settingsClick = new SettingsClickFactory(settings);
        this.requestClick = new RequestClickFactory(requestModule, pairedProvider);
        this.customTabsClick = DoubleCheck.provider(new SignalsProviderFactory(customTabsClientProvider, ExecutorFactory.create()));
        this.lifecycleImpression = new SetSource(setModule, lifecycleState, ExecutorFactory.create());
        this.settingsImpression = new SettingsImpressionFactory(settings);
        this.settingsLoad = new SettingsLoadFactory(settings);
        this.settingsPause = new SettingsPauseFactory(settings);
        this.settingsResume = new SettingsResumeFactory(settings);
        this.requestLoad = DoubleCheck.provider(new RequestLoadFactory(requestModule, pairedProvider));
        this.customTabsLoad = DoubleCheck.provider(new SignalsProviderFactory(customTabsClientProvider, ExecutorFactory.create()));
        this.accountLoad = DoubleCheck.provider(new AccountLoadFactory(accountProvider, ExecutorFactory.create(), permissionCheck));
        this.signalCacheLoad = DoubleCheck.provider(new SignalCacheLoadFactory(signalCache, ExecutorFactory.create()));
        this.settingsClose = new SettingsCloseFactory(settings);
        this.lifecycleClose = new SetSource(setModule, lifecycleState, ExecutorFactory.create());
        this.settingsOpen = new EmptySetProvider(settings);
        // No required entries and two optional ones, lifecycleClose and settingsOpen. closeSignals
        // wraps the set and getCloseSignals exposes it.
        ComponentListBuilder setBuilt4Builder = SetProviderFactory.newBuilder(0, 2);
        setBuilt4Builder.addOptional(lifecycleClose);
        setBuilt4Builder.addOptional(settingsOpen);
        this.setBuilt4 = setBuilt4Builder.build();
        this.closeSignals = DoubleCheck.provider(new CloseSignalsFactory(setBuilt4));
        this.settingsStart = new SettingsStartFactory(settings);
        this.settingsStop = new SettingsStopFactory(settings);
        this.settingsReward = new SettingsRewardFactory(settings);
        this.streamReward = new StreamRewardFactory(streamHolder);
        this.lifecycleReward = new SetSource(setModule, lifecycleState, ExecutorFactory.create());
        this.settingsMute = new SettingsMuteFactory(settings);
        this.settingsVolume = new SettingsVolumeFactory(settings);
        this.settingsVideo = new SettingsVideoFactory(settings);
        this.settingsAudio = new SettingsAudioFactory(settings);
        this.pairReward = new PairRewardFactory(pairProvider, ExecutorFactory.create());
        this.streamState = new StreamStateFactory(streamHolder);
        this.settingsState = new EmptySetProvider(settings);
        // A single optional entry, settingsState. stateSignals wraps it and getStateSignals
        // exposes it.
        ComponentListBuilder setBuilt5Builder = SetProviderFactory.newBuilder(0, 1);
        setBuilt5Builder.addOptional(settingsState);
        this.setBuilt5 = setBuilt5Builder.build();
        this.stateSignals = DoubleCheck.provider(new StateSignalsFactory(setBuilt5));
        this.settingsFinish = new SettingsFinishFactory(settings);
        this.settingsExpire = new SettingsExpireFactory(settings);
    }

    /**
     * The static accessors from here down return a field as stored, without calling get(), so each
     * caller decides when to resolve the provider. They take the module as a parameter.
     */
    public static Provider2 getSettingsResume(DependencyModule module) {
        return module.settingsResume;
    }

    public static Provider2 getContextHolder(DependencyModule module) {
        return module.contextHolder;
    }

    public static Provider2 getClockProvider(DependencyModule module) {
        return module.clockProvider;
    }

    public static Provider2 getDispatcherProvider(DependencyModule module) {
        return module.dispatcherProvider;
    }

    public static Provider2 getSchedulerProvider(DependencyModule module) {
        return module.schedulerProvider;
    }

    public static Provider2 getLifecycleImpression(DependencyModule module) {
        return module.lifecycleImpression;
    }

    public static Provider2 getCustomTabsClick(DependencyModule module) {
        return module.customTabsClick;
    }

    public static Provider2 getRequestReport(DependencyModule module) {
        return module.requestReport;
    }

    public static Provider2 getSettingsStart(DependencyModule module) {
        return module.settingsStart;
    }

    public static Provider2 getLifecycleClick(DependencyModule module) {
        return module.lifecycleClick;
    }

    public static Provider2 getSignalCacheLoad(DependencyModule module) {
        return module.signalCacheLoad;
    }

    public static Provider2 getSettingsReward(DependencyModule module) {
        return module.settingsReward;
    }

    public static Provider2 getSettingsReport(DependencyModule module) {
        return module.settingsReport;
    }

    public static Provider2 getStateSignals(DependencyModule module) {
        return module.stateSignals;
    }

    public static Provider2 getSettingsExpire(DependencyModule module) {
        return module.settingsExpire;
    }

    public static Provider2 getAccountLoad(DependencyModule module) {
        return module.accountLoad;
    }

    public static Provider2 getResponseSupplier(DependencyModule module) {
        return module.responseSupplier;
    }

    public static Provider2 getSettingsPause(DependencyModule module) {
        return module.settingsPause;
    }

    public static Provider2 getRequestTracker(DependencyModule module) {
        return module.requestTracker;
    }

    /**
     * Returns the StreamHolder itself, not a provider around it.
     */
    public static StreamHolder getNetworkConfig(DependencyModule module) {
        return module.networkConfig;
    }

    public static Provider2 getLifecycleReward(DependencyModule module) {
        return module.lifecycleReward;
    }

    public static Provider2 getRendererOptions(DependencyModule module) {
        return module.rendererOptions;
    }

    public static Provider2 getStreamState(DependencyModule module) {
        return module.streamState;
    }

    public static Provider2 getPairReward(DependencyModule module) {
        return module.pairReward;
    }

    public static Provider2 getSettingsVolume(DependencyModule module) {
        return module.settingsVolume;
    }

    public static Provider2 getDaProviderHolder(DependencyModule module) {
        return module.daProviderHolder;
    }

    public static Provider2 getRequestLoad(DependencyModule module) {
        return module.requestLoad;
    }

    public static Provider2 getSettingsStop(DependencyModule module) {
        return module.settingsStop;
    }

    public static Provider2 getSettingsClick(DependencyModule module) {
        return module.settingsClick;
    }

    /**
     * Builds a new set on every call; nothing is cached on the module. A ClassCastException
     * follows if lifecycleState yields anything other than a SetConfig.
     */
    public static Set getLifecycleSet(DependencyModule module) {
        SetConfig state = (SetConfig) module.lifecycleState.get();
        // Reads the shared static AdExecutors.defaultExecutor, not an executor from
        // ExecutorFactory like the SetSource bindings.
        ListeningExecutorService executor = AdExecutors.defaultExecutor;
        Checks.checkNotNull(executor);
        // SetModule.provideSet is called statically with the resolved state. The setModule field
        // is not involved.
        Set set = SetModule.provideSet(state, executor);
        Checks.checkNotNull(set);
        return set;
    }

    public static Provider2 getAdLoaderFactory(DependencyModule module) {
        return module.adLoaderFactory;
    }

    public static Provider2 getSettingsLoad(DependencyModule module) {
        return module.settingsLoad;
    }

    /**
     * Returns the AppSettings object the constructor received, not one of the provider wrappers
     * built from it.
     */
    public static AppSettings getSettings(DependencyModule module) {
        return module.settings;
    }

    public static Provider2 getSettingsVideo(DependencyModule module) {
        return module.settingsVideo;
    }

    public static Provider2 getSettingsClose(DependencyModule module) {
        return module.settingsClose;
    }

    public static Provider2 getContentCache(DependencyModule module) {
        return module.contentCache;
    }

    /**
     * Resolves pairProvider and wraps the result with the shared default executor in a new
     * PairBinding each call. A value from pairProvider that is not a PairSource fails the cast.
     */
    public static PairBinding createPairBinding(DependencyModule module) {
        PairSource source = (PairSource) module.pairProvider.get();
        ListeningExecutorService executor = AdExecutors.defaultExecutor;
        Checks.checkNotNull(executor);
        return new PairBinding(source, executor);
    }

    public static Provider2 getCustomTabsLoad(DependencyModule module) {
        return module.customTabsLoad;
    }

    public static Provider2 getSettingsImpression(DependencyModule module) {
        return module.settingsImpression;
    }

    public static Provider2 getStreamReward(DependencyModule module) {
        return module.streamReward;
    }

    public static Provider2 getSettingsFinish(DependencyModule module) {
        return module.settingsFinish;
    }

    /**
     * Returns the SessionContext held in dataStore, the same object daProviderHolder and
     * eventStore were built from.
     */
    public static SessionContext getDataStore(DependencyModule module) {
        return module.dataStore;
    }

    public static Provider2 getUuidProvider(DependencyModule module) {
        return module.uuidProvider;
    }

    public static Provider2 getSettingsEvent(DependencyModule module) {
        return module.settingsEvent;
    }

    public static Provider2 getCustomTabsEvent(DependencyModule module) {
        return module.customTabsEvent;
    }

    public static Provider2 getEventStore(DependencyModule module) {
        return module.eventStore;
    }

    public static Provider2 getLifecycleEvent(DependencyModule module) {
        return module.lifecycleEvent;
    }

    public static Provider2 getRequestEvent(DependencyModule module) {
        return module.requestEvent;
    }

    public static Provider2 getCloseSignals(DependencyModule module) {
        return module.closeSignals;
    }

    public static Provider2 getSettingsAudio(DependencyModule module) {
        return module.settingsAudio;
    }

    public static Provider2 getSettingsMute(DependencyModule module) {
        return module.settingsMute;
    }

    public static Provider2 getRequestClick(DependencyModule module) {
        return module.requestClick;
    }

    public static Provider2 getLifecycleReport(DependencyModule module) {
        return module.lifecycleReport;
    }

    /**
     * Resolves adLoaderImpl on each call. The cast to AdLoader throws ClassCastException if that
     * binding yields another type.
     */
    @Override
    public final AdLoader getAdLoader() {
        return (AdLoader) adLoaderImpl.get();
    }

    /**
     * Creates a new session sub-component each call, passing the app component, this module as
     * self, the two caller arguments, and null as the last argument.
     */
    @Override
    public final AdSessionComponent createAdSession(SessionConfig adSession, AdSettings adSettings) {
        return new AdSessionComponentImpl(context, self, adSession, adSettings, null);
    }

    /**
     * Resolves the wrapper around the seven-entry renderer map and casts it to AdRenderer. The
     * same wrapper also reaches serviceFactory7.
     */
    @Override
    public final AdRenderer getAdRenderer() {
        return (AdRenderer) mapSupplier2Provider.get();
    }

    /**
     * This is the same wrapper the constructor passes to adRequestHandler, contentCache,
     * serviceContextSupplier, serviceFactory7 and networkAdapter.
     */
    @Override
    public final ResponseHolder getBannerSource() {
        // responseSupplier must yield a ResponseHolder for this cast to succeed.
        return (ResponseHolder) responseSupplier.get();
    }

    /**
     * Resolves cachedResultProvider, the binding built from settings and setProvider, and casts it
     * to SettingsRepository.
     */
    @Override
    public final SettingsRepository getSettingsRepository() {
        return (SettingsRepository) cachedResultProvider.get();
    }

    /**
     * Like createAdSession, builds a new sub-component each call, here with VideoSettings in place
     * of AdSettings and null as the last argument.
     */
    @Override
    public final MediaSessionComponent createMediaSession(SessionConfig adSession, VideoSettings videoSettings) {
        return new MediaSessionComponentImpl(context, self, adSession, videoSettings, null);
    }
}
