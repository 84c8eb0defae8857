package analytics;

/**
 * The analytics backend: owns the hit store and, once every component is up, sweeps the stale
 * hits out of it on the worker thread.
 */
public final class AnalyticsService extends Component {
    public final AnalyticsConfig config;
    public final HitStore hitStore;
    /** Sweeps the hits older than 30 days; the store runs the sweep at most once a day. */
    public final Completer completer;

    public AnalyticsService(Analytics analytics, AnalyticsConfig config) {
        super(analytics);
        this.config = config;
        this.hitStore = new HitStore(analytics);
        this.completer = hitStore::deleteStaleHits;
    }

    public static Completer getCompleter(AnalyticsService service) {
        return service.completer;
    }

    @Override
    public final void onInitialize() {
        hitStore.initialize();
    }

    public final void start() {
        checkInitialized();
        analytics.getClientManager().post(new EventBridge(this, false));
    }
}
