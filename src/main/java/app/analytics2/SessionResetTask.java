/*
 * Asks the bound measurement service to reset the app's data, then calls scheduleUploadFor only
 * after resetData returns without a RemoteException. When no service is bound, or the remote call
 * throws, it logs an error and returns.
 */
package app.analytics2;

import android.os.RemoteException;

/**
 * Asks the service to reset the app's session data.
 */
public final class SessionResetTask implements Runnable {
    public final MeasurementServiceClient client;
    public final ConditionalUserProperty requestInfo;

    public SessionResetTask(MeasurementServiceClient client, ConditionalUserProperty requestInfo) {
        this.client = client;
        this.requestInfo = requestInfo;
    }

    @Override
    public final void run() {
        MeasurementService2 service = MeasurementServiceClient.getService(client);
        // A null service means the client is not connected, so the reset is dropped here.
        if (service == null) {
            client.module.getLogger().getErrorLogger().log("Failed to reset session data on the service: not connected to service");
            return;
        }
        try {
            service.resetData(requestInfo);
            MeasurementServiceClient.scheduleUploadFor(client);
        } catch (RemoteException e) {
            client.module.getLogger().getErrorLogger().log("Failed to reset session data on the service", e);
        }
    }
}
