/*
 * Runs on the client's worker while another thread waits on reference's monitor. The task fills
 * reference with the service's answer and then notifies, so the waiter can read the result from
 * the AtomicReference.
 */
package app.analytics2;

import android.os.RemoteException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Fetches the app's conditional user properties from the service into reference.
 */
public final class PropertiesReferenceTask implements Runnable {
    public final MeasurementServiceClient client;
    public final AtomicReference reference;
    public final String appId;
    public final String origin;
    public final String prefix;
    public final ConditionalUserProperty requestInfo;

    public PropertiesReferenceTask(MeasurementServiceClient client, AtomicReference reference, String appId, String origin, String prefix, ConditionalUserProperty requestInfo) {
        this.client = client;
        this.reference = reference;
        this.appId = appId;
        this.origin = origin;
        this.prefix = prefix;
        this.requestInfo = requestInfo;
    }

    @Override
    public final void run() {
        // notify must be called while holding reference's monitor, and the waiting thread has to
        // wait on this same object for the wake-up to reach it.
        synchronized (reference) {
            try {
                MeasurementService2 service = MeasurementServiceClient.getService(client);
                if (service == null) {
                    client.module.getLogger().getErrorLogger().log("Failed to get user properties; not connected to service");
                    return;
                }
                // A null or empty appId selects the query keyed by request info. Any other appId
                // queries the stored conditional properties of that app.
                if (appId == null || appId.isEmpty()) {
                    reference.set(service.getUserProperties(origin, prefix, requestInfo));
                } else {
                    reference.set(service.getConditionalUserPropertiesFromDb(appId, origin, prefix));
                }
                MeasurementServiceClient.scheduleUploadFor(client);
            } catch (RemoteException e) {
                client.module.getLogger().getErrorLogger().log("Failed to get user properties", e);
            } finally {
                // notify sits in finally, so a waiter is woken on every path: not connected,
                // RemoteException, or success. On the two failure paths this task leaves reference
                // unset.
                reference.notify();
            }
        }
    }
}
