/*
 * Runs on a worker thread and asks the connected measurement service for the app instance id, then
 * puts the answer into the shared reference. When the id is not null, it also goes to the
 * lifecycle and to persisted storage before an upload is scheduled. A caller waiting on the
 * reference is woken whether the call succeeds or not.
 */
package app.analytics2;

import android.os.RemoteException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Fetches the app instance id from the service into reference, and keeps it.
 */
public final class AppInstanceIdReferenceTask implements Runnable {
    public final MeasurementServiceClient client;
    public final AtomicReference reference;
    public final ConditionalUserProperty requestInfo;

    public AppInstanceIdReferenceTask(MeasurementServiceClient client, AtomicReference reference, ConditionalUserProperty requestInfo) {
        this.client = client;
        this.reference = reference;
        this.requestInfo = requestInfo;
    }

    @Override
    public final void run() {
        // Notify below needs the reference's monitor to be held, and it pairs with a caller that
        // waits on this same object.
        synchronized (reference) {
            try {
                MeasurementService2 service = MeasurementServiceClient.getService(client);
                if (service == null) {
                    client.module.getLogger().getErrorLogger().log("Failed to get user properties; not connected to service");
                    return;
                }
                String appInstanceId = service.getAppInstanceId(requestInfo);
                // The reference is set even when the answer is null, so the waiter sees what the
                // service said; the lifecycle and storage are updated only for a non-null id.
                reference.set(appInstanceId);
                if (appInstanceId != null) {
                    client.module.getLifecycle().setAppInstanceId(appInstanceId);
                    client.module.getStorage().appInstanceId.setValue(appInstanceId);
                }
                MeasurementServiceClient.scheduleUploadFor(client);
            } catch (RemoteException e) {
                client.module.getLogger().getErrorLogger().log("Failed to get user properties", e);
            } finally {
                // This is in finally so the waiter also wakes after the early return or a
                // RemoteException, with the reference left as it was.
                reference.notify();
            }
        }
    }
}
