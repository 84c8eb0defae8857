/*
 * Forwards the frontend's measurement calls to MeasurementManager2, which stays null until
 * initialize runs; every other method goes through engine() and throws IllegalStateException
 * before that. Some calls act at once on the caller's thread, others post a lambda or task to the
 * engine's executor and return before it runs, and the query methods answer through the
 * ResultCallback via the engine's helper. Event listeners are bridged once per binder in a map
 * guarded by its own lock.
 */
package com.google.android.gms.measurement.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;

import app.ads.BinderBase;
import app.ads.ObjectUnwrapper;
import app.ads.ObjectWrapper;
import app.analytics2.ActivityLifecycleTracker;
import app.analytics2.ConditionalPropertiesTask;
import app.analytics2.EventListenerBridge;
import app.analytics2.MeasurementManager2;
import app.analytics2.ServiceCallbackTask;
import app.analytics2.ServiceEventRunnable;
import app.measurement.InitParams;
import app.measurement.LogEventService;
import app.measurement.MeasurementService;
import app.measurement.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The measurement module that the frontend (app.measurement.AnalyticsService) loads by this class
 * name from the app's own classes: it serves the frontend's calls through the app's in-process
 * engine, {@link MeasurementManager2}, which the first initialize call creates.
 */
public final class AppMeasurementDynamiteService extends BinderBase implements MeasurementService {
    /** The engine; null until initialize. */
    public MeasurementManager2 measurementManager;
    /** The engine-side bridge of each listener the frontend registered, by its binder. */
    public final Map<IBinder, EventListenerBridge> listeners = new HashMap<>();

    public AppMeasurementDynamiteService() {
        super(DESCRIPTOR);
    }

    /** Throws until the frontend has initialized the module. */
    public final MeasurementManager2 engine() {
        if (measurementManager == null) {
            throw new IllegalStateException("Attempting to perform action before initialize.");
        }
        return measurementManager;
    }

    @Override
    public void initialize(ObjectWrapper context, InitParams params, long timestamp) {
        // A later initialize keeps the first engine and only logs a warning, so the params and
        // timestamp of repeat calls have no effect.
        if (measurementManager == null) {
            // The context arrives as an ObjectWrapper and is unwrapped to a Context before being
            // handed to getInstance.
            Context appContext = ObjectUnwrapper.unwrap(context);
            measurementManager = MeasurementManager2.getInstance(appContext, params, timestamp);
        } else {
            measurementManager.getLogger().getWarnLogger().log("Attempting to initialize multiple times");
        }
    }

    @Override
    public void startInitialization(long timestamp) {
        // Does no work of its own: calling engine() only checks that initialize came first,
        // throwing if it did not.
        engine();
    }

    @Override
    public void logEvent(String origin, String name, Bundle params, boolean removeOrigin, boolean isGmpEvent, long timestamp) {
        // Routed on the caller's thread, unlike user properties, which are posted to the executor.
        engine().getLifecycle().routeEvent(origin, name, params, removeOrigin, isGmpEvent, timestamp);
    }

    @Override
    public void setUserProperty(String name, String origin, ObjectWrapper value, boolean removeExisting, long timestamp) {
        MeasurementManager2 engine = engine();
        // Unwrapped on the calling thread before the job is queued, so the lambda captures the
        // plain value.
        Object unwrapped = ObjectUnwrapper.unwrap(value);
        // Runs later on the engine's executor, so setUserProperty returns before the property is
        // stored.
        engine.getExecutor().execute(() -> engine.getLifecycle().setUserPropertyInternal(origin, name, unwrapped, removeExisting, timestamp));
    }

    /** The user id is the engine's user property "_id". */
    @Override
    public void setUserId(String userId, long timestamp) {
        MeasurementManager2 engine = engine();
        // Takes the same executor path as setUserProperty, so the id is stored after this call
        // returns.
        engine.getExecutor().execute(() -> engine.getLifecycle().setUserPropertyInternal(null, "_id", userId, true, timestamp));
    }

    @Override
    public void setCurrentScreen(ObjectWrapper activity, String screenName, String screenClass, long timestamp) {
        engine().getScheduler().setCurrentScreen(ObjectUnwrapper.<Activity>unwrap(activity), screenName, screenClass);
    }

    /** The engine names screens only with their activity (setCurrentScreen). */
    @Override
    public void setCurrentScreenName(String screenName, long timestamp) {
        // Only a warning is logged; the engine's current screen is left unchanged.
        engine().getLogger().getWarnLogger().log("setCurrentScreen needs an activity. Screen not set", screenName);
    }

    /** The frontend's own lifecycle callbacks reach the engine's through these three. */
    @Override
    public void onActivityCreated(ObjectWrapper activity, Bundle savedState, long timestamp) {
        // When the engine has no lifecycle tracker the event is dropped without error; the same
        // holds for start and pause below.
        ActivityLifecycleTracker callbacks = engine().getLifecycle().lifecycleCallbacks;
        if (callbacks != null) {
            callbacks.onActivityCreated(ObjectUnwrapper.<Activity>unwrap(activity), savedState);
        }
    }

    /** The frontend sends no resume: its start and pause pair are the engine's resume and pause. */
    @Override
    public void onActivityStarted(ObjectWrapper activity, long timestamp) {
        ActivityLifecycleTracker callbacks = engine().getLifecycle().lifecycleCallbacks;
        if (callbacks != null) {
            callbacks.onActivityResumed(ObjectUnwrapper.<Activity>unwrap(activity));
        }
    }

    @Override
    public void onActivityPaused(ObjectWrapper activity, long timestamp) {
        ActivityLifecycleTracker callbacks = engine().getLifecycle().lifecycleCallbacks;
        if (callbacks != null) {
            callbacks.onActivityPaused(ObjectUnwrapper.<Activity>unwrap(activity));
        }
    }

    @Override
    public void setConditionalUserProperty(Bundle property, long timestamp) {
        // A null bundle is logged as an error and nothing is stored; no exception reaches the
        // frontend.
        if (property == null) {
            engine().getLogger().getErrorLogger().log("Conditional user property must not be null");
        } else {
            engine().getLifecycle().setConditionalUserPropertyInternal(property, timestamp);
        }
    }

    @Override
    public void clearConditionalUserProperty(String name, String origin, Bundle params) {
        engine().getLifecycle().clearConditionalUserProperty(name, origin, params);
    }

    @Override
    public void getConditionalUserProperties(String origin, String prefix, ResultCallback callback) {
        // The query runs on the executor; the task gets this service and the callback and answers
        // when it runs, not before this method returns.
        engine().getExecutor().execute(new ConditionalPropertiesTask(this, callback, origin, prefix));
    }

    @Override
    public void getUserProperties(String origin, String prefix, boolean includeInternal, ResultCallback callback) {
        engine().getExecutor().execute(new ServiceEventRunnable(this, callback, origin, prefix, includeInternal));
    }

    @Override
    public void getMaxUserProperties(String origin, ResultCallback callback) {
        // Answered inline: the count is read on the caller's thread and passed straight to the
        // callback.
        engine().getHelper().returnInt(callback, engine().getLifecycle().getMaxParamCount(origin));
    }

    @Override
    public void getAppInstanceId(ResultCallback callback) {
        // Posted rather than answered inline, so the callback is reached only after the task runs
        // on the executor.
        engine().getExecutor().execute(new ServiceCallbackTask(this, callback));
    }

    @Override
    public void getGmpAppId(ResultCallback callback) {
        // Answered inline through the helper, like getMaxUserProperties.
        engine().getHelper().returnString(callback, engine().getGmpAppId());
    }

    @Override
    public void getCurrentScreenName(ResultCallback callback) {
        // Read from the lifecycle on the caller's thread and answered inline.
        engine().getHelper().returnString(callback, engine().getLifecycle().getCurrentScreenName());
    }

    @Override
    public void getCurrentScreenClass(ResultCallback callback) {
        engine().getHelper().returnString(callback, engine().getLifecycle().getCurrentScreenClass());
    }

    @Override
    public void generateEventId(ResultCallback callback) {
        // A new id from the helper goes back through the same inline callback path as a long.
        engine().getHelper().returnLong(callback, engine().getHelper().generateUniqueId());
    }

    /** The engine offers no actions: the answer is empty. */
    @Override
    public void performAction(Bundle action, ResultCallback callback, long timestamp) {
        engine().getHelper().returnBundle(callback, null);
    }

    @Override
    public void setDefaultEventParameters(Bundle params) {
        MeasurementManager2 engine = engine();
        // Applied later on the executor, so the method returns before the defaults change.
        engine.getExecutor().execute(() -> engine.getLifecycle().applyDefaultEventParameters(params));
    }

    /** The engine keeps no session parameters apart from the default event parameters. */
    @Override
    public void setSessionParameters(Bundle params) {
        engine().getLogger().getWarnLogger().log("Session parameters are not kept. Use default event parameters");
    }

    @Override
    public void setConsent(Bundle consent, long timestamp) {
        engine().getLifecycle().setConsentFromBundle(consent, -20, timestamp);
    }

    @Override
    public void setSessionTimeoutDuration(long timeoutMillis) {
        MeasurementManager2 engine = engine();
        // Written to the engine's storage on the executor, not on the caller's thread.
        engine.getExecutor().execute(() -> engine.getStorage().sessionTimeout.setValue(timeoutMillis));
    }

    @Override
    public void setMeasurementEnabled(boolean enabled, long timestamp) {
        engine().getLifecycle().setMeasurementEnabledOnWorker(enabled);
    }

    @Override
    public void clearMeasurementEnabled(long timestamp) {
        // Passes null instead of a boolean, so the engine receives a third value distinct from
        // both true and false.
        engine().getLifecycle().setMeasurementEnabledOnWorker(null);
    }

    @Override
    public void logHealthData(int level, String message, ObjectWrapper first, ObjectWrapper second, ObjectWrapper third) {
        // The three objects are unwrapped before logging; the two fixed booleans are the logger's
        // own flags.
        engine().getLogger().log(level, true, false, message, ObjectUnwrapper.unwrap(first),
                ObjectUnwrapper.unwrap(second), ObjectUnwrapper.unwrap(third));
    }

    @Override
    public void registerOnMeasurementEventListener(LogEventService listener) {
        EventListenerBridge bridge;
        // Lookup and insert happen under one lock on the map, so two concurrent registrations of
        // the same binder end up with a single bridge.
        synchronized (listeners) {
            // Keyed by the listener's binder, so registering the same binder again reuses its
            // bridge even when the listener object differs.
            bridge = listeners.get(listener.asBinder());
            if (bridge == null) {
                bridge = new EventListenerBridge(this, listener);
                listeners.put(listener.asBinder(), bridge);
            }
        }
        // Called outside the lock and on every registration, including repeats; if initialize has
        // not run, the bridge is already stored in the map when engine() throws.
        engine().getLifecycle().registerEventListener(bridge);
    }
}
