/*
 * Passes the default event parameters bundle, together with the request info, to the connected
 * service. Failures are logged only.
 */
package app.analytics2;

import android.os.RemoteException;
import android.os.Bundle;

/**
 * Sends the default event parameters to the service.
 */
public final class DefaultEventParametersTask implements Runnable {
    public final MeasurementServiceClient client;
    public final ConditionalUserProperty requestInfo;
    public final Bundle parameters;

    public DefaultEventParametersTask(MeasurementServiceClient client, ConditionalUserProperty requestInfo, Bundle parameters) {
        this.client = client;
        this.requestInfo = requestInfo;
        this.parameters = parameters;
    }

    @Override
    public final void run() {
        MeasurementService2 service = MeasurementServiceClient.getService(client);
        if (service == null) {
            client.module.getLogger().getErrorLogger().log("Failed to send default event parameters to service");
            return;
        }
        try {
            // The bundle goes to the service's setConsent call. No upload is scheduled afterwards,
            // whether the call succeeds or fails.
            service.setConsent(parameters, requestInfo);
        } catch (RemoteException e) {
            client.module.getLogger().getErrorLogger().log("Failed to send default event parameters to service", e);
        }
    }
}
