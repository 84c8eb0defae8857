/*
 * Delivers one conditional user property to the bound measurement service when run. If no service
 * is available, the data is dropped with an error log. Otherwise the payload is sent and an upload
 * is scheduled.
 */
package app.analytics2;

import app.common.Preconditions;

public final class ConditionalPropertyRunnable
        implements Runnable {
    public final MeasurementServiceClient service;
    public final ConditionalUserProperty payload;
    /**
     * When true, firstCallback is not passed to drainAndSend, and null is sent in its place.
     */
    public final boolean keepPayload;
    public final UserPropertyParcel firstCallback;
    public final UserPropertyParcel secondCallback;

    public ConditionalPropertyRunnable(MeasurementServiceClient client,
                                boolean skipCache,
                                ConditionalUserProperty property,
                                boolean z,
                                UserPropertyParcel first, UserPropertyParcel second) {

        this.service = client;
        this.payload = property;
        this.keepPayload = z;
        this.firstCallback = first;
        this.secondCallback = second;
    }

    @Override
    public final void run() {
        MeasurementServiceClient client = this.service;
        MeasurementService2 remoteService = MeasurementServiceClient.getService(client);
        // No retry happens here: the property is discarded whenever getService returns null.
        if (remoteService == null) {
            client.module.getLogger().getErrorLogger()
                    .log("Discarding data. Failed to send conditional user property to service");
            return;
        }
        Preconditions.checkNotNullRef(this.payload);
        this.service.drainAndSend(remoteService, this.keepPayload ? null : this.firstCallback, this.payload);
        MeasurementServiceClient.scheduleUploadFor(this.service);
    }
}
