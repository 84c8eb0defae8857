/*
 * Bundles eight services so they can be passed around as one object. The constructor stores its
 * arguments as given, without null checks, and since the fields are final nothing reassigns them.
 * Each static accessor takes the holder as its argument and returns one field, so reading the
 * field directly gives the same value.
 */
package app.ads;

/**
 * Holds eight services in final fields set once by the constructor. Getters are named after
 * fields, not types: getClock returns the RequestData and getStore the RequestConfig.
 */
public final class CoreComponents {
    public final RequestData clock;
    public final RequestConfig store;
    public final LifecycleDispatcher router;
    public final Stoppable cache;
    public final Visitor network;
    public final AdRequestMetadata logger;
    public final CompositeListener auth;
    public final ContextRegistry scheduler;

    public CoreComponents(RequestData clock, RequestConfig store, LifecycleDispatcher router, Stoppable cache, Visitor network, AdRequestMetadata logger, CompositeListener auth, ContextRegistry scheduler) {
        this.clock = clock;
        this.store = store;
        this.router = router;
        this.cache = cache;
        this.network = network;
        this.logger = logger;
        this.auth = auth;
        this.scheduler = scheduler;
    }

    /**
     * Accessors are static and dereference the holder they are given, so passing null throws
     * NullPointerException.
     */
    public static ContextRegistry getScheduler(CoreComponents components) {
        return components.scheduler;
    }

    public static RequestData getClock(CoreComponents components) {
        return components.clock;
    }

    public static AdRequestMetadata getLogger(CoreComponents components) {
        return components.logger;
    }

    public static RequestConfig getStore(CoreComponents components) {
        return components.store;
    }

    public static Stoppable getCache(CoreComponents components) {
        return components.cache;
    }

    public static Visitor getNetwork(CoreComponents components) {
        return components.network;
    }

    public static CompositeListener getAuth(CoreComponents components) {
        return components.auth;
    }

    public static LifecycleDispatcher getRouter(CoreComponents components) {
        return components.router;
    }

   }
