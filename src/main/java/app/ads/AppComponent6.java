/*
 * Builds the ad subsystem's object graph in one constructor and then hands out assembled pieces of
 * it. The constructor reads providers from an AppComponent7 and a DependencyModule, combines them
 * with an AdapterRequest and a ViewBindings, and stores each node in a final field, several of
 * them gathered into sets through ComponentListBuilder. The public methods call get() on those
 * providers, cast the results, and join them with per-request values from contextModule and
 * serviceModule into bundles, a request cycle and an observer registry. createPresenter,
 * createInfo and createDetails all call buildRegistry, which builds a new set on each call.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;
import app.common.Preconditions;

/** AppComponent6 — the core ad composition-root */
public final class AppComponent6 extends BaseComponent {
	public final AppComponent6 self = this;
	/**
	 * Kept after construction because createPresenter and buildRegistry still read the main
	 * executor and the app context from it.
	 */
	public final AppComponent7 qfModule;
	public final DependencyModule dataModule;
	/**
	 * These four helpers are created here rather than passed in, and each reaches only the
	 * providers it is handed: registry goes to sessionSource, sessionSupplier and assembler;
	 * stateHolder to sink; lifecycle to tree; memoCache to stack.
	 */
	public final EmptyHolder11 registry;
	public final UnusedAdHelper stateHolder;
	public final ViewBindings serviceModule;
	public final AdapterRequest contextModule;
	public final ClientModule lifecycle;
	public final MemoCache memoCache;
	/**
	 * Every Provider2 field is assigned exactly once in the constructor. The methods below read
	 * them only through get() and cast the result to the type they need.
	 */
	public final Provider2 hostAdapter;
	public final Provider2 cardLoader;
	public final Provider2 sessionSource;
	public final Provider2 viewSource;
	public final Provider2 dispatcher;
	public final Provider2 storage;
	public final Provider2 network;
	public final Provider2 repository;
	public final Provider2 session;
	public final Provider2 scheduler;
	public final Provider2 jobQueue;
	public final Provider2 tracker;
	public final Provider2 sink;
	public final Provider2 bindings;
	public final Provider2 presenter;
	public final Provider2 defaults;
	public final Provider2 resolver;
	public final Provider2 clock;
	public final Provider2 timer;
	public final Provider2 navigator;
	public final Provider2 prefs;
	public final Provider2 downloader;
	public final Provider2 executor;
	public final Provider2 gateway;
	public final Provider2 renderer;
	public final Provider2 loader;
	public final Provider2 stream;
	public final Provider2 mediator;
	public final Provider2 observer;
	public final Provider2 sync;
	public final Provider2 layout;
	public final Provider2 router;
	public final Provider2 preferences;
	public final Provider2 backend;
	public final Provider2 batcher;
	public final Provider2 reader;
	public final Provider2 writer;
	public final Provider2 sinks;
	public final Provider2 fetcher;
	public final Provider2 normalizer;
	public final Provider2 throttle;
	public final Provider2 starter;
	public final Provider2 handlers;
	public final Provider2 pageLoader;
	public final Provider2 ticker;
	public final Provider2 wrapper;
	public final Provider2 consumers;
	public final Provider2 tokenizer;
	public final Provider2 formatter;
	public final Provider2 decoders;
	public final Provider2 encoder;
	public final Provider2 publisher;
	public final Provider2 merger;
	public final Provider2 subscribers;
	public final Provider2 listener;
	public final Provider2 policy;
	public final Provider2 sessionSupplier;
	public final Provider2 linker;
	public final Provider2 assembler;
	public final Provider2 validator;
	public final Provider2 filters;
	public final Provider2 iterator;
	public final Provider2 mappers;
	public final Provider2 mapperSet;
	public final Provider2 combiner;
	public final Provider2 coders;
	public final Provider2 codec;
	public final Provider2 flusher;
	public final Provider2 cursor;
	public final Provider2 recorders;
	public final Provider2 recorder;
	public final Provider2 tally;
	public final Provider2 counters;
	public final Provider2 meter;
	public final Provider2 indexer;
	public final Provider2 sorter;
	public final Provider2 pager;
	public final Provider2 cleaner;
	public final Provider2 actions;
	public final Provider2 messenger;
	public final Provider2 notifier;
	public final Provider2 scanner;
	public final Provider2 parsers;
	public final Provider2 parser;
	public final Provider2 reporter;
	public final Provider2 logger;
	public final Provider2 crashReporter;
	public final Provider2 queue;
	public final Provider2 screen;
	public final Provider2 navigation;
	public final Provider2 flags;
	public final Provider2 gate;
	public final Provider2 hub;
	public final Provider2 handler;
	public final Provider2 binder;
	public final Provider2 steps;
	public final Provider2 stepper;
	public final Provider2 stack;
	public final Provider2 tree;
	public final Provider2 clients;
	public final Provider2 hosts;
	public final Provider2 bridge;
	public final Provider2 root;

	/**
	 * Fields are read here by simple name, so Java rejects any read of a blank final field before
	 * it is assigned. Moving a line above a field it uses will therefore fail to compile. Each
	 * provider must stay below everything it takes.
	 */
	public AppComponent6(
		AppComponent7 appAComponentA,
		DependencyModule dataModule,
		AdapterRequest contextModule,
		ViewBindings serviceModule,
		ComponentBuilder builder) {
		this.qfModule = appAComponentA;
		this.dataModule = dataModule;
		this.registry = new EmptyHolder11();
		this.stateHolder = new UnusedAdHelper();
		this.serviceModule = serviceModule;
		this.contextModule = contextModule;
		this.lifecycle = new ClientModule();
		this.memoCache = new MemoCache();

		// Built from contextModule alone and passed to more consumers than any other node,
		// including cardLoader, storage, navigator, downloader, policy, stepper, stack and
		// reporter.
		this.hostAdapter = new HostAdapterProvider(contextModule);

		this.cardLoader = DoubleCheck.provider(
			new TransferProcessorFactory(
				DependencyModule.getContextHolder(dataModule),
				hostAdapter,
				AppComponent7.getLogProviderAlt(appAComponentA)));

		// The same two inputs feed sessionSupplier further down, but the two wrappers are separate
		// provider objects. bindings uses this one; actions and buildRegistry use sessionSupplier.
		this.sessionSource = DoubleCheck.provider(new SessionProvider2(registry, cardLoader));

		this.viewSource = DoubleCheck.provider(
			new AnalyticsSource(
				AppComponent7.getAnalyticsProvider(appAComponentA)));

		this.dispatcher = DoubleCheck.provider(new SignalJsonProvider(hostAdapter));

		// dispatcher must exist before this line and before scheduler, starter and binder, because
		// all four take it.
		this.storage = DoubleCheck.provider(
			new StorageFactory(
				hostAdapter,
				AppComponent7.getIoProvider(appAComponentA),
				dispatcher,
				DefaultClock.create()));

		this.network = DoubleCheck.provider(
			new TrackerFactory(
				DependencyModule.getContextHolder(dataModule),
				storage));

		this.repository =
			DoubleCheck.provider(
				new RepositoryFactory(storage, viewSource, AvRequestProvider.getInstance()));

		// Joins viewSource, network and repository, which themselves rest on storage. Its result
		// is shared by scheduler, starter, binder and root, and createCoreBundle returns it as the
		// AdSession.
		this.session =
			DoubleCheck.provider(
				new ExecutorProvider5(
					viewSource,
					network,
					AppComponent7.getMainExecutorProvider(appAComponentA),
					repository,
					AppComponent7.getSettingsProvider(appAComponentA)));

		this.scheduler =
			DoubleCheck.provider(
				new SetSupplier(
					session,
					ExecutorFactory.create(),
					dispatcher));

		// jobQueue has no DoubleCheck wrapper. It feeds tracker, which sink combines with
		// stateHolder, and it is also passed directly to downloader, preferences and screen.
		this.jobQueue = new JobQueueFactory(serviceModule);

		this.tracker = new TrackerSupplier(jobQueue);
		this.sink = new SinkFactory(stateHolder, tracker);
		// The two arguments match the count of addRequired and addOptional calls that follow: here
		// two required (sessionSource, sink) and three optional. Every builder below keeps the
		// same pairing, so adding or removing an entry means changing the matching number.
		ComponentListBuilder bindingsBuilder = SetProviderFactory.newBuilder(2, 3);
		bindingsBuilder.addOptional(DependencyModule.getCacheProvider(dataModule));
		bindingsBuilder.addOptional(DependencyModule.getAuthProvider(dataModule));
		bindingsBuilder.addRequired(sessionSource);
		bindingsBuilder.addOptional(scheduler);
		bindingsBuilder.addRequired(sink);
		this.bindings = bindingsBuilder.build();

		this.presenter = DoubleCheck.provider(new PresenterFactory(bindings));
		// defaults is read by eight executor wrappers (resolver, observer, reader, writer,
		// formatter, publisher, validator, flusher), by reporter, and by createPresenter.
		this.defaults = DoubleCheck.provider(SchedulerHolder.getInstance());
		this.resolver = DoubleCheck.provider(
			new ExecutorSupplier(
				defaults,
				AppComponent7.getMainExecutorProvider(appAComponentA)));

		this.clock = new AdResponseSupplier(contextModule);
		this.timer = new TimerFactory(contextModule);

		this.navigator =
				DoubleCheck.provider(
					new NavigatorFactory(
						AppComponent7.getMetricsProvider(appAComponentA),
						AppComponent7.getWakeLockProvider(appAComponentA),
						hostAdapter,
						timer,
						DependencyModule.getClockProvider(dataModule)));

		this.prefs = new PrefsFactory(serviceModule);
		// Takes fourteen inputs, so navigator, prefs, clock and jobQueue must all be assigned
		// first. Its result then feeds executor, sync, throttle, cursor and cleaner, and
		// buildRegistry reads it directly.
		this.downloader =
				DoubleCheck.provider(
					new DownloaderFactory(
						DependencyModule.getContextHolder(dataModule),
						ExecutorFactory.create(),
						AppComponent7.getMainExecutorProvider(appAComponentA),
						AppComponent7.getScheduledExecutorProvider(appAComponentA),
						clock,
						hostAdapter,
						DependencyModule.getEventProvider(dataModule),
						navigator,
						prefs,
						jobQueue,
						AppComponent7.getPrefsProvider(appAComponentA),
						DependencyModule.getResponseSupplier(dataModule),
						AppComponent7.getArchiveProvider(appAComponentA),
						DependencyModule.getClockProvider(dataModule)));
		this.executor = new ExecutorHolder(downloader, ExecutorFactory.create());

		// Three required entries (device, resolver, executor) and two optional (storage, log),
		// matching newBuilder(3, 2). renderer wraps the built set, and linker, root, createInfo
		// and createDetails use renderer.
		ComponentListBuilder gatewayBuilder = SetProviderFactory.newBuilder(3, 2);
		gatewayBuilder.addRequired(DependencyModule.getDeviceProvider(dataModule));
		gatewayBuilder.addOptional(DependencyModule.getStorageProvider(dataModule));
		gatewayBuilder.addOptional(DependencyModule.getLogProvider(dataModule));
		gatewayBuilder.addRequired(resolver);
		gatewayBuilder.addRequired(executor);
		this.gateway = gatewayBuilder.build();
		this.renderer = DoubleCheck.provider(new RendererProvider(gateway));

		// loader and stream are passed together into mediator, batcher, combiner and tally, each
		// time with a separate ExecutorFactory.create() call.
		this.loader =
			DoubleCheck.provider(
				new TrackerConfigFactory(DependencyModule.getContextHolder(dataModule),
					AppComponent7.getMediaProvider(appAComponentA),
					AppComponent7.getPreferencesProvider(appAComponentA),
					clock,
					hostAdapter,
					AppComponent7.getMetricsProvider(appAComponentA)));

		this.stream =
			DoubleCheck.provider(
				new StreamProvider(
					DependencyModule.getContextHolder(dataModule),
					AppComponent7.getMediaProvider(appAComponentA),
					clock,
					hostAdapter,
					AppComponent7.getMetricsProvider(appAComponentA),
					AppComponent7.getPermissionProvider(appAComponentA),
					DependencyModule.getPushProvider(dataModule)));
		this.mediator =
			DoubleCheck.provider(new StreamFactory(loader, ExecutorFactory.create(), stream));
		this.observer =
			DoubleCheck.provider(
				new ExecutorSupplier(
					defaults,
					AppComponent7.getMainExecutorProvider(appAComponentA)));
		this.sync = new SyncFactory(downloader, ExecutorFactory.create());
		// Five required and two optional entries. The built set is reachable only through router,
		// which createCoreBundle, createInfo, createDetails and root all read.
		ComponentListBuilder layoutBuilder = SetProviderFactory.newBuilder(5, 2);
		layoutBuilder.addRequired(DependencyModule.getLayoutProviderA(dataModule));
		layoutBuilder.addRequired(DependencyModule.getSignalProvider(dataModule));
		layoutBuilder.addOptional(DependencyModule.getFetcherProvider(dataModule));
		layoutBuilder.addOptional(DependencyModule.getRepository(dataModule));
		layoutBuilder.addRequired(mediator);
		layoutBuilder.addRequired(observer);
		layoutBuilder.addRequired(sync);
		this.layout = layoutBuilder.build();
		this.router = DoubleCheck.provider(new KeySetProvider(layout));

		// preferences feeds backend and sorter, and buildRegistry turns it into a callback
		// binding.
		this.preferences = DoubleCheck.provider(new ConfigFactory(
				DependencyModule.getContextHolder(dataModule),
				jobQueue,
				hostAdapter,
				AppComponent7.getIoProvider(appAComponentA)));

		this.backend = new BackendFactory(serviceModule, preferences);

		this.batcher = DoubleCheck.provider(new SessionFactoryProvider(loader, ExecutorFactory.create(), stream));
		this.reader = DoubleCheck.provider(new ExecutorSupplier(defaults, AppComponent7.getMainExecutorProvider(appAComponentA)));

		this.writer = DoubleCheck.provider(
						new ExecutorProvider(
								defaults,
								AppComponent7.getMainExecutorProvider(appAComponentA)));

		// One optional and one required entry. The resulting fetcher is then shared by normalizer
		// and merger.
		ComponentListBuilder sinksBuilder = SetProviderFactory.newBuilder(1, 1);
		sinksBuilder.addOptional(DependencyModule.getCoreProvider(dataModule));
		sinksBuilder.addRequired(writer);
		this.sinks = sinksBuilder.build();
		this.fetcher = DoubleCheck.provider(new FetcherFactory(sinks, hostAdapter));
		this.normalizer = new NormalizerFactory(fetcher, ExecutorFactory.create());
		this.throttle = new ThrottleFactory(downloader, ExecutorFactory.create());
		this.starter = DoubleCheck.provider(new SetSupplier(session, ExecutorFactory.create(), dispatcher));

		// Seven required and three optional entries; starter is the only optional entry built in
		// this class. pageLoader wraps the set, and policy, createCoreBundle, getReader,
		// createInfo and createDetails read it.
		ComponentListBuilder handlersBuilder = SetProviderFactory.newBuilder(7, 3);
		handlersBuilder.addRequired(DependencyModule.getSocketProvider(dataModule));
		handlersBuilder.addRequired(DependencyModule.getFileProvider(dataModule));
		handlersBuilder.addOptional(DependencyModule.getSettingsProviderAlt(dataModule));
		handlersBuilder.addOptional(DependencyModule.getSchedulerProvider(dataModule));
		handlersBuilder.addRequired(backend);
		handlersBuilder.addRequired(batcher);
		handlersBuilder.addRequired(reader);
		handlersBuilder.addRequired(normalizer);
		handlersBuilder.addRequired(throttle);
		handlersBuilder.addOptional(starter);
		this.handlers = handlersBuilder.build();
		this.pageLoader = DoubleCheck.provider(new PageLoaderFactory(handlers));
		// The chain runs ticker, then wrapper, then consumers, then tokenizer. createCoreBundle
		// and createPresenter cast tokenizer to Serializer, and screen receives it too.
		this.ticker =
			DoubleCheck.provider(
				new TickerFactory(hostAdapter, AppComponent7.getWakeLockProvider(appAComponentA)));
		this.wrapper = new WrapperFactory(ticker, ExecutorFactory.create());

		ComponentListBuilder consumersBuilder = SetProviderFactory.newBuilder(1, 1);
		consumersBuilder.addOptional(DependencyModule.getSettingsRepository(dataModule));
		consumersBuilder.addRequired(wrapper);
		this.consumers = consumersBuilder.build();
		this.tokenizer = DoubleCheck.provider(new TokenizerFactory(consumers));
		this.formatter = DoubleCheck.provider(
				new ExecutorSupplier(
						defaults,
						AppComponent7.getMainExecutorProvider(appAComponentA)));
		ComponentListBuilder decodersBuilder = SetProviderFactory.newBuilder(1, 1);
		decodersBuilder.addOptional(DependencyModule.getDefaultsProvider(dataModule));
		decodersBuilder.addRequired(formatter);
		this.decoders = decodersBuilder.build();
		this.encoder = DoubleCheck.provider(new MediaSetProvider(decoders));
		this.publisher = DoubleCheck.provider(
				new ExecutorSupplier(
						defaults,
						AppComponent7.getMainExecutorProvider(appAComponentA)));
		this.merger = new MergerFactory(fetcher, ExecutorFactory.create());

		// Two required entries (publisher, merger) and one optional. listener wraps the set and is
		// passed into policy together with pageLoader.
		ComponentListBuilder subscribersBuilder = SetProviderFactory.newBuilder(2, 1);
		subscribersBuilder.addOptional(DependencyModule.getSubscriberProvider(dataModule));
		subscribersBuilder.addRequired(publisher);
		subscribersBuilder.addRequired(merger);
		this.subscribers = subscribersBuilder.build();
		this.listener = DoubleCheck.provider(new ListenerFactory(subscribers));
		// policy feeds indexer and flags, and buildRegistry passes it to
		// ViewBindings.createBindingSet as a SignalDisposer.
		this.policy = DoubleCheck.provider(
				new PolicyFactory(
						hostAdapter,
						pageLoader,
						listener));

		this.sessionSupplier =
				DoubleCheck.provider(
						new SessionProvider2(
								registry,
								cardLoader));

		// renderer flows through linker and assembler into filters, which iterator wraps for root
		// and the two bundle methods.
		this.linker = DoubleCheck.provider(
				new LinkerFactory(
						renderer));

		this.assembler = new AssemblerFactory(
				registry,
				linker);

		this.validator = DoubleCheck.provider(
				new ExecutorSupplier(
						defaults,
						AppComponent7.getMainExecutorProvider(appAComponentA)));

		ComponentListBuilder filtersBuilder = SetProviderFactory.newBuilder(2, 1);
		filtersBuilder.addOptional(DependencyModule.getFilterProvider(dataModule));
		filtersBuilder.addRequired(assembler);
		filtersBuilder.addRequired(validator);
		this.filters = filtersBuilder.build();
		this.iterator = DoubleCheck.provider(new IteratorFactory(filters));
		// This set has no required entry and a single optional alarm provider, hence newBuilder(0,
		// 1).
		ComponentListBuilder mappersBuilder = SetProviderFactory.newBuilder(0, 1);
		mappersBuilder.addOptional(DependencyModule.getAlarmProvider(dataModule));
		this.mappers = mappersBuilder.build();
		this.mapperSet = DoubleCheck.provider(
				new WrappedSetSupplier(
						mappers));
		this.combiner = DoubleCheck.provider(
				new SessionFactoryProvider(
						loader,
						ExecutorFactory.create(),
						stream));
		// This set has one required entry and no optional entry, hence newBuilder(1, 0). counters
		// below has the same shape.
		ComponentListBuilder codersBuilder = SetProviderFactory.newBuilder(1, 0);
		codersBuilder.addRequired(combiner);
		this.coders = codersBuilder.build();
		this.codec = DoubleCheck.provider(
				new CodecFactory(
						coders));

		this.flusher = DoubleCheck.provider(
				new ExecutorQueueFactory(
						defaults,
						AppComponent7.getMainExecutorProvider(appAComponentA)));
		this.cursor = new ClientSupplier(downloader, ExecutorFactory.create());
		ComponentListBuilder recordersBuilder = SetProviderFactory.newBuilder(2, 1);
		recordersBuilder.addOptional(DependencyModule.getSessionProvider(dataModule));
		recordersBuilder.addRequired(flusher);
		recordersBuilder.addRequired(cursor);
		this.recorders = recordersBuilder.build();
		this.recorder = new SetProvider(recorders);
		this.tally = DoubleCheck.provider(
				new SessionFactoryProvider(
						loader,
						ExecutorFactory.create(),
						stream));
		ComponentListBuilder countersBuilder = SetProviderFactory.newBuilder(1, 0);
		countersBuilder.addRequired(tally);
		this.counters = countersBuilder.build();
		// Combines recorder, built over flusher and cursor, with counters, built over tally, plus
		// two executors. createInfo and createDetails read it as AdMeter.
		this.meter = DoubleCheck.provider(
				new MeterFactory(
						recorder,
						counters,
						ExecutorFactory.create(),
						AppComponent7.getScheduledExecutorProvider(appAComponentA)));
		// indexer and flags at the later line are built the same way from serviceModule and
		// policy, but they are separate objects. indexer is an optional entry of actions, and
		// flags is an optional entry of steps.
		this.indexer = new SignalSetProvider(serviceModule, policy);

		this.sorter = new SorterFactory(serviceModule, preferences);
		this.pager =
				      new PagerFactory(
				          serviceModule,
				          DependencyModule.getContextHolder(dataModule),
				          AppComponent7.getIoProvider(appAComponentA),
				          hostAdapter,
				          DependencyModule.getDaProviderHolder(dataModule));
		this.cleaner = new CleanerFactory(downloader, ExecutorFactory.create());
		// Eight required and four optional entries. Seven of them come from dataModule, and the
		// rest are built in this class. The built set feeds messenger, which reporter takes.
		ComponentListBuilder actionsBuilder = SetProviderFactory.newBuilder(8, 4);
		actionsBuilder.addRequired(DependencyModule.getGestureProvider(dataModule));
		actionsBuilder.addRequired(DependencyModule.getLifecycleProvider(dataModule));
		actionsBuilder.addRequired(DependencyModule.getNetworkProvider(dataModule));
		actionsBuilder.addOptional(DependencyModule.getTimeSourceProvider(dataModule));
		actionsBuilder.addOptional(DependencyModule.getTrackerProvider(dataModule));
		actionsBuilder.addOptional(DependencyModule.getConfigRegistry(dataModule));
		actionsBuilder.addRequired(DependencyModule.getTimerProvider(dataModule));
		actionsBuilder.addOptional(indexer);
		actionsBuilder.addRequired(sorter);
		actionsBuilder.addRequired(pager);
		actionsBuilder.addRequired(sessionSupplier);
		actionsBuilder.addRequired(cleaner);
		this.actions = actionsBuilder.build();
		this.messenger = new MessengerFactory(serviceModule, actions);
		this.notifier = new NotifierFactory(contextModule);
		this.scanner =
				new ScannerFactory(
						hostAdapter,
						notifier,
						DependencyModule.getBackendProvider(dataModule),
						timer);
		ComponentListBuilder parsersBuilder = SetProviderFactory.newBuilder(1, 1);
		parsersBuilder.addOptional(DependencyModule.getTransport(dataModule));
		parsersBuilder.addRequired(DependencyModule.getParserProvider(dataModule));
		this.parsers = parsersBuilder.build();
		this.parser = new SetParser(parsers);
		// reporter draws on clock, presenter, messenger, scanner, defaults and parser, so all of
		// them must be built before this line. screen takes reporter next.
		this.reporter = new ReporterFactory(
				clock,
				hostAdapter,
				presenter,
				messenger,
				DependencyModule.getDispatcherProvider(dataModule),
				scanner,
				defaults,
				parser);

		this.logger = new LoggerFactory(serviceModule);
		this.crashReporter = new CrashReporterFactory(serviceModule);
		// Created empty here and passed to screen before it has a delegate, because the delegate's
		// factory needs navigation, and navigation needs screen.
		this.queue = new ConcurrentQueue();
		this.screen = new AdRenderer(
				reporter,
				DependencyModule.getContextHolder(dataModule),
				logger,
				prefs,
				jobQueue,
				crashReporter,
				DependencyModule.getRenderSettingsProvider(dataModule),
				tokenizer,
				queue,
				AppComponent7.getMainExecutorProvider(appAComponentA));
		this.navigation = new DelegatingSupplier(serviceModule, screen);

		// This runs only after screen and navigation exist, which closes the loop between queue,
		// screen and navigation. createPresenter also passes this queue in.
		ConcurrentQueue.setDelegate(queue, new ComponentFactory3(
				DependencyModule.getContextHolder(dataModule),
				DependencyModule.getMediatorProvider(dataModule),
				DependencyModule.getDaProviderHolder(dataModule),
				navigation));
		this.flags = new SignalSetProvider(serviceModule, policy);
		this.gate = new GateFactory(serviceModule, DependencyModule.getContextHolder(dataModule), DependencyModule.getDaProviderHolder(dataModule));
		this.hub = DoubleCheck.provider(new HubFactory(gate));
		this.handler = new HandlerFactory(serviceModule, hub, ExecutorFactory.create());
		this.binder = DoubleCheck.provider(
				new SetSupplier(
						session,
						ExecutorFactory.create(),
						dispatcher));
		// One required entry (handler) and three optional (meter, flags, binder). stepper wraps
		// the set, and getStepper, createCoreBundle and root read it.
		ComponentListBuilder stepsBuilder = SetProviderFactory.newBuilder(1, 3);
		stepsBuilder.addOptional(DependencyModule.getMeterProvider(dataModule));
		stepsBuilder.addOptional(flags);
		stepsBuilder.addRequired(handler);
		stepsBuilder.addOptional(binder);
		this.steps = stepsBuilder.build();
		this.stepper = DoubleCheck.provider(
				new AdSignalProvider2(
						DependencyModule.getContextHolder(dataModule),
						steps,
						hostAdapter));
		// stack goes both to tree and directly to root, so both read the same wrapper.
		this.stack = DoubleCheck.provider(
				new StackFactory(
						memoCache,
						DependencyModule.getContextHolder(dataModule),
						AppComponent7.getIoProvider(appAComponentA),
						hostAdapter,
						AppComponent7.getPrefsProviderAlt(appAComponentA)));
		this.tree = DoubleCheck.provider(
				new ClientFactory(
						lifecycle,
						DependencyModule.getContextHolder(dataModule),
						stack));
		this.clients =
		          new ClientsFactory(
		              serviceModule, DependencyModule.getExecutorProvider(dataModule));
		ComponentListBuilder hostsBuilder = SetProviderFactory.newBuilder(1, 1);
		hostsBuilder.addOptional(DependencyModule.getHostProvider(dataModule));
		hostsBuilder.addRequired(clients);
		this.hosts = hostsBuilder.build();
		this.bridge = DoubleCheck.provider(new BridgeFactory(hosts));

		// Assigned last because it takes seventeen inputs drawn from across the graph. getState
		// returns its value as AdViewInitializer.
		this.root = DoubleCheck.provider(
				new RootFactory(
						router,
						renderer,
						DependencyModule.getPreferencesProvider(dataModule),
						iterator,
						DependencyModule.getTokenProvider(dataModule),
						AppComponent7.getMainExecutorProvider(appAComponentA),
						stepper,
						session,
						tree,
						stack,
						AppComponent7.getPrefsProvider(appAComponentA),
						bridge,
						AppComponent7.getMetricsProvider(appAComponentA),
						AppComponent7.getWakeLockProvider(appAComponentA),
						AppComponent7.getPreferencesProvider(appAComponentA),
						AppComponent7.getPermissionProvider(appAComponentA),
						encoder));
	}

	/**
	 * Resolves five providers, router, pageLoader, tokenizer, stepper and session, and hands them
	 * to AdCoreBundles.create in that order.
	 */
	@Override
	public final AdCoreBundle createCoreBundle() {
		return AdCoreBundles.create((AdRouter) router.get(), (OneShotListenerSet) pageLoader.get(),
				(Serializer) tokenizer.get(), (ViewVisibilityTracker) stepper.get(), (AdSession) session.get());
	}

 	/**
 	 * Returns the same stepper value that createCoreBundle passes as its ViewVisibilityTracker.
 	 */
 	@Override
	public final ViewVisibilityTracker getStepper() {
		return (ViewVisibilityTracker) stepper.get();
	}

	@Override
	public final AdViewInitializer getState() {
		return (AdViewInitializer) root.get();
	}

	/**
	 * The request cycle is built in two stages. First comes CoreComponents, from contextModule
	 * values, presenter, a fresh registry, observers, request metadata, defaults and a listener
	 * set. Then AdRenderer.create adds the Android context, serviceModule's view-side values,
	 * layout settings, tokenizer, queue and the main executor.
	 */
	@Override
	public final AdRequestCycle createPresenter() {
		AdRequestConfig cs = contextModule.getAdConfig();
		Preconditions.checkNotNullRef(cs);
		RequestInfo rp = contextModule.getRequestInfo();
		Preconditions.checkNotNullRef(rp);
		LifecycleDispatcher bp = (LifecycleDispatcher) presenter.get();
		ObserverSet2 er = buildRegistry();
		Visitor vs = DependencyModule.getObserverProvider(dataModule).get();
		// getRequestInfo is called a second time here. This second result, not rp, goes into
		// AdRequestMetadata, and both results are passed through checkNotNullRef.
		RequestInfo de = contextModule.getRequestInfo();
		Preconditions.checkNotNullRef(de);
		String pn = contextModule.getAdapterClassName();
		MediationConfig bc = (MediationConfig) DependencyModule.getBackendProvider(dataModule).get();
		AdSettingsHolder ih = contextModule.getSettings();

		AdRequestMetadata of = new AdRequestMetadata(de, pn, bc, ih);
		AdDefaults df = (AdDefaults) defaults.get();

		// The listener set holds everything from the observer provider plus one ad request
		// tracker, and SetParser.create turns it into the ListenerSet passed to CoreComponents.
		SetBuilder listeners = SetBuilders.newBuilder(2);
		listeners.addAll(ObserverSetFactory.create(DependencyModule.getObserverProvider(dataModule)));
		listeners.add(DependencyModule.createAdRequestTracker(dataModule));
		ListenerSet ctm = SetParser.create(listeners.build());

		CoreComponents mo = new CoreComponents(cs, rp, bp, er,
			vs, of, df, ctm);

		Context c = (Context) DependencyModule.getContextHolder(dataModule).get();

		VideoSpec cl = serviceModule.getLifecycle();
		Preconditions.checkNotNullRef(cl);
		View v = serviceModule.getView();
		Preconditions.checkNotNullRef(v);

		// sp is the only value read from serviceModule in this method that is not passed through
		// checkNotNullRef.
		AdWebView sp = serviceModule.getPresenter();
		ViewScope pv = serviceModule.getScope();
		Preconditions.checkNotNullRef(pv);

		AdSettings2 ps = DependencyModule.getLayoutProvider(dataModule).get();
		Preconditions.checkNotNullRef(ps);
		// queue is wrapped with DoubleCheck.provider on every call here, but each wrapper is built
		// around the same ConcurrentQueue instance held by this component.
		return AdRenderer.create(mo, c, cl, v, sp, pv, ps,
				(Serializer) tokenizer.get(),
				DoubleCheck.provider(queue),
				(Executor) AppComponent7.getMainExecutorProvider(qfModule).get());
	}

	/**
	 * Takes the same arguments, in the same order, as createDetails. The two methods differ only
	 * in the bundle class they construct, and each calls buildRegistry separately.
	 */
	@Override
	public final InfoBundle createInfo() {
		return new InfoBundle((AdRouter) router.get(), (Tokenizer) encoder.get(), (OneShotListenerSet) pageLoader.get(),
				(RenderSignals) renderer.get(), buildRegistry(),
				(TokenSource) DependencyModule.getTokenProvider(dataModule).get(), (FilterChain) iterator.get(),
				(MapperSet) mapperSet.get(), (AdCodec) codec.get(), (AdMeter) meter.get());
	}

	/**
	 * Returns the same presenter value that createPresenter passes into CoreComponents as its
	 * LifecycleDispatcher.
	 */
	@Override
	public final LifecycleDispatcher getPresenter() {
		return (LifecycleDispatcher) presenter.get();
	}

 	@Override
	public final DetailsBundle createDetails() {
		return new DetailsBundle((AdRouter) router.get(), (Tokenizer) encoder.get(), (OneShotListenerSet) pageLoader.get(),
				(RenderSignals) renderer.get(), buildRegistry(),
				(TokenSource) DependencyModule.getTokenProvider(dataModule).get(), (FilterChain) iterator.get(),
				(MapperSet) mapperSet.get(), (AdCodec) codec.get(), (AdMeter) meter.get());
	}

	/** Collects the twelve session bindings and hands them to the view bindings. */
	public final ObserverSet2 buildRegistry() {
		ViewBindings ssp = serviceModule;
		// The 12 matches the twelve add and addAll calls that follow. Some of those calls add a
		// whole set, so the final number of entries depends on those sets.
		SetBuilder sessions = SetBuilders.newBuilder(12);
		sessions.add((Session) DependencyModule.getGestureProvider(dataModule).get());
		sessions.add((Session) DependencyModule.getLifecycleProvider(dataModule).get());
		sessions.add((Session) DependencyModule.getNetworkProvider(dataModule).get());
		sessions.addAll(DependencyModule.getConsentSet(dataModule));
		sessions.addAll(DependencyModule.getObserverProvider(dataModule).getItems());
		// An empty set, so this addAll contributes nothing to the result.
		Set set = Collections.emptySet();
		Preconditions.checkNotNullRef(set);
		sessions.addAll(set);
		sessions.add((Session) DependencyModule.getTimerProvider(dataModule).get());
		// policy must be resolved here, which in turn resolves pageLoader and listener.
		Set bindingSet = ViewBindings.createBindingSet((SignalDisposer) policy.get());
		Preconditions.checkNotNullRef(bindingSet);
		sessions.addAll(bindingSet);
		sessions.add(ViewBindings.createCallbackBinding((CallbackHolder) preferences.get()));
		Context context = (Context) DependencyModule.getContextHolder(dataModule).get();
		VersionInfo versionInfo = AppComponent7.getAppContext(qfModule).getVersionInfo();
		Preconditions.checkNotNullRef(versionInfo);
		RequestInfo requestInfo = contextModule.getRequestInfo();
		Preconditions.checkNotNullRef(requestInfo);
		// Joins the Android context, the app version from qfModule and the current request info,
		// each non-null checked before use.
		sessions.add(ViewBindings.createContextBinding(context, versionInfo, requestInfo,
				DaProviderHolder.of(DependencyModule.getAdapterConfigProvider(dataModule))));
		sessions.add((Session) sessionSupplier.get());
		AdDownloader adDownloader = (AdDownloader) downloader.get();
		// The executor is read from the static AdExecutors.defaultExecutor field at call time and
		// paired with the resolved downloader in a new Session.
		ListeningExecutorService backgroundExecutor = AdExecutors.defaultExecutor;
		Preconditions.checkNotNullRef(backgroundExecutor);
		sessions.add(new Session(adDownloader, backgroundExecutor));
		// serviceModule turns the collected sessions into the ObserverSet2 that callers receive.
		return ssp.createSetFactory(sessions.build());
	}

	/**
	 * Returns the same pageLoader value that createCoreBundle, createInfo and createDetails cast
	 * to OneShotListenerSet.
	 */
	@Override
	public final OneShotListenerSet getReader() {
		return (OneShotListenerSet) pageLoader.get();
	}
}
