/*
 * Runs on the service client's thread to push the current screen to the connected service. Errors
 * are logged and nothing is retried.
 */
package app.analytics2;

import android.os.RemoteException;

/**
 * Sends the current screen (time, name, class) to the service.
 */
public final class ConsentSettingsTask implements Runnable {
    public final MeasurementServiceClient client;
    public final ConsentSettings2 screen;

    public ConsentSettingsTask(MeasurementServiceClient client, ConsentSettings2 screen) {
        this.client = client;
        this.screen = screen;
    }

    @Override
    public final void run() {
        MeasurementService2 service = MeasurementServiceClient.getService(client);
        // With no connected service, the screen is logged as unsent and dropped.
        if (service == null) {
            client.module.getLogger().getErrorLogger().log("Failed to send current screen to service");
            return;
        }
        try {
            // A null screen still makes the call, with id 0 and a null name and class.
            if (screen == null) {
                service.setCurrentScreen(0L, null, null, client.module.getContext().getPackageName());
            } else {
                service.setCurrentScreen(screen.id, screen.name, screen.screenClass, client.module.getContext().getPackageName());
            }
            // An upload is scheduled only after a successful call; on RemoteException, only a log
            // line is written.
            MeasurementServiceClient.scheduleUploadFor(client);
        } catch (RemoteException e) {
            client.module.getLogger().getErrorLogger().log("Failed to send current screen to the service", e);
        }
    }
}
