/*
 * Declares the calls the client side makes to the measurement service. Most of them carry a
 * ConditionalUserProperty holding the request info. The List-returning queries answer raw lists
 * whose element type the interface leaves open.
 */
package app.analytics2;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

/**
 * The measurement service's binder interface, as its client proxy ({@link MeasurementServiceProxy})
 * calls it: one method a transaction code. Each call can fail with the binder's RemoteException,
 * which the service client catches.
 */
public interface MeasurementService2 {
    List getUserAttributes(String appId, String origin, String name, boolean enabled) throws RemoteException;

    void uploadBatch(EventParcel event, ConditionalUserProperty property) throws RemoteException;

    void resetData(ConditionalUserProperty property) throws RemoteException;

    /**
     * IdentifiedRequestTask calls this with its request info and then schedules an upload once the
     * call returns.
     */
    void onAppBackground(ConditionalUserProperty property) throws RemoteException;

    void logEventAndSend(UserAttributeParcel attribute, ConditionalUserProperty property) throws RemoteException;

    byte[] getSessionBytes(EventParcel event, String appId) throws RemoteException;

    void setConsent(Bundle bundle, ConditionalUserProperty property) throws RemoteException;

    String getAppInstanceId(ConditionalUserProperty property) throws RemoteException;

    void clearStoredData(ConditionalUserProperty property) throws RemoteException;

    /**
     * PropertiesReferenceTask uses this form when it has no app id, so the request info identifies
     * the app.
     */
    List getUserProperties(String origin, String name, ConditionalUserProperty property) throws RemoteException;

    List getEvents(String origin, String name, boolean enabled, ConditionalUserProperty property) throws RemoteException;

    void onActivityStopped(ConditionalUserProperty property) throws RemoteException;

    void setConditionalUserProperty(UserPropertyParcel userProperty, ConditionalUserProperty property) throws RemoteException;

    /**
     * PropertiesReferenceTask uses this form when it has a non-empty app id and takes the app from
     * that argument instead of from request info.
     */
    List getConditionalUserPropertiesFromDb(String appId, String origin, String name) throws RemoteException;

    /**
     * The only call here that takes neither a parcel nor a ConditionalUserProperty: the screen and
     * the app are given as plain values.
     */
    void setCurrentScreen(long screenId, String screenName, String screenClass, String appId) throws RemoteException;
}
