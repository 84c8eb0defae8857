/*
 * Fills a shared AtomicReference with results fetched from the service, then wakes whoever waits
 * on that reference. The caller owns the reference and reads it after being notified.
 */
package app.analytics2;

import android.os.RemoteException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Fetches the app's user properties (internal ones if asked) from the service into reference.
 */
public final class FilteredPropertiesReferenceTask implements Runnable {
    public final MeasurementServiceClient client;
    public final AtomicReference reference;
    public final String appId;
    public final String origin;
    public final String prefix;
    public final ConditionalUserProperty requestInfo;
    public final boolean includeInternal;

    public FilteredPropertiesReferenceTask(MeasurementServiceClient client, AtomicReference reference, String appId, String origin, String prefix, ConditionalUserProperty requestInfo, boolean includeInternal) {
        this.client = client;
        this.reference = reference;
        this.appId = appId;
        this.origin = origin;
        this.prefix = prefix;
        this.requestInfo = requestInfo;
        this.includeInternal = includeInternal;
    }

    @Override
    public final void run() {
        // The reference's monitor must be held here for notify to be legal; it also makes the set
        // and the notify one step for a thread waiting on the same object.
        synchronized (reference) {
            try {
                MeasurementService2 service = MeasurementServiceClient.getService(client);
                if (service == null) {
                    client.module.getLogger().getErrorLogger().log("Failed to get user properties; not connected to service");
                    return;
                }
                // A null or empty appId selects getEvents with the request info; any other appId
                // selects getUserAttributes for that app.
                if (appId == null || appId.isEmpty()) {
                    reference.set(service.getEvents(origin, prefix, includeInternal, requestInfo));
                } else {
                    reference.set(service.getUserAttributes(appId, origin, prefix, includeInternal));
                }
                // An upload is scheduled only on the success path.
                MeasurementServiceClient.scheduleUploadFor(client);
            } catch (RemoteException e) {
                client.module.getLogger().getErrorLogger().log("Failed to get user properties", e);
            } finally {
                // Because notify sits in finally, it runs on every path, including when there is
                // no service or a RemoteException occurs. A waiter then wakes with the reference
                // left at its earlier value.
                reference.notify();
            }
        }
    }
}
