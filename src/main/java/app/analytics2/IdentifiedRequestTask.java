/*
 * Runs on the service client's worker: with a bound service it passes requestInfo to
 * onAppBackground and then has the client schedule its next upload; without one, nothing is sent.
 */
package app.analytics2;

import android.os.RemoteException;

/**
 * Tells the service the app's current state (consent and collection), with the request info.
 */
public final class IdentifiedRequestTask implements Runnable {
    public final MeasurementServiceClient client;
    public final ConditionalUserProperty requestInfo;

    public IdentifiedRequestTask(MeasurementServiceClient client, ConditionalUserProperty requestInfo) {
        this.client = client;
        this.requestInfo = requestInfo;
    }

    @Override
    public final void run() {
        MeasurementService2 service = MeasurementServiceClient.getService(client);
        // A null service means the client holds no binding, so the call is dropped and only
        // logged, with no retry from this task.
        if (service == null) {
            client.module.getLogger().getErrorLogger().log("Failed to send measurementEnabled to service");
            return;
        }
        try {
            service.onAppBackground(requestInfo);
            // Scheduling follows only a remote call that returned without RemoteException; a
            // failed call is just logged.
            MeasurementServiceClient.scheduleUploadFor(client);
        } catch (RemoteException e) {
            client.module.getLogger().getErrorLogger().log("Failed to send measurementEnabled to service", e);
        }
    }
}
