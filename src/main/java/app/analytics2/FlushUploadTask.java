package app.analytics2;

import android.os.RemoteException;

/**
 * Asks the service to upload what it stored for the app.
 */
public final class FlushUploadTask implements Runnable {
    public final MeasurementServiceClient client;
    public final ConditionalUserProperty requestInfo;

    public FlushUploadTask(MeasurementServiceClient client, ConditionalUserProperty requestInfo) {
        this.client = client;
        this.requestInfo = requestInfo;
    }

    @Override
    public final void run() {
        MeasurementService2 service = MeasurementServiceClient.getService(client);
        if (service == null) {
            client.module.getLogger().getErrorLogger().log("Failed to send measurementEnabled to service");
            return;
        }
        try {
            service.onActivityStopped(requestInfo);
            MeasurementServiceClient.scheduleUploadFor(client);
        } catch (RemoteException e) {
            client.module.getLogger().getErrorLogger().log("Failed to send measurementEnabled to service", e);
        }
    }
}
