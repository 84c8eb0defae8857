/*
 * Builds the provider graph for one native ad request and hands out its emitters and native ad.
 * The constructor takes the ad loader, activity holder and asset module, plus providers read from
 * the two app-level components, and turns them into listener providers. For each event kind it
 * gathers those listeners into a set provider and passes that set to an emitter factory. The
 * emitters then feed the asset processor and native ad loader, and both of those feed the native
 * ad factory. The accessors call get on the stored providers and cast the results to the types
 * they return.
 */
package app.ads;

import app.core.DelegateProvider;

/** Wires the providers for one ad request and exposes its emitters and native ad. */
public final class MediaContentComponent extends AdComponent {
  public final MediaContentComponent self = this;
  /**
   * Source of request-level inputs such as the executor, scheduler, request id, settings and
   * version info, always read through static AppComponent7 accessors.
   */
  public final AppComponent7 module;
  /**
   * Source of app-wide inputs such as configuration, app context, time and the externally supplied
   * listener sets, read through static AppComponent8 accessors.
   */
  public final AppComponent8 appComponent;
  /**
   * Created fresh in the constructor and shared by the opened, failure and metadata module
   * listeners, so all three are built on the same module instance.
   */
  public final ListenerModule listenerModule;
  public final Provider2 requestContext;
  public final Provider2 adapterListener;
  public final Provider2 openedModuleListener;
  /**
   * Each event kind follows one chain: listener providers, then a set provider from a
   * ComponentListBuilder, then an emitter provider that takes the whole set.
   */
  public final Provider2 adOpenedListeners;
  public final Provider2 adOpenedEmitter;
  public final Provider2 adEventListener;
  public final Provider2 loadedListener;
  public final Provider2 requestConfig;
  public final Provider2 requestParams;
  public final Provider2 adConfiguration;
  public final Provider2 holderView;
  public final Provider2 holderState;
  public final Provider2 adapterManager;
  public final Provider2 loadedAdapterListener;
  public final Provider2 loadedListeners;
  public final Provider2 loadedEmitter;
  public final Provider2 trackerConfig;
  public final Provider2 tracker;
  public final Provider2 clickTrackerListener;
  public final Provider2 clickListener;
  public final Provider2 clickAdapterListener;
  public final Provider2 clickListeners;
  public final Provider2 clickEmitter;
  public final Provider2 impressionTrackerListener;
  public final Provider2 impressionListener;
  public final Provider2 appEventListener;
  public final Provider2 appEventSink;
  public final Provider2 appEventSinkListener;
  public final Provider2 appEventListeners;
  public final Provider2 appEventRelay;
  public final Provider2 appEventRelayListener;
  public final Provider2 impressionAdapterListener;
  public final Provider2 impressionListeners;
  public final Provider2 impressionEmitter;
  public final Provider2 shownTracker;
  public final Provider2 shownTrackerListener;
  public final Provider2 shownListeners;
  public final Provider2 shownEmitter;
  public final Provider2 closedListener;
  public final Provider2 closedListeners;
  public final Provider2 closedEmitter;
  public final Provider2 failureModuleListener;
  public final Provider2 failureAdapterListener;
  public final Provider2 failureListeners;
  public final Provider2 failureEmitter;
  public final Provider2 loadedEmitterRelay;
  public final Provider2 metadataModuleListener;
  public final Provider2 metadataListener;
  public final Provider2 metadataListeners;
  public final Provider2 metadataEmitter;
  public final Provider2 holder;
  public final Provider2 videoController;
  public final Provider2 videoListener;
  public final Provider2 videoListeners;
  public final Provider2 videoEmitter;
  public final Provider2 rewardTrackerListener;
  public final Provider2 rewardListeners;
  public final Provider2 rewardEmitter;
  public final Provider2 unloadListener;
  public final Provider2 unloadAdapterListener;
  public final Provider2 unloadListeners;
  public final Provider2 unloadEmitter;
  public final Provider2 unloadTrackerListener;
  public final Provider2 unloadTrackerListeners;
  public final Provider2 unloadCoordinator;
  public final Provider2 requestSource;
  public final Provider2 signalCollector;
  public final Provider2 overlayListeners;
  public final Provider2 overlayEmitter;
  public final Provider2 nativeAdLoader;
  public final Provider2 assetMapper;
  public final Provider2 assetRequest;
  public final Provider2 assetOptions;
  public final Provider2 assetProcessor;
  public final Provider2 assetRenderer;
  public final Provider2 nativeContext;
  public final Provider2 assetView;
  public final Provider2 assetImage;
  public final Provider2 holderEvents;
  public final Provider2 holderEventRelay;
  public final Provider2 nativeAdBuilder;
  public final Provider2 nativeAd;
  public final Provider2 clickHandler;
  public final Provider2 impressionHandler;
  public final Provider2 mediaHandler;
  public final Provider2 viewHandler;
  public final Provider2 assetHandler;
  public final Provider2 holderBinding;

  /**
   * Assignment order follows the dependencies. Java rejects reading a blank final field by simple
   * name before it is assigned, so moving a line above any provider it uses will not compile. The
   * nativeAd cycle is the one case handled with a delegate.
   */
  public MediaContentComponent(
      AppComponent7 module,
      AppComponent8 appComponent,
      AdapterRequest adLoader,
      ActivityHolder activityHolder,
      NativeAssetModule assetModule,
      Provider3 workspaceEventListener) {
    this.module = module;
    this.appComponent = appComponent;
    listenerModule = new ListenerModule();
    // The request context, config, params and source providers all read from the same ad loader,
    // so a single AdapterRequest backs every request-level value in this graph.
    requestContext = new RequestContextFactory(adLoader);
    // Combines the app configuration, the request context and the module's adapter config. The
    // opened and failure module listeners are both built from this one provider.
    adapterListener =
        DoubleCheck.provider(
            new AdapterListenerFactory(
                AppComponent8.configuration(appComponent),
                requestContext,
                AppComponent7.adapterConfig(module)));
    // Wraps the shared adapter listener through listenerModule and is the only member of the
    // opened set that this component builds itself.
    openedModuleListener =
        DoubleCheck.provider(new OpenedModuleListenerFactory(listenerModule, adapterListener));
    // The first count passed to newBuilder equals the number of addRequired calls that follow, and
    // the second equals the number of addOptional calls: here one and two. Every builder below
    // keeps this match, so adding a listener to a set means raising the matching count.
    ComponentListBuilder openedBuilder = SetProviderFactory.newBuilder(1, 2);
    openedBuilder.addOptional(AppComponent8.openedListeners(appComponent));
    openedBuilder.addOptional(AppComponent8.openedAdapterListeners(appComponent));
    openedBuilder.addRequired(openedModuleListener);
    adOpenedListeners = openedBuilder.build();
    // The emitter receives the whole set provider rather than single listeners. The native ad
    // loader later takes this emitter, and getAdOpenedEmitter returns it.
    adOpenedEmitter = DoubleCheck.provider(new AdOpenedEmitterFactory(adOpenedListeners));
    // The loaded, click, impression, app event, closed, metadata and unload listeners, and the
    // native ad loader, are all built from this one provider.
    adEventListener = DoubleCheck.provider(AdEventListenerFactory.create());
    // Pairs the ad event listener with the module executor. The click, impression, app event,
    // closed, metadata and unload listeners follow the same pattern.
    loadedListener =
        DoubleCheck.provider(
            new LoadedListenerFactory(adEventListener, AppComponent7.executor(module)));
    requestConfig = new AdResponseSupplier(adLoader);
    requestParams = new RequestParamsFactory(adLoader);
    // Built from the request id, settings, request context, request params and app time. Its only
    // user in this file is the adapter manager.
    adConfiguration =
        DoubleCheck.provider(
            new AdConfigurationFactory(
                AppComponent7.requestId(module),
                AppComponent7.getSettingsProvider(module),
                requestContext,
                requestParams,
                AppComponent8.time(appComponent)));
    // View and state both come from the activity holder and are passed only to the adapter
    // manager.
    holderView = new HolderViewFactory(activityHolder);
    holderState = new HolderStateFactory(activityHolder);
    // The loaded, click, impression, failure and unload adapter listeners are all built from this
    // one provider. Each of them also gets its own ExecutorFactory.create result.
    adapterManager =
        DoubleCheck.provider(
            new AdapterManagerFactory(
                AppComponent8.appContext(appComponent),
                ExecutorFactory.create(),
                AppComponent7.executor(module),
                AppComponent7.scheduler(module),
                requestConfig,
                requestContext,
                AppComponent8.adapterRegistry(appComponent),
                adConfiguration,
                holderView,
                holderState,
                AppComponent7.versionInfo(module),
                AppComponent8.adapterStatus(appComponent),
                AppComponent7.flags(module),
                AppComponent8.time(appComponent)));
    loadedAdapterListener = new LoadedAdapterListenerFactory(adapterManager, ExecutorFactory.create());
    // Three required members: the app-level loaded listener, this component's loaded listener and
    // the adapter listener. The two optional members are app-level listener sets.
    ComponentListBuilder loadedBuilder = SetProviderFactory.newBuilder(3, 2);
    loadedBuilder.addRequired(AppComponent8.loadedListener(appComponent));
    loadedBuilder.addOptional(AppComponent8.loadedListeners(appComponent));
    loadedBuilder.addOptional(AppComponent8.loadedAdapterListeners(appComponent));
    loadedBuilder.addRequired(loadedListener);
    loadedBuilder.addRequired(loadedAdapterListener);
    loadedListeners = loadedBuilder.build();
    // The loaded emitter also feeds loadedEmitterRelay further down, which the metadata module
    // listener is built on.
    loadedEmitter = DoubleCheck.provider(new AdLoadedEmitterFactory(loadedListeners));
    // The tracker config and tracker take overlapping inputs: app context, app info, request
    // config, request context and request id. Both are then shared by four SessionFactoryProvider
    // instances, for click, impression, reward and unload tracking.
    trackerConfig =
        DoubleCheck.provider(
            new TrackerConfigFactory(
                AppComponent8.appContext(appComponent),
                AppComponent7.appInfo(module),
                AppComponent7.deviceInfo(module),
                requestConfig,
                requestContext,
                AppComponent7.requestId(module)));
    tracker =
        DoubleCheck.provider(
            new TrackerFactory(
                AppComponent8.appContext(appComponent),
                AppComponent7.appInfo(module),
                requestConfig,
                requestContext,
                AppComponent7.requestId(module),
                AppComponent7.trackingUrls(module),
                AppComponent8.trackingOptions(appComponent)));
    // Uses the same factory type and inputs as the impression, reward and unload tracker
    // listeners, but a separate provider object, so each event set holds its own tracker listener
    // provider.
    clickTrackerListener =
        DoubleCheck.provider(
            new SessionFactoryProvider(trackerConfig, ExecutorFactory.create(), tracker));
    clickListener =
        DoubleCheck.provider(
            new ClickListenerFactory(adEventListener, AppComponent7.executor(module)));
    clickAdapterListener = new ClickAdapterListenerFactory(adapterManager, ExecutorFactory.create());
    // Five required members: the app click listener, the app click tracker, the tracker listener,
    // this component's click listener and the adapter listener. The two optional members are
    // app-level sets.
    ComponentListBuilder clickBuilder = SetProviderFactory.newBuilder(5, 2);
    clickBuilder.addRequired(AppComponent8.clickListener(appComponent));
    clickBuilder.addRequired(AppComponent8.clickTracker(appComponent));
    clickBuilder.addOptional(AppComponent8.clickListeners(appComponent));
    clickBuilder.addOptional(AppComponent8.clickAdapterListeners(appComponent));
    clickBuilder.addRequired(clickTrackerListener);
    clickBuilder.addRequired(clickListener);
    clickBuilder.addRequired(clickAdapterListener);
    clickListeners = clickBuilder.build();
    clickEmitter = DoubleCheck.provider(new AdClickEmitterFactory(clickListeners));
    impressionTrackerListener =
        DoubleCheck.provider(
            new SessionFactoryProvider(trackerConfig, ExecutorFactory.create(), tracker));
    impressionListener =
        DoubleCheck.provider(
            new ImpressionListenerFactory(adEventListener, AppComponent7.executor(module)));
    appEventListener =
        DoubleCheck.provider(
            new AppEventListenerFactory(adEventListener, AppComponent7.executor(module)));
    // The sink serves two places. It is wrapped as a listener in the app event set, and it is
    // passed directly to the native ad factory at the end.
    appEventSink = DoubleCheck.provider(AppEventSinkFactory.create());
    appEventSinkListener = new AppEventSinkListenerFactory(appEventSink, ExecutorFactory.create());
    // The app event set has one optional app-level set and two required members: this component's
    // app event listener and the sink listener.
    ComponentListBuilder appEventBuilder = SetProviderFactory.newBuilder(2, 1);
    appEventBuilder.addOptional(AppComponent8.appEventListeners(appComponent));
    appEventBuilder.addRequired(appEventListener);
    appEventBuilder.addRequired(appEventSinkListener);
    appEventListeners = appEventBuilder.build();
    // Takes the app event set and the request context. Its listener wrapper is a required member
    // of the impression set, which links the two chains, so the app event chain must be wired
    // before the impression set.
    appEventRelay =
        DoubleCheck.provider(new AppEventRelayFactory(appEventListeners, requestContext));
    appEventRelayListener =
        new AppEventRelayListenerFactory(appEventRelay, ExecutorFactory.create());
    impressionAdapterListener =
        new ImpressionAdapterListenerFactory(adapterManager, ExecutorFactory.create());
    // Six required members and two optional ones. The fifth required member is the app event relay
    // listener, the only member that comes from a different event chain.
    ComponentListBuilder impressionBuilder = SetProviderFactory.newBuilder(6, 2);
    impressionBuilder.addRequired(AppComponent8.impressionListener(appComponent));
    impressionBuilder.addRequired(AppComponent8.impressionTracker(appComponent));
    impressionBuilder.addOptional(AppComponent8.impressionListeners(appComponent));
    impressionBuilder.addOptional(AppComponent8.impressionAdapterListeners(appComponent));
    impressionBuilder.addRequired(impressionTrackerListener);
    impressionBuilder.addRequired(impressionListener);
    impressionBuilder.addRequired(appEventRelayListener);
    impressionBuilder.addRequired(impressionAdapterListener);
    impressionListeners = impressionBuilder.build();
    impressionEmitter = DoubleCheck.provider(new AdImpressionEmitterFactory(impressionListeners));
    // Built from the request context and settings. Its listener is the only required member of the
    // shown set.
    shownTracker =
        DoubleCheck.provider(
            new ShownTrackerFactory(requestContext, AppComponent7.getSettingsProvider(module)));
    shownTrackerListener = new ShownTrackerListenerFactory(shownTracker, ExecutorFactory.create());
    ComponentListBuilder shownBuilder = SetProviderFactory.newBuilder(1, 1);
    shownBuilder.addOptional(AppComponent8.shownListeners(appComponent));
    shownBuilder.addRequired(shownTrackerListener);
    shownListeners = shownBuilder.build();
    shownEmitter = DoubleCheck.provider(new ShownEmitterFactory(shownListeners));
    closedListener =
        DoubleCheck.provider(
            new ClosedListenerFactory(adEventListener, AppComponent7.executor(module)));
    // The closed set has one optional app-level set and one required member: this component's
    // closed listener.
    ComponentListBuilder closedBuilder = SetProviderFactory.newBuilder(1, 1);
    closedBuilder.addOptional(AppComponent8.closedListeners(appComponent));
    closedBuilder.addRequired(closedListener);
    closedListeners = closedBuilder.build();
    closedEmitter = DoubleCheck.provider(new AdClosedEmitterFactory(closedListeners));
    // Uses the same listenerModule and adapter listener as the opened module listener, so opened
    // and failure events are built on the same pair.
    failureModuleListener =
        DoubleCheck.provider(new FailureModuleListenerFactory(listenerModule, adapterListener));
    failureAdapterListener =
        new FailureAdapterListenerFactory(adapterManager, ExecutorFactory.create());
    // Six required members: the app failure listener, tracker, logger and reporter, plus the
    // module and adapter listeners built here. The three optional members are all app-level sets.
    ComponentListBuilder failureBuilder = SetProviderFactory.newBuilder(6, 3);
    failureBuilder.addRequired(AppComponent8.failureListener(appComponent));
    failureBuilder.addRequired(AppComponent8.failureTracker(appComponent));
    failureBuilder.addRequired(AppComponent8.failureLogger(appComponent));
    failureBuilder.addOptional(AppComponent8.failureListeners(appComponent));
    failureBuilder.addOptional(AppComponent8.failureAdapterListeners(appComponent));
    failureBuilder.addOptional(AppComponent8.failureLoggers(appComponent));
    failureBuilder.addRequired(AppComponent8.failureReporter(appComponent));
    failureBuilder.addRequired(failureModuleListener);
    failureBuilder.addRequired(failureAdapterListener);
    failureListeners = failureBuilder.build();
    failureEmitter = DoubleCheck.provider(new AdFailureEmitterFactory(failureListeners));
    // Wraps the loaded emitter so that the metadata module listener can be built on it. This line
    // therefore has to stay after loadedEmitter is assigned.
    loadedEmitterRelay = DoubleCheck.provider(new LoadedEmitterRelayFactory(loadedEmitter));
    metadataModuleListener = new MetadataModuleListenerFactory(listenerModule, loadedEmitterRelay);
    metadataListener =
        DoubleCheck.provider(
            new MetadataListenerFactory(adEventListener, AppComponent7.executor(module)));
    // The metadata set has one optional app-level set and two required members: the module
    // listener that reaches the loaded emitter, and this component's metadata listener.
    ComponentListBuilder metadataBuilder = SetProviderFactory.newBuilder(2, 1);
    metadataBuilder.addOptional(AppComponent8.metadataListeners(appComponent));
    metadataBuilder.addRequired(metadataModuleListener);
    metadataBuilder.addRequired(metadataListener);
    metadataListeners = metadataBuilder.build();
    metadataEmitter = DoubleCheck.provider(new AdMetadataEmitterFactory(metadataListeners));
    // A third provider read from the activity holder. The video controller, holder events, native
    // ad builder, every handler and the native ad factory are all built from it.
    holder = new ActivityHolderFactory(activityHolder);
    videoController = new VideoControllerFactory(holder);
    // Combines the asset module, the video controller from the holder, and the module executor.
    videoListener =
        new VideoListenerFactory(assetModule, videoController, AppComponent7.executor(module));
    ComponentListBuilder videoBuilder = SetProviderFactory.newBuilder(1, 1);
    videoBuilder.addOptional(AppComponent8.videoListeners(appComponent));
    videoBuilder.addRequired(videoListener);
    videoListeners = videoBuilder.build();
    videoEmitter = DoubleCheck.provider(new VideoEventEmitterFactory(videoListeners));
    rewardTrackerListener =
        DoubleCheck.provider(
            new SessionFactoryProvider(trackerConfig, ExecutorFactory.create(), tracker));
    // The counts one and zero match the single addRequired call and the absence of optional sets,
    // so the tracker listener is the reward set's only member.
    ComponentListBuilder rewardBuilder = SetProviderFactory.newBuilder(1, 0);
    rewardBuilder.addRequired(rewardTrackerListener);
    rewardListeners = rewardBuilder.build();
    rewardEmitter = DoubleCheck.provider(new RewardEmitterFactory(rewardListeners));
    unloadListener =
        DoubleCheck.provider(
            new UnloadListenerFactory(adEventListener, AppComponent7.executor(module)));
    unloadAdapterListener =
        new UnloadAdapterListenerFactory(adapterManager, ExecutorFactory.create());
    ComponentListBuilder unloadBuilder = SetProviderFactory.newBuilder(2, 1);
    unloadBuilder.addOptional(AppComponent8.unloadListeners(appComponent));
    unloadBuilder.addRequired(unloadListener);
    unloadBuilder.addRequired(unloadAdapterListener);
    unloadListeners = unloadBuilder.build();
    // This provider is not wrapped by DoubleCheck and is not returned by either emitter accessor.
    // Only the unload coordinator uses it.
    unloadEmitter = new UnloadEmitterFactory(unloadListeners);
    unloadTrackerListener =
        DoubleCheck.provider(
            new SessionFactoryProvider(trackerConfig, ExecutorFactory.create(), tracker));
    ComponentListBuilder unloadTrackerBuilder = SetProviderFactory.newBuilder(1, 0);
    unloadTrackerBuilder.addRequired(unloadTrackerListener);
    unloadTrackerListeners = unloadTrackerBuilder.build();
    // Takes the unload emitter and a separate set holding only the unload tracker listener, plus
    // an executor and the module scheduler. Both emitter bundles carry this coordinator in their
    // last slot.
    unloadCoordinator =
        DoubleCheck.provider(
            new UnloadCoordinatorFactory(
                unloadEmitter,
                unloadTrackerListeners,
                ExecutorFactory.create(),
                AppComponent7.scheduler(module)));
    // The signal collector and the click, impression and media handlers are all built from this
    // provider.
    requestSource = new RequestSourceFactory(adLoader);
    // Combines the request context and source, the app signal source and the request params. The
    // native ad loader is its only user.
    signalCollector =
        new SignalCollectorFactory(
            requestContext,
            requestSource,
            AppComponent8.signalSource(appComponent),
            requestParams);
    // Unlike most sets, the required member here is the app-level overlay listener rather than one
    // built by this component.
    ComponentListBuilder overlayBuilder = SetProviderFactory.newBuilder(1, 1);
    overlayBuilder.addOptional(AppComponent8.overlayListeners(appComponent));
    overlayBuilder.addRequired(AppComponent8.overlayListener(appComponent));
    overlayListeners = overlayBuilder.build();
    overlayEmitter = new OverlayEmitterFactory(overlayListeners);
    // Brings together the request config and context, the opened and failure emitters, the native
    // config, the signal collector, the ad event listener and the overlay emitter. It is the first
    // argument to the native ad factory.
    nativeAdLoader =
        new NativeAdLoaderFactory(
            requestConfig,
            requestContext,
            adOpenedEmitter,
            failureEmitter,
            AppComponent8.nativeConfig(appComponent),
            signalCollector,
            adEventListener,
            overlayEmitter);
    // The mapper, request and options providers all read from the asset module. They feed the
    // asset processor together with the impression, click and closed emitters, so those three
    // chains must exist before it.
    assetMapper = new AssetMapperFactory(assetModule);
    assetRequest = new AssetRequestFactory(assetModule);
    assetOptions = new AssetOptionsFactory(assetModule);
    assetProcessor =
        DoubleCheck.provider(
            new AssetProcessorFactory(
                assetMapper,
                assetRequest,
                assetOptions,
                impressionEmitter,
                clickEmitter,
                closedEmitter,
                AppComponent8.configuration(appComponent),
                requestContext,
                AppComponent7.nativeSettings(module),
                AppComponent8.executorService(appComponent)));
    // The renderer wraps the asset processor and goes only to the native ad factory.
    assetRenderer = new AssetRendererFactory(assetModule, assetProcessor);
    // Built from the request context. The native ad builder and the native ad factory both take
    // it.
    nativeContext = DoubleCheck.provider(new NativeContextFactory(requestContext));
    assetView = new AssetViewFactory(assetModule);
    assetImage = new AssetImageFactory(assetModule);
    // Holder events come from the holder. The relay built on them is shared by the native ad
    // builder and the native ad factory.
    holderEvents = new HolderEventsFactory(holder);
    holderEventRelay = DoubleCheck.provider(new HolderEventRelayFactory(holderEvents));
    // Combines the app asset loader and executor service, the native context, holder, asset view
    // and image, two executors and the holder event relay. The asset handler and the native ad
    // factory both take it.
    nativeAdBuilder =
        new NativeAdBuilderFactory(
            AppComponent8.assetLoader(appComponent),
            AppComponent8.executorService(appComponent),
            nativeContext,
            holder,
            assetView,
            assetImage,
            AppComponent7.executor(module),
            ExecutorFactory.create(),
            holderEventRelay);
    // The native ad provider is created first and bound below, since its handlers depend on it.
    nativeAd = new DelegateProvider();
    // The click, impression and media handlers each take the request source, the nativeAd provider
    // and the holder. They receive nativeAd before any delegate is set on it.
    clickHandler = DoubleCheck.provider(new ClickHandlerFactory(requestSource, nativeAd, holder));
    impressionHandler =
        DoubleCheck.provider(new ImpressionHandlerFactory(requestSource, nativeAd, holder));
    mediaHandler = DoubleCheck.provider(new MediaHandlerFactory(requestSource, nativeAd, holder));
    // The view handler needs only the nativeAd provider and the holder, without the request
    // source.
    viewHandler = DoubleCheck.provider(new ViewHandlerFactory(nativeAd, holder));
    // The asset handler depends on both the native ad builder and the unbound nativeAd provider,
    // so it must be built after the builder and before setDelegate.
    assetHandler =
        DoubleCheck.provider(
            new AssetHandlerFactory(
                AppComponent8.appContext(appComponent), holder, nativeAdBuilder, nativeAd));
    // Reads directly from the activity holder, the app context and the executor service, not from
    // the holder provider.
    holderBinding =
        new HolderBindingFactory(
            activityHolder,
            AppComponent8.appContext(appComponent),
            AppComponent8.executorService(appComponent));
    // Closes the cycle. NativeAdFactory needs the five handlers, and those handlers already hold
    // nativeAd, so binding the delegate last lets each side refer to the other. getNativeAd reads
    // through this delegate.
    DelegateProvider.setDelegate(
        nativeAd,
        DoubleCheck.provider(
            new NativeAdFactory(
                nativeAdLoader,
                AppComponent7.executor(module),
                holder,
                assetRenderer,
                nativeAdBuilder,
                nativeContext,
                AppComponent8.adOptions(appComponent),
                clickHandler,
                impressionHandler,
                mediaHandler,
                viewHandler,
                assetHandler,
                holderBinding,
                AppComponent7.versionInfo(module),
                AppComponent7.nativeSettings(module),
                AppComponent8.appContext(appComponent),
                holderEventRelay,
                appEventSink,
                AppComponent7.renderOptions(module))));
  }

  @Override
  public final NativeAd getNativeAd() {
    // Casts whatever the delegated provider yields. This relies on setDelegate having already run
    // in the constructor.
    return (NativeAd) nativeAd.get();
  }

  @Override
  public final AdEmitterSet createEmitterSet() {
    // Takes ten emitters in a fixed positional order. Only the adapter event emitter comes
    // straight from the app component rather than from a field of this class.
    return new AdEmitterSet(
        (AdClickEmitter) clickEmitter.get(),
        (AdClosedEmitter) closedEmitter.get(),
        (AdImpressionEmitter) impressionEmitter.get(),
        (AdLoadedEmitter) loadedEmitter.get(),
        (AdFailureEmitter) failureEmitter.get(),
        (AdapterEventEmitter) AppComponent8.adapterEventEmitter(appComponent).get(),
        (AdMetadataEmitter) metadataEmitter.get(),
        (VideoEventEmitter) videoEmitter.get(),
        (RewardEmitter) rewardEmitter.get(),
        (UnloadCoordinator) unloadCoordinator.get());
  }

  @Override
  public final AdOpenedEmitter getAdOpenedEmitter() {
    // The opened emitter is kept out of both emitter bundles and is reached only through this
    // accessor.
    return (AdOpenedEmitter) adOpenedEmitter.get();
  }

  @Override
  public final AdEmitterGroup createEmitterGroup() {
    // Passes the same ten arguments in the same order as createEmitterSet; only the returned type
    // differs. Keep the two argument lists in step when an emitter changes.
    return new AdEmitterGroup(
        (AdClickEmitter) clickEmitter.get(),
        (AdClosedEmitter) closedEmitter.get(),
        (AdImpressionEmitter) impressionEmitter.get(),
        (AdLoadedEmitter) loadedEmitter.get(),
        (AdFailureEmitter) failureEmitter.get(),
        (AdapterEventEmitter) AppComponent8.adapterEventEmitter(appComponent).get(),
        (AdMetadataEmitter) metadataEmitter.get(),
        (VideoEventEmitter) videoEmitter.get(),
        (RewardEmitter) rewardEmitter.get(),
        (UnloadCoordinator) unloadCoordinator.get());
  }
}
