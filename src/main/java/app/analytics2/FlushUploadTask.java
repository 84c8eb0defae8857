package app.analytics2;

import android.os.RemoteException;

/**
 * The consent path's call to the service (MeasurementManager.persistConsentSettings): sends the
 * app's consent with the request info, which the service stores and applies, then asks the service
 * to upload what it stored for the app.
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
            client.module.getLogger().getErrorLogger().log("Failed to send consent settings to service");
            return;
        }
        try {
            service.onAppBackground(requestInfo);
            service.onActivityStopped(requestInfo);
            MeasurementServiceClient.scheduleUploadFor(client);
        } catch (RemoteException e) {
            client.module.getLogger().getErrorLogger().log("Failed to send consent settings to service", e);
        }
    }
}
