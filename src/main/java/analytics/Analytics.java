/*
 * Builds and holds one process-wide graph of analytics components, each built with a reference
 * back to this object so that they can reach one another through its getters. getInstance creates
 * the graph lazily under a class lock, times the build, and logs a warning when the build exceeds
 * a configured threshold. The constructor initializes the components in a fixed order: the logger
 * comes before anything logs, and the service starts last. Getters for Component-typed fields
 * reject a component that is null or whose initialize has not completed.
 */
package analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import app.common.Preconditions;
import measurement.AdsIdManager;
import measurement.ClientManager;
import app.util.Clock;
import app.util.Clocks;

@SuppressLint("StaticFieldLeak")
public class Analytics {
    // Application context
    public final Context appContext;
    public final Context context;
    public final Clock clock;
    public final AnalyticsSettings hitBuilder;
    public final ClockSource logger;
    public final EventHandlerInterface storeService;
    public final AnalyticsService analyticsService;
    public final ExceptionCollector exceptionCollector;
    public final Reporter reporter;
    public final EventTracker eventTracker;
    public final Dispatcher dispatcher;
    public final EventCache eventCache;
    public final ClientManager clientManager;
    public final AdsIdManager adsIdManager;
    public final SessionTracker sessionTracker;
    /**
     * Double-checked singleton: volatile means a thread that reads a non-null reference also sees
     * the fully constructed object.
     */
    public static volatile Analytics instance;

    public Analytics(AnalyticsConfig analyticsConfig) {
        Context appContext = analyticsConfig.getAppContext();
        Preconditions.checkNotNull(appContext, "Application context can't be null");
        Context context = analyticsConfig.getContext();
        // The second context is only null-checked, without the message used for the application
        // context.
        Preconditions.checkNotNullRef(context);
        this.appContext = appContext;
        this.context = context;
        this.clock = Clocks.getInstance();
        this.hitBuilder = new AnalyticsSettings(this);

        ClockSource clockSource = new ClockSource(this);
        // The logger is initialized first, because requireLogger, used on the next line and by
        // later warnings, rejects a logger that is not initialized.
        clockSource.initialize();
        this.logger = clockSource;
        requireLogger().logMessage("Google Analytics " + BooleanValue.VERSION + " is starting up. To enable debug logging on a device run:\n  adb shell setprop log.tag.GAv4 DEBUG\n  adb logcat -s GAv4");
        SessionTracker sessionTracker = new SessionTracker(this);
        sessionTracker.initialize();
        this.sessionTracker = sessionTracker;
        EventHandlerInterface storeService = new EventHandlerInterface(this);
        storeService.initialize();
        this.storeService = storeService;

        // These objects are constructed now but assigned to fields only after their own initialize
        // runs, so until then the checked getters for them fail.
        AnalyticsService analyticsService = new AnalyticsService(this, analyticsConfig);
        EventCache eventCache = new EventCache(this);
        Dispatcher dispatcher = new Dispatcher(this);
        EventTracker eventTracker = new EventTracker(this);
        Reporter reporter = new Reporter(this);
        ClientManager clientManager = ClientManager.create(appContext);
        // The listener receives this instance while construction is still in progress.
        clientManager.setListener(new NumberValue(this));
        this.clientManager = clientManager;
        AdsIdManager adsIdManager = new AdsIdManager(this);
        // Initialization order is event cache, dispatcher, event tracker, reporter, exception
        // collector, then analytics service.
        eventCache.initialize();
        this.eventCache = eventCache;

        dispatcher.initialize();
        this.dispatcher = dispatcher;
        eventTracker.initialize();
        this.eventTracker = eventTracker;
        reporter.initialize();
        this.reporter = reporter;

        ExceptionCollector exceptionCollector = new ExceptionCollector(this);
        exceptionCollector.initialize();
        this.exceptionCollector = exceptionCollector;
        analyticsService.initialize();
        this.analyticsService = analyticsService;

        // The ads id manager is loaded only after every Component is initialized, and the service
        // is started only after that.
        adsIdManager.load();
        this.adsIdManager = adsIdManager;
        analyticsService.start();
    }

    public static Analytics getInstance(Context context) {
        Preconditions.checkNotNullRef(context);
        if (instance == null) {
            synchronized (Analytics.class) {
                if (instance == null) {
                    Clock clock = Clocks.getInstance();
                    long time = clock.currentTimeMillis();
                    instance = new Analytics(new AnalyticsConfig(context));
                    // The prefetch runs after the instance is published, but it still falls inside
                    // the timed span.
                    AdsIdManager.prefetch();
                    // Elapsed time in ms: a start at 1000 and an end at 1350 give 350, which warns
                    // only if 350 is strictly greater than the threshold.
                    long currentTimeMillis = clock.currentTimeMillis() - time;
                    long longValue = AnalyticsConfig.initializationWarningThreshold.getValue().longValue();
                    if (currentTimeMillis > longValue) {
                        instance.requireLogger().logWarning("Slow initialization (ms)", currentTimeMillis, longValue);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Fails with the first message when the component is null, and with the second when its
     * initialize has not completed.
     */
    public static void checkComponent(Component component) {
        Preconditions.checkNotNull(component, "Analytics service not created/initialized");
        Preconditions.checkArgumentMessage(component.isInitialized(), "Analytics service not initialized");
    }

    public final SessionTracker getSessionTracker() {
        checkComponent(sessionTracker);
        return sessionTracker;
    }

    public final Clock getClock() {
        return this.clock;
    }

    public final ClockSource getLogger() {
        return this.logger;
    }

    public final ExceptionCollector getExceptionCollector() {
        checkComponent(exceptionCollector);
        return this.exceptionCollector;
    }

    public final EventHandlerInterface getStoreService() {
        checkComponent(storeService);
        return storeService;
    }

    public final AnalyticsService getAnalyticsService() {
        checkComponent(analyticsService);
        return analyticsService;
    }

    public final Context getAppContext() {
        return this.appContext;
    }

    public final ClientManager getClientManager() {
        // ClientManager is not a Component, so it is only null-checked.
        Preconditions.checkNotNullRef(clientManager);
        return this.clientManager;
    }

    public final AnalyticsSettings getHitBuilder() {
        return this.hitBuilder;
    }

    /**
     * Unlike getLogger, this rejects a logger that is missing or not yet initialized.
     */
    public final ClockSource requireLogger() {
        checkComponent(logger);
        return logger;
    }

    /**
     * Non-throwing form of getSessionTracker, which returns null instead of failing the component
     * check.
     */
    public final SessionTracker getSessionTrackerOrNull() {
        return this.sessionTracker == null || !this.sessionTracker.isInitialized() ? null : this.sessionTracker;
    }

    public final Context getContext() {
        return this.context;
    }
}
