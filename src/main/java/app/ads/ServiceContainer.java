package app.ads;

import android.content.Context;
import java.util.concurrent.ScheduledExecutorService;

/**
 * What ServiceFactory7 builds: the context, the session key fetcher, the engine, session, cache, logger and clock components, the observer adapter, the click sink and the two executors, in the order its constructor takes them.
 */
public final class ServiceContainer {
    public final Context context;
    public final SessionKeyFetcher sessionKeyFetcher;
    public final EngineComponent engineComponent;
    public final ObserverAdapter observerAdapter;
    public final SessionComponent sessionComponent;
    public final ClickSink clickSink;
    public final CacheComponent cacheComponent;
    public final ListeningExecutorService executor;
    public final ScheduledExecutorService scheduler;
    public final LoggerComponent loggerComponent;
    public final ClockComponent clockComponent;

    public ServiceContainer(Context context, SessionKeyFetcher sessionKeyFetcher, EngineComponent engineComponent, ObserverAdapter observerAdapter, SessionComponent sessionComponent, ClickSink clickSink, CacheComponent cacheComponent, ListeningExecutorService executor, ScheduledExecutorService scheduler, LoggerComponent loggerComponent, ClockComponent clockComponent) {
        this.context = context;
        this.sessionKeyFetcher = sessionKeyFetcher;
        this.engineComponent = engineComponent;
        this.observerAdapter = observerAdapter;
        this.sessionComponent = sessionComponent;
        this.clickSink = clickSink;
        this.cacheComponent = cacheComponent;
        this.executor = executor;
        this.scheduler = scheduler;
        this.loggerComponent = loggerComponent;
        this.clockComponent = clockComponent;
    }
}
