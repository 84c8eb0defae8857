/*
 * Builds an ad-serving provider graph once, in the constructor, from two app-level modules, a
 * context holder, a storage module and a settings holder, and serves objects from it through four
 * accessors. Each field holds a provider; many are wrapped with DoubleCheck.provider, and several
 * are sets assembled with ComponentListBuilder from networkModule sources, local providers or
 * both, each set then read by one consuming provider. createAdContext draws on many of these
 * providers and on the holders to assemble core components, call settings and a scheduler for
 * AdContextFactory. getAdRenderer, getAdSession and getConfigSource return the values of
 * navigationProvider, adManager and reportingProvider.
 */
package app.ads;

import android.content.Context;

import java.util.Set;
import app.common.Preconditions;
import app.util.Clock;

public final class AdServiceComponent extends ComponentBase {
  /**
   * Initialized before the constructor body runs, and refers to this same instance.
   */
  public final AdServiceComponent selfReference = this;

  public final AppComponent7 appModule;

  public final AppComponent3 networkModule;

  public final EmptyHolder11 eventBus;

  public final AdapterRequest contextHolder;

  public final StorageModule storageModule;

  public final SettingsHolder settingsProvider;

  public final ClientModule listenerRegistry;

  public final MemoCache sessionStore;

  public final Provider2 contextWrapper;

  public final Provider2 httpClientProvider;

  public final Provider2 requestBuilderProvider;

  public final Provider2 schedulerProvider;

  public final Provider2 executorProvider;

  public final Provider2 cacheProvider;

  public final Provider2 dispatcherProvider;

  public final Provider2 pipelineProvider;

  public final Provider2 validatorProvider;

  public final Provider2 taskProvider;

  public final Provider2 interceptorSet;

  public final Provider2 dispatcherFactory;

  public final Provider2 clockProvider;

  public final Provider2 configProvider;

  public final Provider2 callbackProvider;

  public final Provider2 loggerProvider;

  public final Provider2 reportProvider;

  public final Provider2 adSlotFactory;

  public final Provider2 adRequestFactory;

  public final Provider2 sessionController;

  public final Provider2 tokenManager;

  public final Provider2 viewabilityTracker;

  public final Provider2 impressionProvider;

  public final Provider2 renderProvider;

  public final Provider2 consentProvider;

  public final Provider2 trackerProvider;

  public final Provider2 scriptSet;

  public final Provider2 bidProvider;

  public final Provider2 retryPolicy;

  public final Provider2 webViewProvider;

  public final Provider2 adHandler;

  public final Provider2 observerSet;

  public final Provider2 reportingProvider;

  public final Provider2 adConfigProvider;

  public final Provider2 adLoaderFactory;

  public final Provider2 sdkInfo;

  public final Provider2 webSettings;

  public final Provider2 requestProvider;

  public final Provider2 eventFactory;

  public final Provider2 listenerSet;

  public final Provider2 adFormatProvider;

  public final Provider2 uploadProvider;

  public final Provider2 measurementProvider;

  public final Provider2 tokenProvider;

  public final Provider2 providerSet;

  public final Provider2 sessionProvider;

  public final Provider2 cookieProvider;

  public final Provider2 connectionProvider;

  public final Provider2 connectionSet;

  public final Provider2 feedbackProvider;

  public final Provider2 cryptoProvider;

  public final Provider2 pluginSet;

  public final Provider2 lazyProvider;

  public final Provider2 dataProvider;

  public final Provider2 assetProvider;

  public final Provider2 stateProvider;

  public final Provider2 adRendererFactory;

  public final Provider2 eventProvider;

  public final Provider2 assetSet;

  public final Provider2 bannerProvider;

  public final Provider2 dispatcherSource;

  public final Provider2 adapterProvider;

  public final Provider2 sourceProvider;

  public final Provider2 pluginFactory;

  public final Provider2 routerSet;

  public final Provider2 routerProvider;

  public final Provider2 tagSet;

  public final Provider2 tagProvider;

  public final Provider2 apiProvider;

  public final Provider2 debugFactory;

  public final Provider2 schedulerSet;

  public final Provider2 schedulerSource;

  public final Provider2 stringProvider;

  public final Provider2 cacheStore;

  public final Provider2 appFactory;

  public final Provider2 signalProvider;

  public final Provider2 viewFactory;

  public final Provider2 pipelineSet;

  public final Provider2 pipelineSource;

  public final Provider2 metricsProvider;

  public final Provider2 logSet;

  public final Provider2 logProvider;

  public final Provider2 lifecycleProvider;

  public final Provider2 lifecycleSet;

  public final Provider2 resourceProvider;

  public final Provider2 bidderProvider;

  public final Provider2 tagManager;

  public final Provider2 imageFactory;

  public final Provider2 videoSet;

  public final Provider2 videoProvider;

  public final Provider2 adManager;

  public final Provider2 networkSource;

  public final Provider2 modelFactory;

  public final Provider2 cookieFactory;

  public final Provider2 modelSet;

  public final Provider2 routeProvider;

  public final Provider2 navigationProvider;

  /**
   * Assigns the given modules, creates three per-component holders, then builds each provider from
   * ones assigned earlier in the body. A simple-name read of a final field before its assignment
   * does not compile, so the line order below follows the dependencies; move a line only to a
   * point after all of its inputs.
   */
  public AdServiceComponent(
      AppComponent7 appModule,
      AppComponent3 networkModule,
      AdapterRequest contextHolder,
      StorageModule storageModule,
      final SettingsHolder settingsProvider,
      ComponentOptions componentOptions) {
    this.appModule = appModule;
    this.networkModule = networkModule;
    // New per component; the same instance reaches requestBuilderProvider, dataProvider and
    // adapterProvider.
    this.eventBus = new EmptyHolder11();
    this.contextHolder = contextHolder;
    this.storageModule = storageModule;
    this.settingsProvider = settingsProvider;
    // New per component; only tagManager's ClientFactory receives it.
    this.listenerRegistry = new ClientModule();
    // New per component; only bidderProvider receives it, and bidderProvider in turn feeds both
    // tagManager and adManager.
    this.sessionStore = new MemoCache();
    // Built over contextHolder without a DoubleCheck wrapper and passed to many factories below,
    // including httpClientProvider, cacheProvider, sessionController, stateProvider and
    // bidderProvider.
    this.contextWrapper = new ContextWrapperImpl(contextHolder);
    // sessionManagerOf(networkModule) is the provider whose value createAdContext casts to
    // Context; many factories below receive it as well.
    this.httpClientProvider = DoubleCheck.provider(
        new TransferProcessorFactory(
            AppComponent3.sessionManagerOf(networkModule),
            contextWrapper,
            AppComponent7.getLogProviderAlt(appModule)));
    // Required member of interceptorSet; dataProvider further down is built from the same two
    // inputs under its own DoubleCheck wrapper.
    this.requestBuilderProvider = DoubleCheck.provider(
        new SessionProvider2(eventBus, httpClientProvider));
    this.schedulerProvider =
        DoubleCheck.provider(new AnalyticsSource(AppComponent7.getAnalyticsProvider(appModule)));
    // executorProvider feeds cacheProvider, cacheProvider feeds dispatcherProvider and
    // pipelineProvider, and those two plus schedulerProvider feed validatorProvider, so these
    // lines keep this order.
    this.executorProvider = DoubleCheck.provider(new SignalJsonProvider(contextWrapper));
    this.cacheProvider = DoubleCheck.provider(
        new SignalLoader(
            contextWrapper,
            AppComponent7.getIoProvider(appModule),
            executorProvider,
            AppOpenSignalProvider.getInstance()));
    this.dispatcherProvider = DoubleCheck.provider(
        new TrackerFactory(AppComponent3.sessionManagerOf(networkModule), cacheProvider));
    this.pipelineProvider = DoubleCheck.provider(
        new AdPipelineFactory(
            cacheProvider, schedulerProvider, AvRequestProvider.getInstance()));
    // validatorProvider reaches taskProvider, adHandler, lifecycleProvider and adManager; the app
    // module adds its main executor and settings providers.
    this.validatorProvider =
        DoubleCheck.provider(
            new ExecutorProvider5(
                schedulerProvider,
                dispatcherProvider,
                AppComponent7.getMainExecutorProvider(appModule),
                pipelineProvider,
                AppComponent7.getSettingsProvider(appModule)));
    // taskProvider, adHandler and lifecycleProvider each wrap a new SetSupplier with these same
    // three inputs under separate DoubleCheck wrappers, and each joins a different set:
    // interceptorSet, observerSet and lifecycleSet.
    this.taskProvider =
        DoubleCheck.provider(
            new SetSupplier(
                validatorProvider,
                ExecutorFactory.create(),
                executorProvider));
    // The arguments match the add calls that follow: one addRequired and three addOptional. Every
    // newBuilder call in this constructor passes its required count first and its optional count
    // second, so changing a set's contributors means changing this pair as well.
    ComponentListBuilder setBuilder = SetProviderFactory.newBuilder(1, 3);
    setBuilder.addOptional(AppComponent3.adProvider(networkModule));
    setBuilder.addOptional(AppComponent3.sessionSource(networkModule));
    setBuilder.addRequired(requestBuilderProvider);
    setBuilder.addOptional(taskProvider);
    // The built set is read only by dispatcherFactory, whose value createAdContext uses as the
    // LifecycleDispatcher and which networkSource also wraps.
    this.interceptorSet = setBuilder.build();
    this.dispatcherFactory = DoubleCheck.provider(new PresenterFactory(interceptorSet));
    // Wraps the SchedulerHolder instance; every ExecutorSupplier, ExecutorProvider and
    // ExecutorQueueFactory below is built from it, and createAdContext reads its value as a
    // CompositeListener.
    this.clockProvider = DoubleCheck.provider(SchedulerHolder.getInstance());
    // configProvider is one of five separate DoubleCheck wrappers around ExecutorSupplier with
    // these same inputs; consentProvider, measurementProvider, cryptoProvider and sourceProvider
    // are the others, and each joins a different set.
    this.configProvider = DoubleCheck.provider(
        new ExecutorSupplier(clockProvider, AppComponent7.getMainExecutorProvider(appModule)));
    // Plain providers over contextHolder with no DoubleCheck wrapper; callbackProvider goes to
    // sessionController, viewabilityTracker and impressionProvider, loggerProvider only to
    // reportProvider.
    this.callbackProvider = new AdResponseSupplier(contextHolder);
    this.loggerProvider = new LoggerProvider(contextHolder);
    this.reportProvider = DoubleCheck.provider(new ReportProvider(
            AppComponent7.getMetricsProvider(appModule),
            AppComponent7.getWakeLockProvider(appModule),
            contextWrapper,
            loggerProvider,
            AppComponent3.observers(networkModule)));
    // Both are plain providers over storageModule and both feed sessionController;
    // adRequestFactory also feeds stateProvider.
    this.adSlotFactory = new AdSlotProvider(storageModule);
    this.adRequestFactory = new ValueProvider2(storageModule);
    // Fourteen inputs from both modules and the providers above. Its value backs the plain
    // factories tokenManager, webViewProvider, tokenProvider, assetProvider and cacheStore, each
    // paired with an ExecutorFactory.create() call.
    this.sessionController = DoubleCheck.provider(
        new SessionControllerFactory(
            AppComponent3.sessionManagerOf(networkModule),
            ExecutorFactory.create(),
            AppComponent7.getMainExecutorProvider(appModule),
            AppComponent7.getScheduledExecutorProvider(appModule),
            callbackProvider,
            contextWrapper,
            AppComponent3.reportSource(networkModule),
            reportProvider,
            adSlotFactory,
            adRequestFactory,
            AppComponent7.getPrefsProvider(appModule),
            AppComponent3.handlerProviderOf(networkModule),
            AppComponent7.getArchiveProvider(appModule),
            AppComponent3.observers(networkModule)));
    this.tokenManager = new TokenManagerFactory(sessionController, ExecutorFactory.create());
    // viewabilityTracker and impressionProvider are passed together, as first and third argument,
    // to renderProvider, uploadProvider, apiProvider and metricsProvider.
    this.viewabilityTracker =
        DoubleCheck.provider(
            new TrackerConfigFactory(
                AppComponent3.sessionManagerOf(networkModule),
                AppComponent7.getMediaProvider(appModule),
                AppComponent7.getMetricsProviderAlt(appModule),
                callbackProvider,
                contextWrapper,
                AppComponent7.getMetricsProvider(appModule)));
    this.impressionProvider =
        DoubleCheck.provider(
            new ImpressionProviderImpl(
                AppComponent3.sessionManagerOf(networkModule),
                AppComponent7.getMediaProvider(appModule),
                callbackProvider,
                contextWrapper,
                AppComponent7.getMetricsProvider(appModule),
                AppComponent7.getPermissionProvider(appModule),
                AppComponent3.configSource(networkModule)));
    // renderProvider, apiProvider and metricsProvider are separate DoubleCheck wrappers over
    // SessionFactoryProvider with identical inputs; they join observerSet, schedulerSet and logSet
    // respectively.
    this.renderProvider =
        DoubleCheck.provider(
            new SessionFactoryProvider(
                viewabilityTracker, ExecutorFactory.create(), impressionProvider));
    this.consentProvider =
        DoubleCheck.provider(
            new ExecutorSupplier(clockProvider, AppComponent7.getMainExecutorProvider(appModule)));
    // Unlike its neighbours this uses ExecutorProvider rather than ExecutorSupplier, and it is the
    // required member of scriptSet.
    this.trackerProvider =
        DoubleCheck.provider(
            new ExecutorProvider(clockProvider, AppComponent7.getMainExecutorProvider(appModule)));
    ComponentListBuilder setBuilder2 = SetProviderFactory.newBuilder(1, 1);
    setBuilder2.addOptional(AppComponent3.validatorSource(networkModule));
    setBuilder2.addRequired(trackerProvider);
    this.scriptSet = setBuilder2.build();
    // bidProvider reads scriptSet; retryPolicy then pairs it with an ExecutorFactory.create() call
    // and becomes a required member of observerSet.
    this.bidProvider =
        DoubleCheck.provider(new BidProviderImpl(scriptSet, contextWrapper));
    this.retryPolicy = new RetryPolicyImpl(bidProvider, ExecutorFactory.create());
    this.webViewProvider = new WebViewProviderImpl(sessionController, ExecutorFactory.create());
    this.adHandler =
        DoubleCheck.provider(
            new SetSupplier(
                validatorProvider,
                ExecutorFactory.create(),
                executorProvider));
    // Six required and three optional contributors, mixing networkModule sources with local
    // providers; observerSet is read only through reportingProvider.
    ComponentListBuilder setBuilder3 = SetProviderFactory.newBuilder(6, 3);
    setBuilder3.addRequired(AppComponent3.webViewSource(networkModule));
    setBuilder3.addRequired(AppComponent3.renderSource(networkModule));
    setBuilder3.addOptional(AppComponent3.scriptSource(networkModule));
    setBuilder3.addOptional(AppComponent3.cacheSource(networkModule));
    setBuilder3.addRequired(renderProvider);
    setBuilder3.addRequired(consentProvider);
    setBuilder3.addRequired(retryPolicy);
    setBuilder3.addRequired(webViewProvider);
    setBuilder3.addOptional(adHandler);
    this.observerSet = setBuilder3.build();
    // Its value is what getConfigSource returns, and adConfigProvider is built from it.
    this.reportingProvider = DoubleCheck.provider(new PageLoaderFactory(observerSet));
    // createAdContext casts this value to AdRuntime for storageModule.buildSet; adLoaderFactory,
    // debugFactory and appFactory are also built from it.
    this.adConfigProvider =
        DoubleCheck.provider(
            new AdRuntimeProvider(
                reportingProvider,
                contextWrapper,
                AppComponent7.getScheduledExecutorProvider(appModule),
                ExecutorFactory.create()));
    this.adLoaderFactory = new AdLoaderFactory(storageModule, adConfigProvider);
    // sdkInfo and webSettings are plain storageModule factories that requestProvider combines;
    // eventFactory wraps requestProvider next, and createAdContext reads requestProvider directly
    // as an AdRequestSource.
    this.sdkInfo = new SdkInfoFactory(
        storageModule,
        AppComponent3.sessionManagerOf(networkModule),
        AppComponent3.callbackSource(networkModule));
    this.webSettings = new WebSettingsFactory(storageModule);
    this.requestProvider =
        DoubleCheck.provider(
            new RequestProvider2(
                sdkInfo,
                AppComponent3.sessionManagerOf(networkModule),
                AppComponent7.getAlarmProvider(appModule),
                webSettings,
                EmptyHolder.getInstance()));
    this.eventFactory = new EventFactory(storageModule, requestProvider, ExecutorFactory.create());
    // Four required and three optional; read only by adFormatProvider, which feeds
    // dispatcherSource and adManager.
    ComponentListBuilder setBuilder4 = SetProviderFactory.newBuilder(4, 3);
    setBuilder4.addRequired(AppComponent3.retrySource(networkModule));
    setBuilder4.addOptional(AppComponent3.impressionSource(networkModule));
    setBuilder4.addOptional(AppComponent3.dispatchers(networkModule));
    setBuilder4.addRequired(configProvider);
    setBuilder4.addRequired(tokenManager);
    setBuilder4.addOptional(adLoaderFactory);
    setBuilder4.addRequired(eventFactory);
    this.listenerSet = setBuilder4.build();
    this.adFormatProvider =
        DoubleCheck.provider(new AdFormatProviderImpl(listenerSet));
    this.uploadProvider =
        DoubleCheck.provider(
            new StreamFactory(viewabilityTracker, ExecutorFactory.create(), impressionProvider));
    this.measurementProvider =
        DoubleCheck.provider(
            new ExecutorSupplier(clockProvider, AppComponent7.getMainExecutorProvider(appModule)));
    this.tokenProvider =
        new TokenProviderImpl(sessionController, ExecutorFactory.create());
    // Five required and two optional; read only by sessionProvider, the first argument of
    // adManager.
    ComponentListBuilder setBuilder5 = SetProviderFactory.newBuilder(5, 2);
    setBuilder5.addRequired(AppComponent3.bidSource(networkModule));
    setBuilder5.addRequired(AppComponent3.networkSrc(networkModule));
    setBuilder5.addOptional(AppComponent3.trackerSource(networkModule));
    setBuilder5.addOptional(AppComponent3.schedulerOf(networkModule));
    setBuilder5.addRequired(uploadProvider);
    setBuilder5.addRequired(measurementProvider);
    setBuilder5.addRequired(tokenProvider);
    this.providerSet = setBuilder5.build();
    this.sessionProvider = DoubleCheck.provider(new KeySetProvider(providerSet));
    // cookieProvider reaches feedbackProvider only through connectionProvider and connectionSet,
    // so these four fields are built in that order.
    this.cookieProvider =
        DoubleCheck.provider(
            new CookieProviderImpl(
                contextWrapper,
                AppComponent7.getWakeLockProvider(appModule)));
    this.connectionProvider = new ConnectionProviderImpl(cookieProvider, ExecutorFactory.create());
    ComponentListBuilder setBuilder6 = SetProviderFactory.newBuilder(1, 1);
    setBuilder6.addOptional(AppComponent3.clockSource(networkModule));
    setBuilder6.addRequired(connectionProvider);
    this.connectionSet = setBuilder6.build();
    this.feedbackProvider = DoubleCheck.provider(new FeedbackProviderImpl(connectionSet));
    this.cryptoProvider =
        DoubleCheck.provider(
            new ExecutorSupplier(clockProvider, AppComponent7.getMainExecutorProvider(appModule)));
    // pluginSet is read by lazyProvider, which is the last argument to adManager.
    ComponentListBuilder setBuilder7 = SetProviderFactory.newBuilder(1, 1);
    setBuilder7.addOptional(AppComponent3.taskSource(networkModule));
    setBuilder7.addRequired(cryptoProvider);
    this.pluginSet = setBuilder7.build();
    this.lazyProvider = DoubleCheck.provider(new MediaSetProvider(pluginSet));
    // Same inputs as requestBuilderProvider but a separate DoubleCheck wrapper; this one is a
    // required member of assetSet rather than interceptorSet.
    this.dataProvider = DoubleCheck.provider(new SessionProvider2(eventBus, httpClientProvider));
    this.assetProvider = new AssetProviderImpl(sessionController, ExecutorFactory.create());
    // stateProvider is shared by adRendererFactory and pluginFactory, both plain factories over
    // storageModule, which join assetSet and routerSet.
    this.stateProvider =
            DoubleCheck.provider(
                new StateProviderImpl(
                    AppComponent3.sessionManagerOf(networkModule),
                    adRequestFactory,
                    contextWrapper,
                    AppComponent7.getIoProvider(appModule),
                    EmptyHolder.getInstance()));
    this.adRendererFactory = new AdRendererFactory(storageModule, stateProvider);
    this.eventProvider =
        new EventProviderFactory(
            storageModule,
            AppComponent3.sessionManagerOf(networkModule),
            AppComponent7.getIoProvider(appModule),
            contextWrapper,
            AppComponent3.callbackSource(networkModule));
    // Eight required and three optional; seven contributors come from networkModule and four are
    // local. createAdContext reads the set through bannerProvider as an ObserverSet2.
    ComponentListBuilder setBuilder8 = SetProviderFactory.newBuilder(8, 3);
    setBuilder8.addRequired(AppComponent3.adHandlerSource(networkModule));
    setBuilder8.addRequired(AppComponent3.contextWrapperSource(networkModule));
    setBuilder8.addRequired(AppComponent3.requestBuilderSource(networkModule));
    setBuilder8.addOptional(AppComponent3.consentProviderOf(networkModule));
    setBuilder8.addOptional(AppComponent3.pipelines(networkModule));
    setBuilder8.addOptional(AppComponent3.adLoaderSource(networkModule));
    setBuilder8.addRequired(AppComponent3.interceptorSource(networkModule));
    setBuilder8.addRequired(dataProvider);
    setBuilder8.addRequired(assetProvider);
    setBuilder8.addRequired(adRendererFactory);
    setBuilder8.addRequired(eventProvider);
    this.assetSet = setBuilder8.build();
    this.bannerProvider = DoubleCheck.provider(new SetWrapperProvider(assetSet));
    // dispatcherSource wraps adFormatProvider, and adapterProvider pairs it with the shared
    // eventBus before joining routerSet as a required member.
    this.dispatcherSource = DoubleCheck.provider(new DispatcherSourceProvider(adFormatProvider));
    this.adapterProvider = new AdapterProviderImpl(eventBus, dispatcherSource);
    this.sourceProvider =
        DoubleCheck.provider(new ExecutorSupplier(
                clockProvider,
                AppComponent7.getMainExecutorProvider(appModule)));
    this.pluginFactory = new PluginFactoryImpl(storageModule, stateProvider);
    ComponentListBuilder setBuilder9 = SetProviderFactory.newBuilder(3, 1);
    setBuilder9.addOptional(AppComponent3.sdkInfoSource(networkModule));
    setBuilder9.addRequired(adapterProvider);
    setBuilder9.addRequired(sourceProvider);
    setBuilder9.addRequired(pluginFactory);
    this.routerSet = setBuilder9.build();
    // routerProvider is shared by adManager and navigationProvider, so getAdSession and
    // getAdRenderer both depend on it.
    this.routerProvider = DoubleCheck.provider(new RouterProviderImpl(routerSet));
    // No required members: the optional loggerSource is the only contributor.
    ComponentListBuilder setBuilder10 = SetProviderFactory.newBuilder(0, 1);
    setBuilder10.addOptional(AppComponent3.loggerSource(networkModule));
    this.tagSet = setBuilder10.build();
    this.tagProvider = DoubleCheck.provider(new WrappedSetSupplier(tagSet));
    this.apiProvider = DoubleCheck.provider(
        new SessionFactoryProvider(viewabilityTracker, ExecutorFactory.create(), impressionProvider));
    // debugFactory and appFactory are two plain SingletonSetProvider instances with identical
    // inputs; the first is optional in schedulerSet, the second optional in pipelineSet.
    this.debugFactory = new SingletonSetProvider(storageModule, adConfigProvider);
    ComponentListBuilder setBuilder11 = SetProviderFactory.newBuilder(1, 1);
    setBuilder11.addRequired(apiProvider);
    setBuilder11.addOptional(debugFactory);
    this.schedulerSet = setBuilder11.build();
    this.schedulerSource = DoubleCheck.provider(new SchedulerSource(schedulerSet));
    this.stringProvider =
        DoubleCheck.provider(
            new ExecutorQueueFactory(clockProvider, AppComponent7.getMainExecutorProvider(appModule)));
    this.cacheStore = new ClientSupplier(sessionController, ExecutorFactory.create());
    this.appFactory = new SingletonSetProvider(storageModule, adConfigProvider);
    // signalProvider feeds viewFactory and cookieFactory, and createAdContext wraps its value as a
    // lifecycle listener.
    this.signalProvider =
        DoubleCheck.provider(
            new ContextualSignalsFactory(
                AppComponent3.sessionManagerOf(networkModule),
                AppComponent3.observers(networkModule)));
    this.viewFactory = new SupplierFactory2(storageModule, signalProvider);
    // Three required and two optional; pipelineSet reaches logProvider only through
    // pipelineSource.
    ComponentListBuilder setBuilder12 = SetProviderFactory.newBuilder(3, 2);
    setBuilder12.addOptional(AppComponent3.executorSource(networkModule));
    setBuilder12.addRequired(stringProvider);
    setBuilder12.addRequired(cacheStore);
    setBuilder12.addOptional(appFactory);
    setBuilder12.addRequired(viewFactory);
    this.pipelineSet = setBuilder12.build();
    // The only set consumer here that is not wrapped in DoubleCheck.
    this.pipelineSource = new SetProvider(pipelineSet);
    this.metricsProvider =
        DoubleCheck.provider(
            new SessionFactoryProvider(
                viewabilityTracker, ExecutorFactory.create(), impressionProvider));
    // One required member and no optional ones.
    ComponentListBuilder setBuilder13 = SetProviderFactory.newBuilder(1, 0);
    setBuilder13.addRequired(metricsProvider);
    this.logSet = setBuilder13.build();
    // Combines pipelineSource and logSet with an ExecutorFactory.create() call and the scheduled
    // executor; createAdContext casts its value to TimedShowSet.
    this.logProvider = DoubleCheck.provider(
        new LogProviderImpl(
            pipelineSource,
            logSet,
            ExecutorFactory.create(),
            AppComponent7.getScheduledExecutorProvider(appModule)));
    this.lifecycleProvider = DoubleCheck.provider(
        new SetSupplier(
            validatorProvider,
            ExecutorFactory.create(),
            executorProvider));
    // Both contributors are optional; the set feeds resourceProvider, which adManager then
    // receives.
    ComponentListBuilder setBuilder14 = SetProviderFactory.newBuilder(0, 2);
    setBuilder14.addOptional(AppComponent3.dispatcherSource3(networkModule));
    setBuilder14.addOptional(lifecycleProvider);
    this.lifecycleSet = setBuilder14.build();
    this.resourceProvider = DoubleCheck.provider(
        new AdSignalProvider2(
            AppComponent3.sessionManagerOf(networkModule), lifecycleSet, contextWrapper));
    // Built before tagManager because tagManager takes it; adManager receives it too.
    this.bidderProvider = DoubleCheck.provider(
        new BidderProviderImpl(
            sessionStore,
            AppComponent3.sessionManagerOf(networkModule),
            AppComponent7.getIoProvider(appModule),
            contextWrapper,
            AppComponent7.getShareProvider(appModule)));
    this.tagManager = DoubleCheck.provider(
        new ClientFactory(
            listenerRegistry,
            AppComponent3.sessionManagerOf(networkModule),
            bidderProvider));
    // imageFactory is the required member of videoSet, which reaches adManager through
    // videoProvider.
    this.imageFactory = new ImageFactoryImpl(storageModule, AppComponent7.getMainExecutorProvider(appModule));
    ComponentListBuilder setBuilder15 = SetProviderFactory.newBuilder(1, 1);
    setBuilder15.addOptional(AppComponent3.webSettingsSource(networkModule));
    setBuilder15.addRequired(imageFactory);
    this.videoSet = setBuilder15.build();
    this.videoProvider = DoubleCheck.provider(new VideoProviderImpl(videoSet));
    // Seventeen inputs; every local provider among them is assigned above, and the value is what
    // getAdSession returns.
    this.adManager =
        DoubleCheck.provider(
            new RootFactory(
                sessionProvider,
                adFormatProvider,
                AppComponent3.sessionControllerSource(networkModule),
                routerProvider,
                AppComponent3.viewabilitySource(networkModule),
                AppComponent7.getMainExecutorProvider(appModule),
                resourceProvider,
                validatorProvider,
                tagManager,
                bidderProvider,
                AppComponent7.getPrefsProvider(appModule),
                videoProvider,
                AppComponent7.getMetricsProvider(appModule),
                AppComponent7.getWakeLockProvider(appModule),
                AppComponent7.getMetricsProviderAlt(appModule),
                AppComponent7.getPermissionProvider(appModule),
                lazyProvider));
    // networkSource reads dispatcherFactory; modelFactory builds on it and is the optional member
    // of modelSet, next to the required cookieFactory.
    this.networkSource =
        DoubleCheck.provider(new NetworkSourceImpl(dispatcherFactory));
    this.modelFactory = new ModelFactoryImpl(networkSource);
    // Same inputs as viewFactory, but a separate plain instance that goes into modelSet instead of
    // pipelineSet.
    this.cookieFactory = new SupplierFactory2(storageModule, signalProvider);
    ComponentListBuilder setBuilder16 = SetProviderFactory.newBuilder(1, 1);
    setBuilder16.addOptional(modelFactory);
    setBuilder16.addRequired(cookieFactory);
    this.modelSet = setBuilder16.build();
    this.routeProvider = DoubleCheck.provider(new RouteModelProvider(modelSet));
    // Needs routerProvider and routeProvider, both assigned above; getAdRenderer returns its
    // value.
    this.navigationProvider =
        DoubleCheck.provider(
            new NavigationProviderImpl(routerProvider, routeProvider));
  }

  @Override
  public final AdRenderer getAdRenderer() {
    // The cast throws ClassCastException if navigationProvider supplies anything other than an
    // AdRenderer.
    return (AdRenderer) navigationProvider.get();
  }

  @Override
  public final AdViewInitializer getAdSession() {
    // Memoized, so every caller gets the same RootFactory-built object.
    return (AdViewInitializer) adManager.get();
  }

  /**
   * Assembles a new AdContext on each call from three parts: CoreComponents built from the
   * holder's request data and several providers, per-call web view and call settings, and a
   * Scheduler over runtime and listener items. The holder's config and request info are each read
   * twice, and each read is checked separately.
   */
  @Override
  public final AdContext createAdContext() {
    // Each holder value is passed to checkNotNullRef right after it is read, before any provider
    // is touched.
    AdConfig adConfig = contextHolder.getAdConfig();
    Preconditions.checkNotNullRef(adConfig);
    RequestInfo requestInfo = contextHolder.getRequestInfo();
    Preconditions.checkNotNullRef(requestInfo);
    // dispatcherFactory is built over interceptorSet; bannerProvider, read next, is built over
    // assetSet.
    LifecycleDispatcher dispatcher = (LifecycleDispatcher) dispatcherFactory.get();
    ObserverSet2 observers = (ObserverSet2) bannerProvider.get();
    // build() is invoked on the adSlotSource value on every call; the item group below passes that
    // same source to AdUnits.of without building it.
    Visitor visitor =
        AppComponent3.adSlotSource(networkModule).build();
    // Second read of request info: this one goes into the metadata, while the first goes straight
    // into CoreComponents.
    RequestInfo requestInfo2 = contextHolder.getRequestInfo();
    Preconditions.checkNotNullRef(requestInfo2);
    String adapterClassName = contextHolder.getAdapterClassName();
    AdSettings adSettings =
        (AdSettings) AppComponent3.tokenSource(networkModule).get();
    AdResponse adResponse = contextHolder.getSettings();
    AdRequestMetadata metadata = new AdRequestMetadata(
        requestInfo2, adapterClassName, adSettings, adResponse);
    // clockProvider is the same provider all the executor suppliers were built with; here its
    // value is used as a CompositeListener.
    CompositeListener compositeListener = (CompositeListener) clockProvider.get();
    // Collects the items from AdUnits.of over the slot source, then the request source, and
    // ItemGroups.copyOf turns the built list into the group for CoreComponents.
    ListBuilder builder1 = ItemList.builder(2);
    builder1.addAll(AdUnits.of(
        AppComponent3.adSlotSource(networkModule)));
    builder1.add(
        AppComponent3.adRequestSource(networkModule));
    ItemGroup itemGroup = ItemGroups.copyOf(builder1.build());
    CoreComponents coreComponents = new CoreComponents(
        adConfig,
        requestInfo,
        dispatcher,
        observers,
        visitor,
        metadata,
        compositeListener,
        itemGroup);
    // The Android Context comes from sessionManagerOf(networkModule), the provider passed to
    // httpClientProvider, sessionController and many others above.
    Context context = (Context) AppComponent3.sessionManagerOf(networkModule).get();
    AdWebView adWebView = storageModule.createAdWebView();
    // Read on each call and handed to AdContextFactory unchanged.
    int i = settingsProvider.get();
    CallContext callContext = (CallContext) AppComponent7.getMetricsProviderAlt(appModule).get();
    // Second read of the ad config; this one goes into CallSettings with the app module's call
    // context and client options.
    AdConfig adConfig2 = contextHolder.getAdConfig();
    Preconditions.checkNotNullRef(adConfig2);
    ClientOptions options =
        (ClientOptions) AppComponent7.getPermissionProvider(appModule).get();
    CallSettings callSettings = new CallSettings(callContext, adConfig2, options);
    Clock clock = storageModule.getClock();
    Preconditions.checkNotNullRef(clock);
    // The runtime set from storageModule is added first, then the wrapped rewarded and lifecycle
    // listeners, and the Scheduler is built over that list.
    ListBuilder builder2 = ItemList.builder(3);
    // buildSet receives adConfigProvider's value as an AdRuntime; the null check below runs before
    // addAll uses the result.
    Set set = storageModule.buildSet((AdRuntime) adConfigProvider.get());
    Preconditions.checkNotNullRef(set);
    builder2.addAll(set);
    builder2.add(StorageModule.wrapRewardedListener((AdRequestSource) requestProvider.get()));
    builder2.add(StorageModule.wrapLifecycleListener((ContextualSignals) signalProvider.get()));
    ItemList list = builder2.build();
    Scheduler scheduler = new Scheduler(list);
    TimedShowSet timedSet = (TimedShowSet) logProvider.get();
    // Arguments go in this order: core components, context, web view, settings int, call settings,
    // clock, scheduler and timed set.
    AdContext adContext = AdContextFactory.create(
        coreComponents,
        context,
        adWebView,
        i,
        callSettings,
        clock,
        scheduler,
        timedSet);
    return adContext;
  }

  @Override
  public final OneShotListenerSet getConfigSource() {
    // Returns reportingProvider's value, the same provider adConfigProvider was built from, cast
    // to OneShotListenerSet.
    return (OneShotListenerSet) reportingProvider.get();
  }
}
