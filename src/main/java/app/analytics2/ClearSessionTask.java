/*
 * Runnable that resets analytics data for one session id and then asks the upload manager for the
 * app instance id.
 */
package app.analytics2;

import java.util.concurrent.atomic.AtomicReference;

public final class ClearSessionTask implements Runnable {
    public final MeasurementManager owner;
    public final long sessionId;

    public ClearSessionTask(MeasurementManager owner, long sessionId) {
        this.owner = owner;
        this.sessionId = sessionId;
    }

    @Override
    public final void run() {
        // The true argument is passed unchanged, and the reset finishes before the id request is
        // made.
        this.owner.resetAnalyticsData(this.sessionId, true);
        this.owner.module.getUploadManager().getAppInstanceId(new AtomicReference());
    }
}
