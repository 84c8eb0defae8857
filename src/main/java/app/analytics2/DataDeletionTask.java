/*
 * Hands a stored-data deletion request to the connected service. An upload is scheduled once the
 * call succeeds.
 */
package app.analytics2;

import android.os.RemoteException;

/**
 * Asks the service to delete the app's stored data.
 */
public final class DataDeletionTask implements Runnable {
    public final MeasurementServiceClient client;
    public final ConditionalUserProperty requestInfo;

    public DataDeletionTask(MeasurementServiceClient client, ConditionalUserProperty requestInfo) {
        this.client = client;
        this.requestInfo = requestInfo;
    }

    @Override
    public final void run() {
        MeasurementService2 service = MeasurementServiceClient.getService(client);
        // When not connected, the request is dropped after logging; it is not queued for later.
        if (service == null) {
            client.module.getLogger().getErrorLogger().log("Failed to delete data on the service: not connected to service");
            return;
        }
        try {
            service.clearStoredData(requestInfo);
            // This step is skipped when clearStoredData throws, since the catch only logs.
            MeasurementServiceClient.scheduleUploadFor(client);
        } catch (RemoteException e) {
            client.module.getLogger().getErrorLogger().log("Failed to delete data on the service", e);
        }
    }
}
