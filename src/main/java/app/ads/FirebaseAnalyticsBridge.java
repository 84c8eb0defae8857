/*
 * Sends ad events and identifiers to an analytics backend by one of two routes, picked per call by
 * canUseDynamite: a remote delegate in delegateRef, or reflection on classes loaded by name.
 * Public entry points first pass isFirebaseEnabled, which checks flags, a sticky failure flag and
 * a cached availability result. runOrQueue runs delegate work at once or parks it in a bounded
 * queue, and callDelegate reads values under the same monitor. The reflective route caches
 * singletons in atomic references and methods in methodCache, and handleInvocationError can switch
 * the whole integration off.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;


import java.lang.reflect.Method;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import ads.client.AdServiceRegistry;
import ads.core.VerboseLog;
import ads.client.AdRequestParcel;
import ads.client.AdServiceLocator;

public final class FirebaseAnalyticsBridge {
    /**
     * Keyed by method name alone, not by class or parameter types, so each name must keep a single
     * signature across every lookup that shares this map.
     */
    public final ConcurrentMap methodCache = new ConcurrentHashMap(9);
    /**
     * Analytics singleton created lazily, read only by the reflective path of setScreenName.
     */
    public final AtomicReference firebaseAnalyticsRef = new AtomicReference(null);
    /**
     * Guards the lazy caching of gmpAppId and appIdOrigin so concurrent first callers don't both
     * fill them.
     */
    public final Object stateLock = new Object();
    /**
     * Executor built on the first getExecutorService call and reused for bounded getAppInstanceId
     * waits.
     */
    public final AtomicReference executorRef = new AtomicReference(null);
    /**
     * Availability result computed once by isFirebaseEnabled: -1 not checked yet, 0 unusable, 1
     * usable.
     */
    public final AtomicInteger playServicesStatus = new AtomicInteger(-1);
    /**
     * Once set it is never cleared here: isFirebaseEnabled then returns false and
     * handleInvocationError stops logging.
     */
    public final AtomicBoolean firebaseUnavailable = new AtomicBoolean(false);
    /**
     * Measurement singleton created lazily and shared by every reflective call except
     * setScreenName.
     */
    public final AtomicReference measurementRef = new AtomicReference(null);
    public final Object consentLock = new Object();
    /**
     * Besides holding the delegate, this object is the monitor for runOrQueue and callDelegate.
     */
    public final AtomicReference delegateRef = new AtomicReference(null);
    /**
     * Holds at most 20 tasks made while no delegate is set; offer returns false and the task is
     * dropped once it is full.
     */
    public final BlockingQueue pendingTasks = new ArrayBlockingQueue(20);
    /**
     * Cached after the first non-null lookup; a null result is not kept, so the next call looks it
     * up again.
     */
    public String gmpAppId = null;
    public String appIdOrigin = null;

    /**
     * Picks the delegate route only when its flag is on, the module version reaches the configured
     * minimum, and either the class check is off or the analytics class cannot be loaded. If the
     * app bundles that class, the reflective route is used instead.
     */
    public static final boolean canUseDynamite(Context context) {
        if (!((Boolean) AdServiceRegistry.getInstance().get(AdFlags.DYNAMITE_ENABLED)).booleanValue() || DynamiteLoader.getVersion(context, "com.google.android.gms.ads.dynamite") < ((Integer) AdServiceRegistry.getInstance().get(AdFlags.DYNAMITE_MIN_VERSION)).intValue()) {
            return false;
        }
        if (!((Boolean) AdServiceRegistry.getInstance().get(AdFlags.CHECK_FIREBASE_CLASS)).booleanValue()) {
            return true;
        }
        try {
            context.getClassLoader().loadClass("com.google.firebase.analytics.FirebaseAnalytics");
            return false;
        } catch (ClassNotFoundException e) {
            return true;
        }
    }

    public final boolean isConsentGranted() {
        boolean contains;
        synchronized (this.consentLock) {
            contains = false;
        }
        return contains;
    }

    /**
     * The task reads the delegate again when it runs, so a queued task uses whatever delegate
     * exists then and does nothing if there is still none. A configurer failure is logged without
     * disabling the integration.
     */
    public final void runOrQueue(final String methodName, final Configurer config) {
        // The presence check and the run-or-offer happen under the monitor that callDelegate also
        // takes, so this class's delegate work does not interleave.
        synchronized (this.delegateRef) {
            FutureTask task = new FutureTask(new Runnable() {
                @Override
                public final void run() {
                    RemoteService remoteService = (RemoteService) FirebaseAnalyticsBridge.this.delegateRef.get();
                    if (remoteService != null) {
                        try {
                            config.configure(remoteService);
                        } catch (Exception e) {
                            FirebaseAnalyticsBridge.this.handleInvocationError(methodName, false);
                        }
                    }
                }
            }, null);
            if (this.delegateRef.get() != null) {
                task.run();
            } else {
                this.pendingTasks.offer(task);
            }
        }
    }

    /**
     * On the reflective route the ad unit id goes to the measurement method of the same name,
     * which takes one String argument.
     */
    public final void beginAdUnitExposure(Context context, String str) {
        if (!isFirebaseEnabled(context)) {
            return;
        }
        if (canUseDynamite(context)) {
            runOrQueue("beginAdUnitExposure", new BeginExposurePayload(str));
        } else {
            invokeAdUnitMethod(context, str, "beginAdUnitExposure");
        }
    }

    /**
     * Returns "" when disabled or when the reflective lookup fails. The reflective route falls
     * back from the screen name to the screen class when the first is null.
     */
    public final String getCurrentScreenName(Context context) {
        if (!isFirebaseEnabled(context)) {
            return "";
        }
        if (canUseDynamite(context)) {
            return (String) callDelegate("getCurrentScreenNameOrScreenClass", "", StringExtractor.INSTANCE);
        }
        if (!ensureInstance(context, "com.google.android.gms.measurement.AppMeasurement", this.measurementRef, true)) {
            return "";
        }
        try {
            // If findMethod cannot resolve a method it returns null, and the invoke throws into
            // the catch below, which yields "".
            String str = (String) findMethod(context, "getCurrentScreenName").invoke(this.measurementRef.get());
            if (str == null) {
                str = (String) findMethod(context, "getCurrentScreenClass").invoke(this.measurementRef.get());
            }
            return str == null ? "" : str;
        } catch (Exception e) {
            handleInvocationError("getCurrentScreenName", false);
            return "";
        }
    }

    /**
     * Never waits for a delegate: it returns defaultValue when none is set or when the extractor
     * throws, and a throw is logged without disabling the integration.
     */
    public final Object callDelegate(final String methodName, final Object defaultValue, final StringConverter extractor) {
        synchronized (this.delegateRef) {
            if (this.delegateRef.get() != null) {
                try {
                    return extractor.convert((RemoteService) this.delegateRef.get());
                } catch (Exception e) {
                    handleInvocationError(methodName, false);
                    return defaultValue;
                }
            }
            return defaultValue;
        }
    }

    /**
     * These thin wrappers differ only in the event name passed to logEvent, which turns the id
     * string into the _aeid parameter.
     */
    public final void logClickEvent(Context context, String str) {
        logEvent(context, "_ac", str, null);
    }

    public final String getGmpAppId(Context context) {
        if (!isFirebaseEnabled(context)) {
            return null;
        }
        synchronized (this.stateLock) {
            String str = this.gmpAppId;
            if (str != null) {
                return str;
            }
            // The current null value is passed as the default, so a missing delegate leaves the
            // cache empty and a later call tries again.
            this.gmpAppId = canUseDynamite(context) ? (String) callDelegate("getGmpAppId", this.gmpAppId, RemoteService::getGmpAppId) : (String) callMeasurement("getGmpAppId", context);
            return this.gmpAppId;
        }
    }

    public final void logImpressionEvent(Context context, String str) {
        logEvent(context, "_aa", str, null);
    }

    /**
     * Resolves a no-argument method of the measurement class and caches it by name. On failure it
     * logs without disabling and returns null.
     */
    public final Method findMethod(Context context, String str) {
        Method method = (Method) this.methodCache.get(str);
        if (method != null) {
            return method;
        }
        try {
            Method declaredMethod = context.getClassLoader().loadClass("com.google.android.gms.measurement.AppMeasurement").getDeclaredMethod(str, new Class[0]);
            this.methodCache.put(str, declaredMethod);
            return declaredMethod;
        } catch (Exception e) {
            handleInvocationError(str, false);
            return null;
        }
    }

    /**
     * A negative timeout flag means an inline call with no bound. Otherwise the lookup runs on the
     * shared executor and the caller waits at most that many milliseconds, getting the literal
     * "TIME_OUT" on expiry, so callers can tell a slow lookup from a failed one. With 0, get
     * returns only an already finished result.
     */
    public final String getAppInstanceId(final Context context) {
        if (!isFirebaseEnabled(context)) {
            return null;
        }
        final long longValue = ((Long) AdServiceRegistry.getInstance().get(AdFlags.APP_INSTANCE_ID_TIMEOUT_MS)).longValue();
        if (canUseDynamite(context)) {
            try {
                if (longValue < 0) {
                    return (String) callDelegate("getAppInstanceId", null, RemoteService::getAppInstanceId);
                }
                // A timed-out task is not cancelled by get and may still finish later on the
                // executor.
                return (String) getExecutorService().submit(() -> (String) callDelegate("getAppInstanceId", null, RemoteService::getAppInstanceId)).get(longValue, TimeUnit.MILLISECONDS);
            } catch (TimeoutException e) {
                return "TIME_OUT";
            } catch (Exception e) {
                return null;
            }
        } else if (longValue < 0) {
            return (String) callMeasurement("getAppInstanceId", context);
        } else {
            Future submit = getExecutorService().submit(() -> (String) callMeasurement("getAppInstanceId", context));

            try {
                return (String) submit.get(longValue, TimeUnit.MILLISECONDS);
            } catch (TimeoutException e) {
                return "TIME_OUT";
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Calls a one-String method on the measurement singleton and resolves it by name on first use.
     * Failures after the singleton exists are logged but do not disable the integration.
     */
    public final void invokeAdUnitMethod(Context context, String str, String str2) {
        if (ensureInstance(context, "com.google.android.gms.measurement.AppMeasurement", this.measurementRef, true)) {
            Method method = (Method) this.methodCache.get(str2);
            if (method == null) {
                try {
                    method = context.getClassLoader().loadClass("com.google.android.gms.measurement.AppMeasurement").getDeclaredMethod(str2, String.class);
                    this.methodCache.put(str2, method);
                } catch (Exception e) {
                    handleInvocationError(str2, false);
                }
            }

            try {
                method.invoke(this.measurementRef.get(), str);
                VerboseLog.logVerbose("Invoke Firebase method " + str2 + ", Ad Unit Id: " + str);
            } catch (Exception e) {
                handleInvocationError(str2, false);
            }

        }
    }

    /**
     * Cached under stateLock like gmpAppId. The reflective route always answers "fa", while the
     * delegate route asks for the delegate's app name and stays uncached while that is null.
     */
    public final String getAppIdOrigin(Context context) {
        if (!isFirebaseEnabled(context)) {
            return null;
        }
        synchronized (this.stateLock) {
            String origin = appIdOrigin;
            if (origin != null) {
                return origin;
            }
            if (canUseDynamite(context)) {
                appIdOrigin = (String) callDelegate("getAppIdOrigin", appIdOrigin, RemoteService::getAppName);
            } else {
                appIdOrigin = "fa";
            }

            return appIdOrigin;
        }
    }

    /**
     * Each error is logged until the integration is disabled. Passing true disables it for the
     * life of this object, and later errors are then silent.
     */
    public final void handleInvocationError(String methodName, boolean disableIntegration) {
        if (!this.firebaseUnavailable.get()) {
            AdLog.warn("Invoke Firebase method " + methodName + " error.");
            if (disableIntegration) {
                AdLog.warn("The Google Mobile Ads SDK will not integrate with Firebase. Admob/Firebase integration requires the latest Firebase SDK jar, but Firebase SDK is either missing or out of date");
                this.firebaseUnavailable.set(true);
            }

        }
    }

    /**
     * Returns the id as a decimal string, or null when either route has no value. The delegate
     * route uses the delegate's getCurrentTimeMillis result as the id.
     */
    public final String generateEventId(Context context) {
        if (!isFirebaseEnabled(context)) {
            return null;
        }
        if (canUseDynamite(context)) {
            Long eventId = (Long) callDelegate("getAdEventId", null, RemoteService::getCurrentTimeMillis);
            return eventId != null ? Long.toString(eventId) : null;
        } else {
            Object result = callMeasurement("generateEventId", context);
            return result != null ? result.toString() : null;
        }
    }

    public final void logQueryEvent(Context context, String str) {
        logEvent(context, "_aq", str, null);
    }

    /**
     * Only Activity contexts proceed, because the reflective call passes the context as its
     * Activity argument, along with the screen name and the package name. Failures on this route
     * never disable the integration.
     */
    @Deprecated
    public final void setScreenName(Context context, String screenName) {
        if (!isFirebaseEnabled(context)) {
            return;
        }
        if (!(context instanceof Activity)) {
            return;
        }
        if (canUseDynamite(context)) {
            runOrQueue("setScreenName", new AppIdConfigurer(context, screenName));
        } else {
            if (ensureInstance(context, "com.google.firebase.analytics.FirebaseAnalytics", this.firebaseAnalyticsRef, false)) {
                Method method = (Method) this.methodCache.get("setCurrentScreen");
                if (method == null) {
                    try {
                        method = context.getClassLoader().loadClass("com.google.firebase.analytics.FirebaseAnalytics").getDeclaredMethod("setCurrentScreen", Activity.class, String.class, String.class);
                        this.methodCache.put("setCurrentScreen", method);
                    } catch (Exception e) {
                        handleInvocationError("setCurrentScreen", false);
                    }
                }
                try {
                    method.invoke(this.firebaseAnalyticsRef.get(), (Activity) context, screenName, context.getPackageName());
                } catch (Exception e) {
                    handleInvocationError("setCurrentScreen", false);
                }
            }

        }
    }

    /**
     * Builds an executor on first use, sized by the pool-size flag. Two threads may each build
     * one; the helper is asked to store it only if the slot is still null, and the method returns
     * whatever the slot holds afterwards.
     */
    public final ExecutorService getExecutorService() {
        if (this.executorRef.get() == null) {
            ExecutorService service;
            int poolSize;
            if (app.util.FeatureFlags.isEnabled()) {
                ThreadPoolFactory factory = ThreadPoolFactory.getInstance();
                poolSize = (Integer) AdServiceRegistry.getInstance().get(AdFlags.EXECUTOR_POOL_SIZE);
                java.util.concurrent.ThreadFactory threadFactory = java.util.concurrent.Executors.defaultThreadFactory();
                service = factory.createExecutor(poolSize, threadFactory, 2);
            } else {
                poolSize = (Integer) AdServiceRegistry.getInstance().get(AdFlags.EXECUTOR_POOL_SIZE);
                // Core and maximum sizes come from the same flag. With an unbounded queue the pool
                // never grows past core, so the one-minute keep-alive has no effect on core
                // threads.
                int maxPoolSize = (Integer) AdServiceRegistry.getInstance().get(AdFlags.EXECUTOR_POOL_SIZE);
                TimeUnit unit = TimeUnit.MINUTES;
                LinkedBlockingQueue queue = new LinkedBlockingQueue();
                java.util.concurrent.ThreadFactory threadFactory = java.util.concurrent.Executors.defaultThreadFactory();
                service = (ExecutorService)(new ThreadPoolExecutor(poolSize, maxPoolSize, 1L, unit, queue, threadFactory));
            }

            AtomicReferenceHelper2.compareAndSetOnce(this.executorRef, null, service);
        }

        return (ExecutorService) this.executorRef.get();
    }

    /**
     * Consent goes only through the delegate route, queued if no delegate is set, and unlike the
     * other entry points it skips isFirebaseEnabled.
     */
    public final void setConsent(final Bundle bundle) {
        this.runOrQueue("setConsent", new BundleCallback(bundle));
    }

    /**
     * Creates the singleton once by calling the class's static getInstance(Context) reflectively
     * and returns true whenever a singleton exists. disableOnError decides whether a failure
     * switches the integration off.
     */
    public final boolean ensureInstance(Context context, String className, AtomicReference reference, boolean disableOnError) {
        if (reference.get() == null) {
            try {
                AtomicReferenceHelper2.compareAndSetOnce(reference, null, context.getClassLoader().loadClass(className).getDeclaredMethod("getInstance", Context.class).invoke((Object)null, context));
            } catch (Exception e) {
                handleInvocationError("getInstance", disableOnError);
                return false;
            }
        }

        return true;
    }

    public final void endAdUnitExposure(Context context, String adUnitId) {
        if (!isFirebaseEnabled(context)) {
            return;
        }
        if (canUseDynamite(context)) {
            runOrQueue("endAdUnitExposure", new StringPayload(adUnitId));
        } else {
            invokeAdUnitMethod(context, adUnitId, "endAdUnitExposure");
        }
    }

    public final void logInitEvent(Context context, String str) {
        logEvent(context, "_ai", str, null);
    }

    public final boolean isFirebaseEnabled(Context context) {
        // The master flag and the sticky failure flag are checked on every call, before the force
        // flag can skip the cached availability check.
        if (!((Boolean) AdServiceRegistry.getInstance().get(AdFlags.FIREBASE_ENABLED)).booleanValue() || this.firebaseUnavailable.get()) {
            return false;
        }
        if (((Boolean) AdServiceRegistry.getInstance().get(AdFlags.FIREBASE_FORCE_ENABLED)).booleanValue()) {
            return true;
        }
        if (this.playServicesStatus.get() == -1) {
            AdServiceLocator.getAdUtils();
            // When services are unavailable, the result is 0 only if the client version is
            // compatible, and 1 otherwise; when they are available it is 1.
            if (!AdUtils2.isGooglePlayServicesAvailable(context, 12451000)) {
                AdServiceLocator.getAdUtils();
                if (AdUtils2.isClientVersionCompatible(context)) {
                    AdLog.warn("Google Play Service is out of date, the Google Mobile Ads SDK will not integrate with Firebase. Admob/Firebase integration requires updated Google Play Service.");
                    this.playServicesStatus.set(0);
                } else {
                    this.playServicesStatus.set(1);
                }
            } else {
                this.playServicesStatus.set(1);
            }
        }

        return this.playServicesStatus.get() == 1;
    }

    /**
     * Returns the method's raw result, or null. Unlike invokeAdUnitMethod, a failed invoke here
     * disables the integration.
     */
    public final Object callMeasurement(String methodName, Context context) {
        if (!ensureInstance(context, "com.google.android.gms.measurement.AppMeasurement", this.measurementRef, true)) {
            return null;
        }
        final Method method = findMethod(context, methodName);
        try {
            return method.invoke(this.measurementRef.get());
        } catch (Exception e) {
            handleInvocationError(methodName, true);

        }

        return null;
    }

    /**
     * The ad unit id, reward type and value travel as extras, which logEvent merges over its base
     * parameters.
     */
    public final void logRewardEvent(Context context, String eventId, String adUnitId, String rewardType, int rewardValue) {
        if (!isFirebaseEnabled(context)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("_ai", adUnitId);
        bundle.putString("reward_type", rewardType);
        bundle.putInt("reward_value", rewardValue);
        logEvent(context, "_ar", eventId, bundle);
        VerboseLog.logVerbose("Log a Firebase reward video event, reward type: " + rewardType + ", reward value: " + rewardValue);
    }

    /**
     * Builds the bundle in order: _aeid from the numeric id, _r=1 for "_ac", then extras, which
     * overwrite earlier keys of the same name. A bad or null id is logged and the event is still
     * sent without _aeid; for example "123" yields _aeid 123L, while "abc" yields none.
     */
    public final void logEvent(Context context, String eventName, String eventId, Bundle extras) {
        if (!isFirebaseEnabled(context)) {
            return;
        }
        Bundle params = new Bundle();
        try {
            params.putLong("_aeid", Long.parseLong(eventId));
        } catch (NumberFormatException | NullPointerException e) {
            AdLog.error("Invalid event ID: " + eventId, e);
        }
        if ("_ac".equals(eventName)) {
            params.putInt("_r", 1);
        }
        if (extras != null) {
            params.putAll(extras);
        }
        if (canUseDynamite(context)) {
            // The bundle is handed to the configurer now, so the event's parameters are fixed even
            // if it waits in the queue.
            runOrQueue("logEventInternal", new LogEventConfigurer(eventName, params));
        } else {
            if (ensureInstance(context, "com.google.android.gms.measurement.AppMeasurement", this.measurementRef, true)) {
                Method method = (Method) this.methodCache.get("logEventInternal");
                if (method == null) {
                    try {
                        method = context.getClassLoader().loadClass("com.google.android.gms.measurement.AppMeasurement").getDeclaredMethod("logEventInternal", String.class, String.class, Bundle.class);
                        this.methodCache.put("logEventInternal", method);
                    } catch (Exception e) {
                        handleInvocationError("logEventInternal", true);
                    }
                }

                try {
                    // The reflective call passes the fixed origin "am" with the name and bundle,
                    // and a failed lookup or call here disables the integration.
                    method.invoke(this.measurementRef.get(), "am", eventName, params);
                } catch (Exception e) {
                    handleInvocationError("logEventInternal", true);
                }
            }

        }
    }

    /**
     * The listener is registered with the hub before any flag check, so it is added even when the
     * integration is off.
     */
    public final void addEventListener(Context context, ads.client.RewardedListener listener) {
        ListenerHub.getInstance(context).listeners.add(listener);
        if (!((Boolean)AdServiceRegistry.getInstance().get(AdFlags.FIREBASE_LISTENER_ENABLED)).booleanValue()) {
            return;
        } else if (isFirebaseEnabled(context) && canUseDynamite(context)) {
            synchronized(this.consentLock) {
                // Only acquires the consent lock; nothing else is done here.
                return;
            }
        }
    }

    public final void removeEventListener(Context context, AdRequestParcel adRequest) {
        if (!((Boolean)AdServiceRegistry.getInstance().get(AdFlags.FIREBASE_LISTENER_ENABLED)).booleanValue()) {
            return;
        } else if (isFirebaseEnabled(context) && canUseDynamite(context)) {
            synchronized(this.consentLock) {
                // Only acquires the consent lock; nothing else is done here.
                return;
            }
        }
    }

}
