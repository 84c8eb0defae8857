/*
 * Declares the measurement operations reachable through this API: reading the app instance id, GMP
 * app id and current screen, generating event ids, querying user and conditional properties,
 * logging events with an origin, and setting the user id, session duration and default event
 * parameters.
 */
package app.analytics2;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface DynamiteMeasurementApi {
   String getAppInstanceId();

   String getCurrentScreenClass();

   String getCurrentScreenName();

   long generateEventId();

   List getConditionalUserProperties(String name, String prefix);

   String getGmpAppId();

   int getMaxUserProperties(String origin);

   Map getUserProperties(String name, String prefix, boolean includeInternal);

   void logEventWithOrigin(String origin, String name, Bundle params);

   void logEventInternal(String origin, String name, Bundle params);

   void setMinimumSessionDuration(String value);

   void setUserId(String userId);

   void setDefaultEventParameters(Bundle params);
}
