package app.ads;

/**
 * Holds eight services in final fields set once by the constructor. Getters are named after
 * fields, not types: getClock returns the RequestSpec and getStore the ResponseParams.
 */
public final class CoreComponents {
    public final RequestSpec clock;
    public final ResponseParams store;
    public final RequestRouter router;
    public final DataCache cache;
    public final NetworkClient network;
    public final EventLogger logger;
    public final AuthProvider auth;
    public final TaskScheduler scheduler;

    public CoreComponents(RequestSpec clock, ResponseParams store, RequestRouter router, DataCache cache, NetworkClient network, EventLogger logger, AuthProvider auth, TaskScheduler scheduler) {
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
     * Static accessors take the holder explicitly; passing null throws NullPointerException.
     */
    public static TaskScheduler getScheduler(CoreComponents components) {
        return components.scheduler;
    }

    public static RequestSpec getClock(CoreComponents components) {
        return components.clock;
    }

    public static EventLogger getLogger(CoreComponents components) {
        return components.logger;
    }

    public static ResponseParams getStore(CoreComponents components) {
        return components.store;
    }

    public static DataCache getCache(CoreComponents components) {
        return components.cache;
    }

    public static NetworkClient getNetwork(CoreComponents components) {
        return components.network;
    }

    public static AuthProvider getAuth(CoreComponents components) {
        return components.auth;
    }

    public static RequestRouter getRouter(CoreComponents components) {
        return components.router;
    }

   }
