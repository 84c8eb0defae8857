/*
 * Provides one analytics front end per process that turns each public call into an AnalyticsTask
 * and runs it on a single background thread, so calls reach the measurement service in the order
 * they were made. Getters queue a task that fills a BlockingResult, then block the caller up to a
 * fixed time limit. The constructor queues the configuration task and registers activity lifecycle
 * callbacks. Tasks store the loaded MeasurementService through the static accessors, and
 * registerOnEventListener can then use it straight from the calling thread. handleFailure can only
 * set the disabled flag, never clear it.
 */
package app.measurement;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import app.ads.DynamiteLoadException;
import app.ads.DynamiteLoader;
import app.analytics2.EventSink;
import app.analytics2.ObjectUtils;
import app.analytics2.ResourceNames;
import app.common.Preconditions;
import app.interceptor.EventInterceptor;
import app.util.Clock;
import app.util.Clocks;


import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AnalyticsService {
    /**
     * Used as the log tag for every warning this class writes.
     */
    public final String tag;
    /**
     * Raised by handleFailure when disable is true; its |= never clears it, and tasks read it
     * through isDataCollectionDisabled.
     */
    public boolean dataCollectionDisabled;

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    public static volatile AnalyticsService instance;

    public final ExecutorService executor;
    /**
     * Null until a task stores the loaded service through setMeasurementService; volatile because
     * it is written on the worker thread and read on callers' threads.
     */
    public volatile MeasurementService measurementService;

    public final EventInterceptor eventInterceptor;

    public final Clock clock;
    /**
     * Holds Pair(listener, wrapper) entries; registerOnEventListener guards it by synchronizing on
     * the list itself.
     */
    public final List eventListeners;
    /**
     * Incremented before use by each local fallback in generateEventId, so the first fallback adds
     * 1.
     */
    public int nextEventIdCounter;

    /**
     * Null when the early google_app_id branch returns, the empty string when the supplied pair is
     * rejected, otherwise the supplied origin.
     */
    public final String origin;

    public AnalyticsService(Context context, String tag, String origin, String customAppId, Bundle bundle) {
        this.tag = tag == null || !isOriginPairValid(origin, customAppId) ? "" : tag;
        this.clock = Clocks.getInstance();

        DefaultFactoryHolder.getInstance();

        FrontendThreadFactory threadFactory = new FrontendThreadFactory(this);

        // One worker thread over an unbounded FIFO queue: tasks run one at a time in submission
        // order, and the queue never rejects a task for being full.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Lets the single core thread exit after 60 idle seconds; a new one is made for the next
        // task, so an idle service holds no thread.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor setters, so no caller can resize the pool and
        // break the one-at-a-time ordering.
        executor = Executors.unconfigurableExecutorService(threadPoolExecutor);
        this.eventInterceptor = new EventInterceptor(this);
        eventListeners = new ArrayList();
        boolean hasGoogleAppId;

        try {
            String resourceId = ResourceNames.getResourcePackageName2(context);
            hasGoogleAppId = ObjectUtils.getGoogleAppId(context, "google_app_id", resourceId) != null;
        } catch (IllegalStateException e) {
            hasGoogleAppId = false;
        }

        // Returning here skips both the configuration task and lifecycle registration, so this
        // instance queues nothing.
        if (hasGoogleAppId && !isEnabled()) {
            this.origin = null;
            this.dataCollectionDisabled = true;
            Log.w(this.tag, "Disabling data collection. Found google_app_id in strings.xml but Google Analytics for Firebase is missing. Remove this value or add Google Analytics for Firebase to resume data collection.");
            return;
        }

        // Even when the pair is rejected, the original origin and customAppId arguments still
        // reach InitializeFromConfigTask below; only the stored origin becomes empty.
        if (!isOriginPairValid(origin, customAppId)) {
            this.origin = "";

            // Both present but rejected logs only at verbose level; both null logs nothing.
            if (origin != null && customAppId != null) {
                Log.v(this.tag, "Deferring to Google Analytics for Firebase for event data collection. https://goo.gl/J1sWQy");
            } else if (origin == null ^ customAppId == null) {
                // Exactly one of the two values was supplied.
                Log.w(this.tag, "Specified origin or custom app id is null. Both parameters will be ignored.");
            }
        } else {
            this.origin = origin;
        }

        // The first task this constructor queues, so the single worker runs it before anything
        // queued later.
        execute(new InitializeFromConfigTask(this, origin, customAppId, context, bundle));

        Application application = (Application)context.getApplicationContext();

        // Here the configuration task is already queued; only the activity callbacks are lost.
        if (application == null) {
            Log.w(this.tag, "Unable to register lifecycle notifications. Application null.");
            return;
        }

        application.registerActivityLifecycleCallbacks(new ActivityListener(this));
    }

    /**
     * Depends on isEnabled, so changing that method changes both the tag and the origin the
     * constructor stores.
     */
    public static final boolean isOriginPairValid(String origin, String customAppId) {
        return customAppId != null && origin != null && !isEnabled();
    }

    public static final boolean isEnabled() {
        return true;
    }

    /**
     * Only the first call's arguments are used; later calls return the existing instance and
     * ignore tag, origin, ids and bundle, though context must still be non-null.
     */
    public static AnalyticsService getInstance(Context context, String tag, String origin, String customAppId, Bundle bundle) {
        Preconditions.checkNotNullRef(context);

        if (instance == null) {
            synchronized (AnalyticsService.class) {
                if (instance == null) {
                    instance = new AnalyticsService(context, tag, origin, customAppId, bundle);
                }
            }
        }

        return instance;
    }

    /**
     * With disable true the failure is logged as a startup failure and nothing else; otherwise it
     * may also be queued as a log message, then logged locally.
     */
    public final void handleFailure(Exception exception, boolean disable, boolean isLogEvent) {
        this.dataCollectionDisabled |= disable;
        if (disable) {
            Log.w(this.tag, "Data collection startup failed. No data will be collected.", exception);
            return;
        }

        if (isLogEvent) {
            // Queued on the same executor, so this report is sent only after the tasks already
            // waiting.
            logMessage(5, "Error with data collection. Data lost.", exception, null, null);
        }

        Log.w(this.tag, "Error with data collection. Data lost.", exception);
    }

    public final void execute(AnalyticsTask task) {
        executor.execute(task);
    }

    /**
     * Runs the dynamite load on the calling thread; on DynamiteLoadException it switches data
     * collection off through handleFailure and returns null.
     */
    public final MeasurementService loadMeasurementService(Context context, boolean throwsException) {
        try {
            return DynamiteLoader.load(context, "com.google.android.gms.measurement.internal.AppMeasurementDynamiteService", ServiceDeathListener::asInterface);
        } catch (DynamiteLoadException e) {
            handleFailure(e, true, false);
            return null;
        }
    }

    public final void startInitialization() {
        execute(new InitializationTask(this));
    }

    /**
     * Waits up to 500 ms for the string that a GetAppIdTask puts in the result.
     */
    public final String getCurrentScreenName() {
        BlockingResult blockingResult = new BlockingResult();
        execute(new GetAppIdTask(this, blockingResult));
        return blockingResult.awaitString(500L);
    }

    public final void setConsentDefaults(Bundle consent) {
        execute(new SetConsentDefaultsTask(this, consent));
    }

    /**
     * Gives the task five seconds; a null result becomes an immutable empty list.
     */
    public final List getConditionalUserProperties(String name, String value) {
        BlockingResult blockingResult = new BlockingResult();
        execute(new ClientIdentity(this, name, value, blockingResult));
        List list = (List)BlockingResult.getValue(blockingResult.awaitBundle(5000L), List.class);
        return list == null ? Collections.emptyList() : list;
    }

    /**
     * Keeps only Double, Long and String values: a result of {count: 3L, flag: true} gives a map
     * holding just count. A null or empty bundle gives an immutable empty map.
     */
    public final Map getUserProperties(String name, String value, boolean throwsException) {
        BlockingResult blockingResult;
        execute(new GetUserPropertiesTask(this, name, value, throwsException, blockingResult = new BlockingResult()));
        Bundle bundle = blockingResult.awaitBundle(5000L);
        if (bundle == null || bundle.size() == 0) {
            return Collections.emptyMap();
        }
        HashMap hashMap = new HashMap(bundle.size());
        for (Object key : bundle.keySet()) {
            Object propertyValue = bundle.get((String)key);
            if (!(propertyValue instanceof Double) && !(propertyValue instanceof Long) && !(propertyValue instanceof String)) {
                continue;
            }
            hashMap.put(key, propertyValue);
        }
        return hashMap;
    }

    /**
     * Waits up to ten seconds; with no Integer in the answer it falls back to 25.
     */
    public final int getMaxUserProperties(String name) {
        BlockingResult blockingResult = new BlockingResult();
        execute(new GetMaxUserPropertiesTask(this, name, blockingResult));
        Integer maxUserProperties = (Integer)BlockingResult.getValue(blockingResult.awaitBundle(10000L), Integer.class);
        return maxUserProperties == null ? 25 : maxUserProperties.intValue();
    }

    /**
     * Asks the service with a 500 ms limit; only a null answer leads to the local id below.
     */
    public final long generateEventId() {
        BlockingResult blockingResult = new BlockingResult();
        execute(new GenerateEventIdTask(this, blockingResult));
        // The local id is a Random seeded with nanoTime XOR wall-clock millis, plus the
        // pre-incremented counter. The long sum wraps silently if it overflows.
        Long eventId = (Long)BlockingResult.getValue(blockingResult.awaitBundle(500L), Long.class);

        if (eventId != null) {
            return eventId.longValue();
        }

        // No answer from the service in time: build an id locally.
        return new Random(System.nanoTime() ^ this.clock.currentTimeMillis()).nextLong() + ++nextEventIdCounter;
    }

    /**
     * Waits up to 500 ms for the string that a SetScreenNameTask produces.
     */
    public final String getAppIdFromService() {
        BlockingResult blockingResult = new BlockingResult();
        execute(new SetScreenNameTask(this, blockingResult));
        return blockingResult.awaitString(500L);
    }

    /**
     * Waits up to 500 ms for the string that a ScreenClassTask produces.
     */
    public final String getSessionId() {
        BlockingResult blockingResult = new BlockingResult();
        execute(new ScreenClassTask(this, blockingResult));
        return blockingResult.awaitString(500L);
    }

    /**
     * Allows up to two minutes, the longest wait here, so a call on the main thread can stall the
     * UI for that long.
     */
    public final String getAppInstanceId() {
        BlockingResult blockingResult = new BlockingResult();
        execute(new GetAppInstanceIdTask(this, blockingResult));
        return blockingResult.awaitString(120000L);
    }

    /**
     * Only 50 ms, the shortest limit in this class.
     */
    public final String getGmpAppId() {
        BlockingResult blockingResult = new BlockingResult();
        execute(new GetGmpAppIdTask(this, blockingResult));
        return blockingResult.awaitString(50L);
    }

    /**
     * With waitForResult false the task still runs, but the caller gets null at once and the
     * task's result is never read.
     */
    public final Bundle getBundleFromService(Bundle bundle, boolean waitForResult) {
        BlockingResult blockingResult = new BlockingResult();
        execute(new PerformActionTask(this, bundle, blockingResult));

        if (waitForResult) {
            return blockingResult.awaitBundle(5000L);
        }

        return null;
    }

    /**
     * Passes a null origin and timestamp, with removeOrigin false and isGmpEvent true.
     */
    public final void logEventDefault(String name, Bundle params) {
        logEvent(null, name, params, false, true, null);
    }

    /**
     * Same as logEventDefault, but with an explicit origin and removeOrigin true.
     */
    public final void logEventWithOrigin(String origin, String name, Bundle bundle) {
        logEvent(origin, name, bundle, true, true, null);
    }

    /**
     * Queues a ClearUserPropertyTask with the name, origin and bundle, not a LogEventTask.
     */
    public final void logEventDirect(String name, String origin, Bundle bundle) {
        execute(new ClearUserPropertyTask(this, name, origin, bundle));
    }

    public final void logEvent(String origin, String name, Bundle bundle, boolean removeOrigin, boolean isGmpEvent, Long timestampMillis) {
        execute(new LogEventTask(this, timestampMillis, origin, name, bundle, removeOrigin, isGmpEvent));
    }

    public final void setCurrentScreen(Activity activity, String screenName, String screenClass) {
        execute(new SetScreenTask(this, activity, screenName, screenClass));
    }

    public final void setCurrentScreenName(String screenName) {
        execute(new SetCurrentScreenNameTask(this, screenName));
    }

    public final void setUserProperty(String name, String origin, Object value, boolean removeExisting) {
        execute(new SetUserPropertyTask(this, name, origin, value, removeExisting));
    }

    /**
     * setUserId and setUserIdentifier take the same argument but queue different tasks:
     * SetUserIdValueTask here, SetUserIdTask below.
     */
    public final void setUserId(String userId) {
        execute(new SetUserIdValueTask(this, userId));
    }

    public final void setUserIdentifier(String userId) {
        execute(new SetUserIdTask(this, userId));
    }

    public final void setDefaultParameters(Bundle params) {
        execute(new SetDefaultParametersTask(this, params));
    }

    public final void setSessionParameters(Bundle params) {
        execute(new SetSessionParametersTask(this, params));
    }

    public final void setConditionalUserProperty(Bundle params) {
        execute(new SetConditionalUserPropertyTask(this, params));
    }

    public final void setSessionTimeout(long timeoutMillis) {
        execute(new SetSessionTimeoutTask(this, timeoutMillis));
    }

    public final void setDataCollectionEnabled(Boolean enabled) {
        execute(new MeasurementToggle(this, enabled));
    }

    public final void logMessage(int priority, String message, Object p1, Object p2, Object p3) {
        execute(new LogMessageTask(this, false, 5, message, p1, null, null));
    }

    public final EventInterceptor getEventInterceptor() {
        return this.eventInterceptor;
    }

    public final void setMeasurementEnabled(boolean enabled) {
        execute(new SetMeasurementEnabledTask(this, enabled));
    }

    /**
     * Duplicates are found by equals against each pair's first element and rejected with a
     * warning. The check and the add share one lock, so two threads cannot both add the same
     * listener.
     */
    public final void registerOnEventListener(EventSink listener) {
        Preconditions.checkNotNullRef(listener);

        EventListenerWrapper eventListenerWrapper;

        synchronized (this.eventListeners) {
            for (int i = 0; i < this.eventListeners.size(); ++i) {
                if (listener.equals(((Pair)this.eventListeners.get(i)).first)) {
                    Log.w(this.tag, "OnEventListener already registered.");
                    return;
                }
            }

            eventListenerWrapper = new EventListenerWrapper(listener);
            this.eventListeners.add(new Pair(listener, eventListenerWrapper));
        }

        // Registers on the caller's thread when a service is already loaded; any of the listed
        // exceptions falls through to queueing the same wrapper on the worker thread.
        if (this.measurementService != null) {
            try {
                this.measurementService.registerOnMeasurementEventListener(eventListenerWrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(this.tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }

        // Also reached when no service is loaded yet; the registration then waits in the queue
        // behind earlier tasks.
        execute(new RegisterListenerTask(this, eventListenerWrapper));
    }

    public final String getOrigin() {
        return this.origin;
    }

    /**
     * These static accessors let the task classes read and write this instance's fields from the
     * worker thread.
     */
    public static MeasurementService getMeasurementService(AnalyticsService service) {
        return service.measurementService;
    }

    public static String getTag(AnalyticsService service) {
        return service.tag;
    }

    public static void executeTask(AnalyticsService service, AnalyticsTask analyticsTask) {
        service.execute(analyticsTask);
    }

    /**
     * Ignores the service argument and checks only the pair.
     */
    public static boolean isOriginValid(AnalyticsService service, String name, String value) {
        return isOriginPairValid(name, value);
    }

    public static void setMeasurementService(AnalyticsService service, MeasurementService measurementService) {
        service.measurementService = measurementService;
    }

    public static boolean isDataCollectionDisabled(AnalyticsService service) {
        return service.dataCollectionDisabled;
    }

    public static void handleError(AnalyticsService service, Exception exception, boolean disableCollection, boolean isLogEvent) {
        service.handleFailure(exception, disableCollection, isLogEvent);
    }
}
