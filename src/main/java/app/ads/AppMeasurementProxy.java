/*
 * Declares nineteen calls. None declares RemoteException, so implementations must handle binder
 * failures themselves. Calls that return a Bundle, Map, List, String, int or long need the other
 * side to send back a reply.
 */
package app.ads;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;
import java.util.Map;

/**
 * Binder interface through which the ad client reaches app measurement; {@link AppMeasurementProxyStub}
 * gives each call its code (1 to 19).
 */
public interface AppMeasurementProxy extends IInterface {
    void setDefaultEventParameters(Bundle parameters);

    Bundle queryEventParameters(Bundle parameters);

    void setConditionalUserProperty(String name, String origin, Bundle value);

    void unregisterEventListener(String origin, String name, ObjectWrapper listener);

    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    /**
     * Returns a plain int for the given origin.
     */
    int getMaxUserProperties(String origin);

    void setUserProperties(Bundle properties);

    void logEvent(String origin, String name, Bundle params);

    List listConditionalUserProperties(String origin, String prefix);

    String getAppInstanceId();

    String getCurrentScreenId();

    long getCurrentTimeMillis();

    void endSession(String name);

    void beginSession(String name);

    void registerEventListener(ObjectWrapper activity, String screenName, String screenClass);

    String getSessionId();

    String getGmpAppId();

    String getAppName();

    /**
     * The only clearing call, and it takes its input as a Bundle.
     */
    void clearConditionalUserProperty(Bundle bundle);
}
