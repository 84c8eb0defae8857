package app.analytics2;

/**
 * The service client's idle timer: when it runs out, the client lets the service go.
 */
public final class UploadTask extends DelayedTask2 {
    public final MeasurementServiceClient client;

    public UploadTask(MeasurementServiceClient client, MeasurementHost host) {
        super(host);
        this.client = client;
    }

    @Override
    public final void onRun() {
        client.assertOnExecutor();
        if (client.isConnected()) {
            client.module.getLogger().getVerboseLogger().log("Inactivity, disconnecting from the service");
            client.disconnect();
        }
    }
}
