/*
 * The calls the frontend makes on the measurement module. Each task holds its arguments and runs
 * one of these calls on the module that AnalyticsService has loaded. The getters return nothing
 * directly; their answers come back through the callback passed in. Several calls take a
 * timestamp, which the tasks fill from their creationTime.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.ads.ObjectWrapper;

/**
 * The measurement module's interface as the frontend {@link AnalyticsService} calls it: each task of
 * the frontend runs one of these calls; results come back on a {@link ResultCallback}.
 */
public interface MeasurementService extends IInterface {
    /**
     * The interface descriptor string.
     */
    String DESCRIPTOR = "app.measurement.MeasurementService";

    /**
     * InitializeFromConfigTask passes its creationTime both here and as params.timestamp, and
     * wraps the application context.
     */
    void initialize(ObjectWrapper context, InitParams params, long timestamp);

    void startInitialization(long timestamp);

    void logEvent(String origin, String name, Bundle params, boolean removeOrigin, boolean isGmpEvent, long timestamp);

    void setUserProperty(String name, String origin, ObjectWrapper value, boolean removeExisting, long timestamp);

    void setUserId(String userId, long timestamp);

    void setCurrentScreen(ObjectWrapper activity, String screenName, String screenClass, long timestamp);

    void setCurrentScreenName(String screenName, long timestamp);

    void onActivityCreated(ObjectWrapper activity, Bundle savedState, long timestamp);

    void onActivityStarted(ObjectWrapper activity, long timestamp);

    void onActivityPaused(ObjectWrapper activity, long timestamp);

    void setConditionalUserProperty(Bundle property, long timestamp);

    /**
     * This call takes no timestamp, unlike setConditionalUserProperty.
     */
    void clearConditionalUserProperty(String name, String origin, Bundle params);

    void getConditionalUserProperties(String origin, String prefix, ResultCallback callback);

    void getUserProperties(String origin, String prefix, boolean includeInternal, ResultCallback callback);

    void getMaxUserProperties(String origin, ResultCallback callback);

    /**
     * GetAppInstanceIdTask passes its result holder as the callback.
     */
    void getAppInstanceId(ResultCallback callback);

    void getGmpAppId(ResultCallback callback);

    void getCurrentScreenName(ResultCallback callback);

    void getCurrentScreenClass(ResultCallback callback);

    void generateEventId(ResultCallback callback);

    void performAction(Bundle action, ResultCallback callback, long timestamp);

    void setDefaultEventParameters(Bundle params);

    void setSessionParameters(Bundle params);

    void setConsent(Bundle consent, long timestamp);

    void setSessionTimeoutDuration(long timeoutMillis);

    void setMeasurementEnabled(boolean enabled, long timestamp);

    void clearMeasurementEnabled(long timestamp);

    /**
     * The three values arrive wrapped, as LogMessageTask wraps them before the call.
     */
    void logHealthData(int level, String message, ObjectWrapper first, ObjectWrapper second, ObjectWrapper third);

    /**
     * This is the only method here declared to throw RemoteException.
     */
    void registerOnMeasurementEventListener(LogEventService listener) throws RemoteException;
}
