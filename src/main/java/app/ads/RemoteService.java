/*
 * Binder interface for a remote service that covers sessions, app and screen identifiers, the
 * current time, user properties and conditional user properties. It also covers event logging,
 * event listener registration and Bundle-based actions, with or without a response.
 */
package app.ads;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;
import java.util.Map;

public interface RemoteService extends IInterface {
  void beginSession(String name);

  void clearConditionalUserProperty(Bundle bundle);

  void endSession(String name);

  String getAppInstanceId();

  String getAppName();

  List getConditionalUserProperties(String origin, String name);

  String getCurrentScreenClass();

  String getCurrentScreenId();

  long getCurrentTimeMillis();

  String getGmpAppId();

  int getMaxUserProperties(String origin);

  Map getUserProperties(String origin, String prefix, boolean includeInternal);

  void logEvent(String origin, String name, Bundle params);

  void performAction(Bundle bundle);

  Bundle performActionWithResponse(Bundle bundle);

  void registerEventListener(ObjectWrapper listener, String eventName, String origin);

  void setConditionalUserProperty(String origin, String name, Bundle params);

  void setUserProperties(Bundle bundle);

  /**
   * The argument order is the reverse of registerEventListener: origin and event name come before
   * the listener here, while registration takes the listener first.
   */
  void unregisterEventListener(String origin, String eventName, ObjectWrapper listener);

}
