/*
 * Wires an ad-session object graph. The constructor turns appModule, networkModule, adapterRequest
 * and contextModule into one hundred Provider2 fields, each built only from module lookups and
 * fields assigned before it. Some of these fields are grouped into sets with ComponentListBuilder.
 * The overriding methods then call get() on a field and cast the result. getDecoder, getInteractor
 * and getLoader construct a new object on each call from several provider values, while the other
 * accessors return one provider's value directly. Four objects created in the constructor are
 * passed by reference to the providers that take them, so those providers share one instance per
 * component.
 */
package app.ads;

import android.content.Context;

import java.util.Set;
import app.common.Preconditions;
import app.util.Clock;

public final class AppComponent5 extends BaseSession {

    public final AppComponent5 self = this;
    public final AppComponent7 appModule;
    public final AdsComponent2 networkModule;
    /**
     * Created once in the constructor and passed to sessionProvider, listSupplier and appProvider,
     * so all three receive the same EmptyHolder11 instance.
     */
    public final EmptyHolder11 observableList;
    /**
     * Created in the constructor and passed only to CallbackFactory, which produces
     * callbackProvider.
     */
    public final UnusedAdHelper storageModule;
    public final AdapterRequest adapterRequest;
    public final ContextModule contextModule;
    /**
     * Passed only to ClientFactory, which produces stateProvider near the end of the constructor.
     */
    public final ClientModule lifecycleRegistry;
    /**
     * Passed only to LockProvider, which produces lockProvider.
     */
    public final MemoCache pageStore;
    /**
     * Wraps adapterRequest and is passed to fourteen providers, among them
     * transferProcessorProvider, signalSource, pipelineProvider, adRuntimeProvider,
     * adSignalProvider2 and lockProvider.
     */
    public final Provider2 appContextHolder;
    public final Provider2 transferProcessorProvider;
    public final Provider2 sessionProvider;
    public final Provider2 analyticsSource;
    public final Provider2 signalJsonProvider;
    public final Provider2 signalSource;
    public final Provider2 trackerProvider;
    public final Provider2 adSignalProvider;
    public final Provider2 executorProvider;
    public final Provider2 setSupplier;
    public final Provider2 valueProvider;
    public final Provider2 configProvider;
    public final Provider2 callbackProvider;
    public final Provider2 components;
    public final Provider2 rendererProvider;
    /**
     * Comes from SchedulerHolder.getInstance(). getDecoder casts its value to CompositeListener,
     * and several executor-style providers pair it with a main-executor lookup.
     */
    public final Provider2 schedulerHolder;
    public final Provider2 schedulerBridge;
    public final Provider2 adResponseSupplier;
    public final Provider2 contextSupplier;
    public final Provider2 requestProvider;
    public final Provider2 placementFactory;
    public final Provider2 pipelineProvider;
    public final Provider2 bidSource;
    public final Provider2 viewSource;
    public final Provider2 viewProvider;
    public final Provider2 sessionFactory;
    public final Provider2 executorSupplier;
    public final Provider2 bufferProvider;
    public final Provider2 rendererChain;
    public final Provider2 chainProvider;
    public final Provider2 listenerProvider;
    public final Provider2 eventSourceProvider;
    public final Provider2 scheduleProvider;
    public final Provider2 interceptors;
    public final Provider2 sessionRegistry;
    public final Provider2 adRuntimeProvider;
    public final Provider2 adStateProvider;
    public final Provider2 mediaProvider;
    public final Provider2 geoProvider;
    public final Provider2 adLoader;
    public final Provider2 routerProvider;
    public final Provider2 clientSet;
    public final Provider2 socketProvider;
    public final Provider2 streamFactory;
    public final Provider2 rpcProvider;
    public final Provider2 inboundProvider;
    public final Provider2 processorSet;
    public final Provider2 processorSetProvider;
    public final Provider2 compressionProvider;
    public final Provider2 archiveProvider;
    public final Provider2 archiveSet;
    public final Provider2 archiveSetProvider;
    public final Provider2 fileExecutorProvider;
    public final Provider2 mediaSet;
    public final Provider2 mediaSetProvider;
    public final Provider2 listSupplier;
    public final Provider2 metricsProvider;
    public final Provider2 loaderProvider;
    public final Provider2 fileLoader;
    public final Provider2 webViewProvider;
    public final Provider2 rendererSet;
    public final Provider2 rendererSetProvider;
    public final Provider2 socketClient;
    public final Provider2 appProvider;
    public final Provider2 stringProvider;
    public final Provider2 timerProvider;
    public final Provider2 loaderSource;
    public final Provider2 sensorSet;
    public final Provider2 sensorProvider;
    public final Provider2 lockSet;
    public final Provider2 gestureProvider;
    public final Provider2 eventProvider;
    public final Provider2 screenProvider;
    public final Provider2 skipSet;
    public final Provider2 skipProvider;
    public final Provider2 executorQueue;
    public final Provider2 clientSupplier;
    public final Provider2 singletonProvider;
    public final Provider2 contextualSignals;
    public final Provider2 resourceLoader;
    public final Provider2 bannerSet;
    public final Provider2 setProvider;
    public final Provider2 cookieProvider;
    public final Provider2 consentSet;
    public final Provider2 loaderPipeline;
    public final Provider2 renderRequester;
    public final Provider2 sourceProvider;
    public final Provider2 supplierFactory;
    public final Provider2 listenerSet;
    public final Provider2 listenerProvider2;
    public final Provider2 sensorListener;
    public final Provider2 bridgeProvider;
    public final Provider2 bridgeSet;
    public final Provider2 adSignalProvider2;
    public final Provider2 lockProvider;
    public final Provider2 stateProvider;
    public final Provider2 nativeProvider;
    public final Provider2 nativeSet;
    public final Provider2 nativeSetProvider;
    /**
     * Holds the AdViewInitializer that getSource returns. It is the last field the constructor
     * assigns.
     */
    public final Provider2 adViewProvider;

    /**
     * Assigns every field in dependency order. The fields are final, so Java rejects any read of
     * one before its assignment, and moving a line above a provider it reads will not compile.
     * Module lookups such as getNetworkHandlerSource, getMainExecutorProvider and getAdCacheSource
     * are repeated into fresh locals at each use rather than kept in one local.
     */
    public AppComponent5(AppComponent7 appModule, AdsComponent2 networkModule, AdapterRequest adapterRequest, ContextModule contextModule,
                  ParentComponent parent) {
        this.appModule = appModule;
        this.networkModule = networkModule;
        this.observableList = new EmptyHolder11();
        this.storageModule = new UnusedAdHelper();
        this.adapterRequest = adapterRequest;
        this.contextModule = contextModule;
        this.lifecycleRegistry = new ClientModule();
        this.pageStore = new MemoCache();
        // Must come after the adapterRequest assignment above because it captures
        // this.adapterRequest. adResponseSupplier and contextSupplier are built from the same
        // field further down.
        this.appContextHolder = new AppContextWrapper(this.adapterRequest);
        Provider2 adCacheSource = AdsComponent2.getAdCacheSource(this.networkModule);
        Provider2 logProviderAlt = AppComponent7.getLogProviderAlt(this.appModule);
        // transferProcessorProvider is the shared input of sessionProvider and listSupplier, which
        // are built from identical arguments.
        this.transferProcessorProvider = DoubleCheck.provider(new TransferProcessorFactory(adCacheSource, this.appContextHolder, logProviderAlt));
        this.sessionProvider = DoubleCheck.provider(new SessionProvider2(this.observableList, this.transferProcessorProvider));
        Provider2 analyticsProvider = AppComponent7.getAnalyticsProvider(this.appModule);
        this.analyticsSource = DoubleCheck.provider(new AnalyticsSource(analyticsProvider));
        this.signalJsonProvider = DoubleCheck.provider(new SignalJsonProvider(this.appContextHolder));
        Provider2 ioProvider = AppComponent7.getIoProvider(this.appModule);
        InterstitialTypeSupplier create = InterstitialTypeSupplier.create();
        this.signalSource = DoubleCheck.provider(new SignalSourceFactory(this.appContextHolder, ioProvider, this.signalJsonProvider, create));
        Provider2 networkHandlerSource = AdsComponent2.getNetworkHandlerSource(this.networkModule);
        this.trackerProvider = DoubleCheck.provider(new TrackerFactory(networkHandlerSource, this.signalSource));
        AvRequestProvider avRequestProvider = AvRequestProvider.getInstance();
        // AvRequestProvider.getInstance() is passed as a plain factory object, like the create()
        // results on the lines around it.
        this.adSignalProvider = DoubleCheck.provider(new AdSignalFactory(this.signalSource, this.analyticsSource, avRequestProvider));
        Provider2 userProvider = AppComponent7.getMainExecutorProvider(this.appModule);
        Provider2 settingsProvider = AppComponent7.getSettingsProvider(this.appModule);
        // executorProvider feeds setSupplier, scheduleProvider, timerProvider and bridgeProvider,
        // each time paired with a fresh ExecutorFactory and signalJsonProvider. It is also passed
        // directly to RootFactory.
        this.executorProvider = DoubleCheck.provider(new ExecutorProvider5(this.analyticsSource, this.trackerProvider, userProvider, this.adSignalProvider, settingsProvider));
        // ExecutorFactory.create() is called again before each provider that takes one, giving the
        // locals av2Supplier through av2Supplier19, nineteen calls in all.
        ExecutorFactory av2Supplier = ExecutorFactory.create();
        this.setSupplier = DoubleCheck.provider(new SetSupplier(this.executorProvider, av2Supplier, this.signalJsonProvider));
        // Like every provider in this constructor that takes contextModule, valueProvider is
        // stored bare, without a DoubleCheck.provider wrapper.
        this.valueProvider = new ValueProvider2(this.contextModule);
        this.configProvider = new ConfigFactory(this.valueProvider);
        this.callbackProvider = new CallbackFactory(this.storageModule, this.configProvider);
        // Local alias of the field. It is read only at the ClientFactory step near the end.
        ClientModule lifecycleRegistry = this.lifecycleRegistry;
        // The two builder arguments equal the number of addRequired and addOptional calls that
        // follow. Here that is two required (sessionProvider, callbackProvider) and three
        // optional. Every builder in this constructor keeps that match, so update the counts
        // whenever an entry is added or removed.
        ComponentListBuilder builder = SetProviderFactory.newBuilder(2, 3);
        builder.addOptional(AdsComponent2.getMediaPlayer(this.networkModule));
        builder.addOptional(AdsComponent2.getRewardProvider(this.networkModule));
        builder.addRequired(this.sessionProvider);
        builder.addOptional(this.setSupplier);
        builder.addRequired(this.callbackProvider);
        this.components = builder.build();
        // rendererProvider is the only consumer of components. Its value is returned by getCache,
        // passed into CoreComponents by getDecoder, and handed to renderRequester through the
        // alias provider2.
        this.rendererProvider = DoubleCheck.provider(new PresenterFactory(this.components));
        this.schedulerHolder = DoubleCheck.provider(SchedulerHolder.getInstance());
        Provider2 userProvider2 = AppComponent7.getMainExecutorProvider(this.appModule);
        this.schedulerBridge = DoubleCheck.provider(new SchedulerBridge(this.schedulerHolder, userProvider2));
        this.adResponseSupplier = new AdResponseSupplier(this.adapterRequest);
        this.contextSupplier = new ContextSupplier(this.adapterRequest);
        Provider2 metricsProvider = AppComponent7.getMetricsProvider(this.appModule);
        Provider2 wakeLockProvider = AppComponent7.getWakeLockProvider(this.appModule);
        Provider2 userAgent = AdsComponent2.getUserAgent(this.networkModule);
        // Takes contextSupplier, built just above from adapterRequest. pipelineProvider receives
        // requestProvider on the next assignment.
        this.requestProvider = DoubleCheck.provider(new RequestProvider(metricsProvider, wakeLockProvider, this.appContextHolder, this.contextSupplier, userAgent));
        this.placementFactory = new PlacementFactory(this.contextModule);
        Provider2 networkHandlerSource2 = AdsComponent2.getNetworkHandlerSource(this.networkModule);
        ExecutorFactory av2Supplier2 = ExecutorFactory.create();
        Provider2 userProvider3 = AppComponent7.getMainExecutorProvider(this.appModule);
        Provider2 schedulerProvider = AppComponent7.getScheduledExecutorProvider(this.appModule);
        Provider2 cacheWriter = AdsComponent2.getCacheWriter(this.networkModule);
        Provider2 prefsProvider = AppComponent7.getPrefsProvider(this.appModule);
        Provider2 customRendererHost = AdsComponent2.getCustomRendererHost(this.networkModule);
        Provider2 archiveProvider2 = AppComponent7.getArchiveProvider(this.appModule);
        Provider2 userAgent2 = AdsComponent2.getUserAgent(this.networkModule);
        // Takes fourteen arguments, mixing module lookups with adResponseSupplier,
        // appContextHolder, requestProvider, placementFactory and valueProvider. Most of these
        // locals and fields are declared Provider2, so two of them swapped may still compile. Keep
        // the order aligned with PipelineFactory's constructor.
        this.pipelineProvider = DoubleCheck.provider(new PipelineFactory(networkHandlerSource2, av2Supplier2, userProvider3, schedulerProvider, this.adResponseSupplier, this.appContextHolder, cacheWriter, this.requestProvider, this.placementFactory, this.valueProvider, prefsProvider, customRendererHost, archiveProvider2, userAgent2));
        ExecutorFactory av2Supplier3 = ExecutorFactory.create();
        // bidSource, eventSourceProvider, inboundProvider, metricsProvider and clientSupplier each
        // pair pipelineProvider with the default executor's factory.
        this.bidSource = new BidSource(this.pipelineProvider, av2Supplier3);
        Provider2 networkHandlerSource3 = AdsComponent2.getNetworkHandlerSource(this.networkModule);
        Provider2 mediaProvider = AppComponent7.getMediaProvider(this.appModule);
        Provider2 metricsProviderAlt = AppComponent7.getMetricsProviderAlt(this.appModule);
        Provider2 metricsProvider2 = AppComponent7.getMetricsProvider(this.appModule);
        // viewSource and viewProvider are consumed together by sessionFactory, streamFactory,
        // eventProvider and cookieProvider, always in the order viewSource, ExecutorFactory,
        // viewProvider.
        this.viewSource = DoubleCheck.provider(new TrackerConfigFactory(networkHandlerSource3, mediaProvider, metricsProviderAlt, this.adResponseSupplier, this.appContextHolder, metricsProvider2));
        Provider2 networkHandlerSource4 = AdsComponent2.getNetworkHandlerSource(this.networkModule);
        Provider2 mediaProvider2 = AppComponent7.getMediaProvider(this.appModule);
        Provider2 metricsProvider3 = AppComponent7.getMetricsProvider(this.appModule);
        Provider2 permissionProvider = AppComponent7.getPermissionProvider(this.appModule);
        Provider2 rewardedLoaderField = AdsComponent2.getRewardedLoaderField(this.networkModule);
        this.viewProvider = DoubleCheck.provider(new ViewProviderFactory(networkHandlerSource4, mediaProvider2, this.adResponseSupplier, this.appContextHolder, metricsProvider3, permissionProvider, rewardedLoaderField));
        ExecutorFactory av2Supplier4 = ExecutorFactory.create();
        // Local alias of the field, read only when lockProvider is built.
        MemoCache pageStore = this.pageStore;
        this.sessionFactory = DoubleCheck.provider(new SessionFactoryProvider(this.viewSource, av2Supplier4, this.viewProvider));
        Provider2 userProvider4 = AppComponent7.getMainExecutorProvider(this.appModule);
        // Alias of rendererProvider, read only when renderRequester is built.
        Provider2 provider2 = this.rendererProvider;
        // executorSupplier, bufferProvider, rpcProvider, fileExecutorProvider, stringProvider and
        // executorQueue are each built from schedulerHolder plus a separate getMainExecutorProvider
        // lookup.
        this.executorSupplier = DoubleCheck.provider(new ExecutorSupplier(this.schedulerHolder, userProvider4));
        Provider2 userProvider5 = AppComponent7.getMainExecutorProvider(this.appModule);
        // Alias of valueProvider, read only by LoaderProvider.
        Provider2 provider22 = this.valueProvider;
        this.bufferProvider = DoubleCheck.provider(new ExecutorProvider(this.schedulerHolder, userProvider5));
        // One required entry (bufferProvider) and one optional module renderer chain.
        // chainProvider then combines this set with appContextHolder, and listenerProvider pairs
        // chainProvider with an ExecutorFactory.
        ComponentListBuilder builder2 = SetProviderFactory.newBuilder(1, 1);
        builder2.addOptional(AdsComponent2.getRendererChain(this.networkModule));
        builder2.addRequired(this.bufferProvider);
        this.rendererChain = builder2.build();
        this.chainProvider = DoubleCheck.provider(new ChainProvider(this.rendererChain, this.appContextHolder));
        ExecutorFactory av2Supplier5 = ExecutorFactory.create();
        this.listenerProvider = new ListenerProvider(this.chainProvider, av2Supplier5);
        ExecutorFactory av2Supplier6 = ExecutorFactory.create();
        this.eventSourceProvider = new EventSourceProvider(this.pipelineProvider, av2Supplier6);
        ExecutorFactory av2Supplier7 = ExecutorFactory.create();
        // Alias read by listSupplier and appProvider, so both receive the same instance that
        // sessionProvider got.
        EmptyHolder11 observableList = this.observableList;
        // Built from the same inputs and factory type as setSupplier, but it is a separate wrapper
        // with its own ExecutorFactory. scheduleProvider goes into interceptors, while setSupplier
        // goes into components.
        this.scheduleProvider = DoubleCheck.provider(new SetSupplier(this.executorProvider, av2Supplier7, this.signalJsonProvider));
        // Alias read by timerProvider and bridgeProvider.
        Provider2 signalJsonProvider2 = this.signalJsonProvider;
        // Six required and three optional entries. interceptors is the only input of
        // sessionRegistry, whose value getSession returns and getInteractor and getLoader pass as
        // their third argument.
        ComponentListBuilder builder3 = SetProviderFactory.newBuilder(6, 3);
        builder3.addRequired(AdsComponent2.getAssetProviderX(this.networkModule));
        builder3.addRequired(AdsComponent2.getSessionProvider(this.networkModule));
        builder3.addOptional(AdsComponent2.getLocaleResolver(this.networkModule));
        builder3.addOptional(AdsComponent2.getVideoProvider(this.networkModule));
        builder3.addRequired(this.sessionFactory);
        builder3.addRequired(this.executorSupplier);
        builder3.addRequired(this.listenerProvider);
        builder3.addRequired(this.eventSourceProvider);
        builder3.addOptional(this.scheduleProvider);
        this.interceptors = builder3.build();
        this.sessionRegistry = DoubleCheck.provider(new PageLoaderFactory(this.interceptors));
        Provider2 schedulerProvider2 = AppComponent7.getScheduledExecutorProvider(this.appModule);
        ExecutorFactory av2Supplier8 = ExecutorFactory.create();
        // adRuntimeProvider is consumed by adStateProvider, screenProvider and singletonProvider.
        // getDecoder also reads it and casts the value to AdRequestTask for
        // contextModule.provideSet.
        this.adRuntimeProvider = DoubleCheck.provider(new AdRuntimeProvider(this.sessionRegistry, this.appContextHolder, schedulerProvider2, av2Supplier8));
        this.adStateProvider = new AdStateProvider(this.contextModule, this.adRuntimeProvider);
        Provider2 networkHandlerSource5 = AdsComponent2.getNetworkHandlerSource(this.networkModule);
        Provider2 settings = AdsComponent2.getSettings(this.networkModule);
        this.mediaProvider = new MediaFactory(this.contextModule, networkHandlerSource5, settings);
        this.geoProvider = new GeoFactory(this.contextModule);
        Provider2 networkHandlerSource6 = AdsComponent2.getNetworkHandlerSource(this.networkModule);
        Provider2 webSocketPolicy = AppComponent7.getWebSocketPolicy(this.appModule);
        DefaultFactory defaultFactory = DefaultFactory.create();
        // adLoader feeds routerProvider. getDecoder casts its value to RewardedAdListener for
        // ContextModule.provideRewardedListener.
        this.adLoader = DoubleCheck.provider(new AdLoader(this.mediaProvider, networkHandlerSource6, webSocketPolicy, this.geoProvider, defaultFactory));
        ExecutorFactory av2Supplier9 = ExecutorFactory.create();
        this.routerProvider = new RouterFactory(this.contextModule, this.adLoader, av2Supplier9);
        // Five required and three optional entries. clientSet is the only input of socketProvider,
        // which reaches socketClient, RootFactory, and the fourth argument of Interactor and
        // LoaderImpl.
        ComponentListBuilder builder4 = SetProviderFactory.newBuilder(5, 3);
        builder4.addRequired(AdsComponent2.getDbProvider(this.networkModule));
        builder4.addOptional(AdsComponent2.getSdkVersionHolder(this.networkModule));
        builder4.addOptional(AdsComponent2.getSessionProviderAlt(this.networkModule));
        builder4.addRequired(AdsComponent2.getTouchHandler(this.networkModule));
        builder4.addRequired(this.schedulerBridge);
        builder4.addRequired(this.bidSource);
        builder4.addOptional(this.adStateProvider);
        builder4.addRequired(this.routerProvider);
        this.clientSet = builder4.build();
        this.socketProvider = DoubleCheck.provider(new SocketProvider(this.clientSet));
        ExecutorFactory av2Supplier10 = ExecutorFactory.create();
        this.streamFactory = DoubleCheck.provider(new StreamFactory(this.viewSource, av2Supplier10, this.viewProvider));
        Provider2 userProvider6 = AppComponent7.getMainExecutorProvider(this.appModule);
        this.rpcProvider = DoubleCheck.provider(new RpcProvider(this.schedulerHolder, userProvider6));
        ExecutorFactory av2Supplier11 = ExecutorFactory.create();
        this.inboundProvider = new InboundProvider(this.pipelineProvider, av2Supplier11);
        // Five required and two optional entries. processorSetProvider backs getProcessor, the
        // first argument of Interactor and LoaderImpl, and the first argument of RootFactory.
        ComponentListBuilder builder5 = SetProviderFactory.newBuilder(5, 2);
        builder5.addRequired(AdsComponent2.getImageHolder(this.networkModule));
        builder5.addRequired(AdsComponent2.getNetworkIdProvider(this.networkModule));
        builder5.addOptional(AdsComponent2.getNetworkSessionProvider(this.networkModule));
        builder5.addOptional(AdsComponent2.getPlayerProvider(this.networkModule));
        builder5.addRequired(this.streamFactory);
        builder5.addRequired(this.rpcProvider);
        builder5.addRequired(this.inboundProvider);
        this.processorSet = builder5.build();
        this.processorSetProvider = DoubleCheck.provider(new KeySetProvider(this.processorSet));
        Provider2 wakeLockProvider2 = AppComponent7.getWakeLockProvider(this.appModule);
        this.compressionProvider = DoubleCheck.provider(new CompressionProvider(this.appContextHolder, wakeLockProvider2));
        ExecutorFactory av2Supplier12 = ExecutorFactory.create();
        this.archiveProvider = new ArchiveProvider(this.compressionProvider, av2Supplier12);
        // One optional getLogin entry and one required archiveProvider. archiveSetProvider is read
        // only by getTracker.
        ComponentListBuilder builder6 = SetProviderFactory.newBuilder(1, 1);
        builder6.addOptional(AdsComponent2.getLogin(this.networkModule));
        builder6.addRequired(this.archiveProvider);
        this.archiveSet = builder6.build();
        this.archiveSetProvider = DoubleCheck.provider(new ArchiveSetProvider(this.archiveSet));
        Provider2 userProvider7 = AppComponent7.getMainExecutorProvider(this.appModule);
        this.fileExecutorProvider = DoubleCheck.provider(new FileExecutorProvider(this.schedulerHolder, userProvider7));
        // One optional module cache entry and one required fileExecutorProvider. mediaSetProvider
        // is the last argument of RootFactory and the second argument of Interactor and
        // LoaderImpl.
        ComponentListBuilder builder7 = SetProviderFactory.newBuilder(1, 1);
        builder7.addOptional(AdsComponent2.getNetworkCache(this.networkModule));
        builder7.addRequired(this.fileExecutorProvider);
        this.mediaSet = builder7.build();
        this.mediaSetProvider = DoubleCheck.provider(new MediaSetProvider(this.mediaSet));
        // Same arguments as sessionProvider, including the shared observableList, but a separate
        // DoubleCheck wrapper. listSupplier goes into rendererSet, while sessionProvider goes into
        // components.
        this.listSupplier = DoubleCheck.provider(new SessionProvider2(observableList, this.transferProcessorProvider));
        ExecutorFactory av2Supplier13 = ExecutorFactory.create();
        this.metricsProvider = new MetricsSourceFactory(this.pipelineProvider, av2Supplier13);
        Provider2 networkHandlerSource7 = AdsComponent2.getNetworkHandlerSource(this.networkModule);
        Provider2 ioProvider2 = AppComponent7.getIoProvider(this.appModule);
        DefaultFactory defaultFactory2 = DefaultFactory.create();
        this.loaderProvider = DoubleCheck.provider(new LoaderProvider(networkHandlerSource7, provider22, this.appContextHolder, ioProvider2, defaultFactory2));
        this.fileLoader = new FileLoader(this.contextModule, this.loaderProvider);
        Provider2 adCacheSource2 = AdsComponent2.getAdCacheSource(this.networkModule);
        Provider2 ioProvider3 = AppComponent7.getIoProvider(this.appModule);
        Provider2 settings2 = AdsComponent2.getSettings(this.networkModule);
        // Alias read only by clientSupplier near the end.
        Provider2 pipelineProvider2 = this.pipelineProvider;
        this.webViewProvider = new WebViewProvider(this.contextModule, adCacheSource2, ioProvider3, this.appContextHolder, settings2);
        // Eight required and three optional entries. rendererSetProvider's value is cast to
        // ObserverSet2 by getDecoder, getInteractor and getLoader.
        ComponentListBuilder builder8 = SetProviderFactory.newBuilder(8, 3);
        builder8.addRequired(AdsComponent2.getNetworkHandler(this.networkModule));
        builder8.addRequired(AdsComponent2.getRenderErrorHandler(this.networkModule));
        builder8.addRequired(AdsComponent2.getRenderInterceptor(this.networkModule));
        builder8.addOptional(AdsComponent2.getCacheHandler(this.networkModule));
        builder8.addOptional(AdsComponent2.getSessionLoader(this.networkModule));
        builder8.addOptional(AdsComponent2.getFillRequester(this.networkModule));
        builder8.addRequired(AdsComponent2.getGeneralSessionOptions(this.networkModule));
        builder8.addRequired(this.listSupplier);
        builder8.addRequired(this.metricsProvider);
        builder8.addRequired(this.fileLoader);
        builder8.addRequired(this.webViewProvider);
        this.rendererSet = builder8.build();
        this.rendererSetProvider = DoubleCheck.provider(new SetWrapperProvider(this.rendererSet));
        // socketClient wraps socketProvider. appProvider pairs it with the shared observableList,
        // and getDecoder casts socketClient's value to Logger3.
        this.socketClient = DoubleCheck.provider(new SocketClient(this.socketProvider));
        this.appProvider = new AppProvider(observableList, this.socketClient);
        Provider2 userProvider8 = AppComponent7.getMainExecutorProvider(this.appModule);
        this.stringProvider = DoubleCheck.provider(new StringProvider(this.schedulerHolder, userProvider8));
        ExecutorFactory av2Supplier14 = ExecutorFactory.create();
        this.timerProvider = DoubleCheck.provider(new TimerProvider(this.executorProvider, av2Supplier14, signalJsonProvider2));
        this.loaderSource = new LoaderSource(this.contextModule, this.loaderProvider);
        // Three required and two optional entries. sensorProvider is read by getClock, by
        // sensorListener, by RootFactory, and as the seventh argument of Interactor and
        // LoaderImpl.
        ComponentListBuilder builder9 = SetProviderFactory.newBuilder(3, 2);
        builder9.addOptional(AdsComponent2.getAppLifecycle(this.networkModule));
        builder9.addRequired(this.appProvider);
        builder9.addRequired(this.stringProvider);
        builder9.addOptional(this.timerProvider);
        builder9.addRequired(this.loaderSource);
        this.sensorSet = builder9.build();
        this.sensorProvider = DoubleCheck.provider(new SensorProvider(this.sensorSet));
        // No required entries and one optional entry, so lockSet holds only the module's
        // getWakeLock contribution. gestureProvider is its only consumer.
        ComponentListBuilder builder10 = SetProviderFactory.newBuilder(0, 1);
        builder10.addOptional(AdsComponent2.getWakeLock(this.networkModule));
        this.lockSet = builder10.build();
        this.gestureProvider = DoubleCheck.provider(new GestureProvider(this.lockSet));
        ExecutorFactory av2Supplier15 = ExecutorFactory.create();
        this.eventProvider = DoubleCheck.provider(new SessionFactoryProvider(this.viewSource, av2Supplier15, this.viewProvider));
        this.screenProvider = new ScreenProvider(this.contextModule, this.adRuntimeProvider);
        // One required entry (eventProvider) and one optional entry (screenProvider).
        // skipProvider's value becomes the SkipSource argument of Interactor and LoaderImpl.
        ComponentListBuilder builder11 = SetProviderFactory.newBuilder(1, 1);
        builder11.addRequired(this.eventProvider);
        builder11.addOptional(this.screenProvider);
        this.skipSet = builder11.build();
        this.skipProvider = DoubleCheck.provider(new SkipProvider(this.skipSet));
        Provider2 userProvider9 = AppComponent7.getMainExecutorProvider(this.appModule);
        this.executorQueue = DoubleCheck.provider(new ExecutorQueue(this.schedulerHolder, userProvider9));
        ExecutorFactory av2Supplier16 = ExecutorFactory.create();
        this.clientSupplier = new ClientSupplier(pipelineProvider2, av2Supplier16);
        this.singletonProvider = new SingletonFactory(this.contextModule, this.adRuntimeProvider);
        Provider2 networkHandlerSource8 = AdsComponent2.getNetworkHandlerSource(this.networkModule);
        Provider2 userAgent3 = AdsComponent2.getUserAgent(this.networkModule);
        this.contextualSignals = DoubleCheck.provider(new ContextualSignalsFactory(networkHandlerSource8, userAgent3));
        this.resourceLoader = new SupplierFactory2(this.contextModule, this.contextualSignals);
        // Three required and two optional entries. setProvider is stored bare and reaches only
        // loaderPipeline.
        ComponentListBuilder builder12 = SetProviderFactory.newBuilder(3, 2);
        builder12.addOptional(AdsComponent2.getNetworkSettings(this.networkModule));
        builder12.addRequired(this.executorQueue);
        builder12.addRequired(this.clientSupplier);
        builder12.addOptional(this.singletonProvider);
        builder12.addRequired(this.resourceLoader);
        this.bannerSet = builder12.build();
        this.setProvider = new SetProvider(this.bannerSet);
        ExecutorFactory av2Supplier17 = ExecutorFactory.create();
        this.cookieProvider = DoubleCheck.provider(new SessionFactoryProvider(this.viewSource, av2Supplier17, this.viewProvider));
        // Only cookieProvider, so the optional count is zero.
        ComponentListBuilder builder13 = SetProviderFactory.newBuilder(1, 0);
        builder13.addRequired(this.cookieProvider);
        this.consentSet = builder13.build();
        ExecutorFactory av2Supplier18 = ExecutorFactory.create();
        Provider2 schedulerProvider3 = AppComponent7.getScheduledExecutorProvider(this.appModule);
        // Combines setProvider and consentSet with an ExecutorFactory and a scheduled-executor
        // lookup. Its value is the TimedShowSet passed last to VzFactory.create, Interactor and
        // LoaderImpl.
        this.loaderPipeline = DoubleCheck.provider(new LoaderPipeline(this.setProvider, this.consentSet, av2Supplier18, schedulerProvider3));
        this.renderRequester = DoubleCheck.provider(new RenderRequester(provider2));
        this.sourceProvider = new SourceProvider(this.renderRequester);
        // Built with the same contextModule and contextualSignals as resourceLoader, but as a
        // separate factory object. resourceLoader goes into bannerSet and supplierFactory goes
        // into listenerSet.
        this.supplierFactory = new SupplierFactory2(this.contextModule, this.contextualSignals);
        ComponentListBuilder builder14 = SetProviderFactory.newBuilder(1, 1);
        builder14.addOptional(this.sourceProvider);
        builder14.addRequired(this.supplierFactory);
        this.listenerSet = builder14.build();
        this.listenerProvider2 = DoubleCheck.provider(new ListenerProvider2(this.listenerSet));
        // Combines sensorProvider with listenerProvider2. getRenderer returns its value.
        this.sensorListener = DoubleCheck.provider(new SensorListener(this.sensorProvider, this.listenerProvider2));
        ExecutorFactory av2Supplier19 = ExecutorFactory.create();
        this.bridgeProvider = DoubleCheck.provider(new BridgeProvider(this.executorProvider, av2Supplier19, signalJsonProvider2));
        // Both entries are optional, so the required count is zero.
        ComponentListBuilder builder15 = SetProviderFactory.newBuilder(0, 2);
        builder15.addOptional(AdsComponent2.getBridgeProviders(this.networkModule));
        builder15.addOptional(this.bridgeProvider);
        this.bridgeSet = builder15.build();
        Provider2 adCacheSource3 = AdsComponent2.getAdCacheSource(this.networkModule);
        this.adSignalProvider2 = DoubleCheck.provider(new AdSignalProvider2(adCacheSource3, this.bridgeSet, this.appContextHolder));
        Provider2 adCacheSource4 = AdsComponent2.getAdCacheSource(this.networkModule);
        Provider2 ioProvider4 = AppComponent7.getIoProvider(this.appModule);
        Provider2 storageProvider = AppComponent7.getStorageProvider(this.appModule);
        // Receives the pageStore alias. lockProvider's value goes both into stateProvider and
        // directly into RootFactory.
        this.lockProvider = DoubleCheck.provider(new LockProvider(pageStore, adCacheSource4, ioProvider4, this.appContextHolder, storageProvider));
        Provider2 adCacheSource5 = AdsComponent2.getAdCacheSource(this.networkModule);
        // Receives the lifecycleRegistry alias taken near the top of the constructor.
        this.stateProvider = DoubleCheck.provider(new ClientFactory(lifecycleRegistry, adCacheSource5, this.lockProvider));
        Provider2 userProvider10 = AppComponent7.getMainExecutorProvider(this.appModule);
        this.nativeProvider = new NativeProvider(this.contextModule, userProvider10);
        ComponentListBuilder builder16 = SetProviderFactory.newBuilder(1, 1);
        builder16.addOptional(AdsComponent2.getTimer(this.networkModule));
        builder16.addRequired(this.nativeProvider);
        this.nativeSet = builder16.build();
        this.nativeSetProvider = DoubleCheck.provider(new NativeSetProvider(this.nativeSet));
        // The eight lookups from here down are made only to supply RootFactory's arguments.
        Provider2 mediaStore = AdsComponent2.getMediaStore(this.networkModule);
        Provider2 formatRegistry = AdsComponent2.getFormatRegistry(this.networkModule);
        Provider2 nativeUser = AppComponent7.getMainExecutorProvider(this.appModule);
        Provider2 nativePrefs = AppComponent7.getPrefsProvider(this.appModule);
        Provider2 nativeMetrics = AppComponent7.getMetricsProvider(this.appModule);
        Provider2 nativeWakeLock = AppComponent7.getWakeLockProvider(this.appModule);
        Provider2 nativeMetricsAlt = AppComponent7.getMetricsProviderAlt(this.appModule);
        Provider2 nativePermission = AppComponent7.getPermissionProvider(this.appModule);
        // Built last because its seventeen inputs include nine providers assigned above. The
        // argument order must match RootFactory's parameters (AdViewInitializer's constructor).
        this.adViewProvider = DoubleCheck.provider(new RootFactory(this.processorSetProvider, this.socketProvider, mediaStore, this.sensorProvider, formatRegistry, nativeUser, this.adSignalProvider2, this.executorProvider, this.stateProvider, this.lockProvider, nativePrefs, this.nativeSetProvider, nativeMetrics, nativeWakeLock, nativeMetricsAlt, nativePermission, this.mediaSetProvider));
    }

    @Override
    public final AdViewInitializer getSource() {
        return (AdViewInitializer) this.adViewProvider.get();
    }

    @Override
    public final ComponentImpl getDecoder() {
        // adSettings, adRequest, requestInfo, the listener set and the clock each pass through
        // Preconditions.checkNotNullRef before use.
        AdSettings adSettings = this.adapterRequest.getAdConfig();
        Preconditions.checkNotNullRef(adSettings);
        AdRequest adRequest = this.adapterRequest.getRequestInfo();
        Preconditions.checkNotNullRef(adRequest);
        LifecycleDispatcher lifecycleDispatcher = (LifecycleDispatcher) this.rendererProvider.get();
        ObserverSet2 observerSet = (ObserverSet2) this.rendererSetProvider.get();
        Visitor visitor = AdsComponent2.getVisitorFactory(this.networkModule).build();
        // getRequestInfo is called a second time here. requestInfo goes into AdRequestMetadata,
        // while the earlier adRequest goes into CoreComponents.
        AdRequest requestInfo = this.adapterRequest.getRequestInfo();
        Preconditions.checkNotNullRef(requestInfo);
        AdRequestMetadata adRequestMetadata = new AdRequestMetadata(requestInfo, this.adapterRequest.getAdapterClassName(),
                (AdFormatSet) AdsComponent2.getViewabilityProvider(this.networkModule).get(), this.adapterRequest.getSettings());
        CompositeListener compositeListener = (CompositeListener) this.schedulerHolder.get();
        // BuiltList.builder is sized by the total number of adds. Here it is 2, for one optional
        // and one required entry; the second builder below is 3, for three entries.
        ListBuilder builder = BuiltList.builder(2);
        // getVisitorFactory is looked up twice: once above, where build() produces the visitor,
        // and again here, mapped through SettingsMapper.
        builder.addOptional(SettingsMapper.map(AdsComponent2.getVisitorFactory(this.networkModule)));
        builder.addRequired(AdsComponent2.createRendererPool(this.networkModule));
        ValueList create = ValueListFactory.create(builder.build());
        CoreComponents coreComponents = new CoreComponents(adSettings, adRequest, lifecycleDispatcher,
                observerSet, visitor, adRequestMetadata, compositeListener, create);
        // The Context comes from the network module's getAdCacheSource provider, not from
        // adapterRequest.
        Context context = (Context) AdsComponent2.getAdCacheSource(this.networkModule).get();
        AdWebView provide = this.contextModule.provide();
        ListBuilder builder2 = BuiltList.builder(3);
        // The AdRequestTask handed to provideSet is adRuntimeProvider's value.
        Set appEventListenerSet = this.contextModule.provideSet((AdRequestTask) this.adRuntimeProvider.get());
        Preconditions.checkNotNullRef(appEventListenerSet);
        builder2.addOptional(appEventListenerSet);
        builder2.addRequired(ContextModule.provideRewardedListener((RewardedAdListener) this.adLoader.get()));
        builder2.addRequired(ContextModule.provideAppState((AppStateObserver) this.contextualSignals.get()));
        // The Scheduler receives the optional listener set, then the rewarded listener from
        // adLoader, then the app-state observer from contextualSignals.
        Scheduler scheduler = new Scheduler(builder2.build());
        Clock provideClock = this.contextModule.provideClock();
        Preconditions.checkNotNullRef(provideClock);
        return VzFactory.create(coreComponents, context, provide, scheduler, provideClock,
                (Logger3) this.socketClient.get(), (Cache) AppComponent7.getVibrationProvider(this.appModule).get(),
                (TimedShowSet) this.loaderPipeline.get());
    }

    @Override
    public final RenderSource getRenderer() {
        return (RenderSource) this.sensorListener.get();
    }

    @Override
    public final ClockSource getClock() {
        return (ClockSource) this.sensorProvider.get();
    }

    @Override
    public final Processor getProcessor() {
        return (Processor) this.processorSetProvider.get();
    }

    @Override
    public final Interactor getInteractor() {
        return new Interactor((Processor) this.processorSetProvider.get(),
                (ObserverSet) this.mediaSetProvider.get(),
                (OneShotListenerSet) this.sessionRegistry.get(),
                (Task2) this.socketProvider.get(),
                (ObserverSet2) this.rendererSetProvider.get(),
                (FormatRegistry) AdsComponent2.getFormatRegistry(this.networkModule).get(),
                (ClockSource) this.sensorProvider.get(),
                (GestureSource) this.gestureProvider.get(),
                (SkipSource) this.skipProvider.get(),
                (TimedShowSet) this.loaderPipeline.get());
    }

    @Override
    public final LifecycleDispatcher getCache() {
        return (LifecycleDispatcher) this.rendererProvider.get();
    }

    @Override
    public final LoaderImpl getLoader() {
        return new LoaderImpl((Processor) this.processorSetProvider.get(),
                (ObserverSet) this.mediaSetProvider.get(),
                (OneShotListenerSet) this.sessionRegistry.get(),
                (Task2) this.socketProvider.get(),
                (ObserverSet2) this.rendererSetProvider.get(),
                (FormatRegistry) AdsComponent2.getFormatRegistry(this.networkModule).get(),
                (ClockSource) this.sensorProvider.get(),
                (GestureSource) this.gestureProvider.get(),
                (SkipSource) this.skipProvider.get(),
                (TimedShowSet) this.loaderPipeline.get());
    }

    @Override
    public final ArchiveSource getTracker() {
        return (ArchiveSource) this.archiveSetProvider.get();
    }

    @Override
    public final OneShotListenerSet getSession() {
        return (OneShotListenerSet) this.sessionRegistry.get();
    }
}
