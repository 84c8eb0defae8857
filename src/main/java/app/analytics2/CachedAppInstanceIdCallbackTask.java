/*
 * Runs on a worker thread and asks the connected measurement service for the app instance id. A
 * non-null id is pushed to the lifecycle and persisted storage, and an upload is scheduled. The
 * callback always receives the id, or null if the service was not connected or the call failed.
 */
package app.analytics2;

import app.measurement.ResultCallback;

import android.os.RemoteException;

/**
 * Fetches the app instance id from the service, keeps it and answers it to the callback.
 */
public final class CachedAppInstanceIdCallbackTask implements Runnable {
    public final MeasurementServiceClient client;
    public final ConditionalUserProperty requestInfo;
    public final ResultCallback callback;

    public CachedAppInstanceIdCallbackTask(MeasurementServiceClient client, ConditionalUserProperty requestInfo, ResultCallback callback) {
        this.client = client;
        this.requestInfo = requestInfo;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // This starts as null, so each failure path answers the callback with null.
        String appInstanceId = null;
        try {
            MeasurementService2 service = MeasurementServiceClient.getService(client);
            if (service == null) {
                client.module.getLogger().getErrorLogger().log("Failed to get app instance id");
                return;
            }
            appInstanceId = service.getAppInstanceId(requestInfo);
            // A null answer is still passed to the callback, but it never overwrites the id
            // already in the lifecycle or in storage.
            if (appInstanceId != null) {
                client.module.getLifecycle().setAppInstanceId(appInstanceId);
                client.module.getStorage().appInstanceId.setValue(appInstanceId);
            }
            MeasurementServiceClient.scheduleUploadFor(client);
        } catch (RemoteException e) {
            client.module.getLogger().getErrorLogger().log("Failed to get app instance id", e);
        } finally {
            // This is in finally so the callback is answered after the early return and after a
            // RemoteException too.
            client.module.getHelper().returnString(callback, appInstanceId);
        }
    }
}
