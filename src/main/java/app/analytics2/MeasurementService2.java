package app.analytics2;

import android.os.Bundle;

import java.util.List;

/**
 * The measurement service's binder interface, as its client proxy ({@link MeasurementServiceProxy})
 * calls it: one method a transaction code.
 */
public interface MeasurementService2 {
    List getUserAttributes(String appId, String origin, String name, boolean enabled);

    void uploadBatch(EventParcel event, ConditionalUserProperty property);

    void resetData(ConditionalUserProperty property);

    void onAppBackground(ConditionalUserProperty property);

    void logEventAndSend(UserAttributeParcel attribute, ConditionalUserProperty property);

    byte[] getSessionBytes(EventParcel event, String appId);

    void setConsent(Bundle bundle, ConditionalUserProperty property);

    String getAppInstanceId(ConditionalUserProperty property);

    void clearStoredData(ConditionalUserProperty property);

    List getUserProperties(String origin, String name, ConditionalUserProperty property);

    List getEvents(String origin, String name, boolean enabled, ConditionalUserProperty property);

    void onActivityStopped(ConditionalUserProperty property);

    void setConditionalUserProperty(UserPropertyParcel userProperty, ConditionalUserProperty property);

    List getConditionalUserPropertiesFromDb(String appId, String origin, String name);

    void logEventAtTime(long timestamp, String name, String origin, String appId);
}
