/*
 * Runs on the service client's worker: with a bound service it hands the event and requestInfo to
 * drainAndSend and then has the client schedule its next upload; without a binding the event is
 * logged as discarded and dropped.
 */
package app.analytics2;

/**
 * Sends an event, after whatever is stored, to the service; a stored event goes with the stored data.
 */
public final class LogEventTask implements Runnable {
    public final MeasurementServiceClient client;
    public final boolean sendStored;
    public final ConditionalUserProperty requestInfo;
    public final boolean stored;
    public final EventParcel event;
    public final String origin;

    public LogEventTask(MeasurementServiceClient client, boolean sendStored, ConditionalUserProperty requestInfo, boolean stored, EventParcel event, String origin) {
        this.client = client;
        this.sendStored = sendStored;
        this.requestInfo = requestInfo;
        this.stored = stored;
        this.event = event;
        this.origin = origin;
    }

    @Override
    public final void run() {
        MeasurementService2 service = MeasurementServiceClient.getService(client);
        if (service == null) {
            client.module.getLogger().getErrorLogger().log("Discarding data. Failed to send event to service");
            return;
        }
        // When stored is true, null goes in place of the event, so this task does not hand that
        // event to drainAndSend directly; otherwise the event itself is passed along with
        // requestInfo.
        client.drainAndSend(service, stored ? null : event, requestInfo);
        MeasurementServiceClient.scheduleUploadFor(client);
    }
}
