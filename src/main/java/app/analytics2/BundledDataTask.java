/*
 * Runs on a worker thread and asks the connected measurement service to turn one event into the
 * byte form used for sending. It schedules an upload after a successful call and always hands the
 * bytes to the callback.
 */
package app.analytics2;

import app.measurement.ResultCallback;

import android.os.RemoteException;

/**
 * Asks the service for an event's data bundled for sending and answers it to the callback.
 */
public final class BundledDataTask implements Runnable {
    public final MeasurementServiceClient client;
    public final EventParcel event;
    public final String appId;
    public final ResultCallback callback;

    public BundledDataTask(MeasurementServiceClient client, EventParcel event, String appId, ResultCallback callback) {
        this.client = client;
        this.event = event;
        this.appId = appId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // This stays null when there is no service or the remote call throws, so in those cases
        // the callback receives null.
        byte[] data = null;
        try {
            MeasurementService2 service = MeasurementServiceClient.getService(client);
            if (service == null) {
                client.module.getLogger().getErrorLogger().log("Discarding data. Failed to send event to service to bundle");
                return;
            }
            data = service.getSessionBytes(event, appId);
            MeasurementServiceClient.scheduleUploadFor(client);
        } catch (RemoteException e) {
            client.module.getLogger().getErrorLogger().log("Failed to send event to the service to bundle", e);
        } finally {
            // This is in finally so the callback is answered exactly once, also after the early
            // return.
            client.module.getHelper().returnByteArray(callback, data);
        }
    }
}
