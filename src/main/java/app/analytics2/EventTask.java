/*
 * Captures everything needed for one logging call (name, origin, timestamp, parameter bundle, the
 * realtime, rate-limit and first-open flags, and a session id) so the call can be handed off as a
 * Runnable and replayed later through MeasurementManager.logEventInternal.
 */
package app.analytics2;

import android.os.Bundle;

public final class EventTask implements Runnable {
    public final boolean isIgnoringRateLimit;
    public final boolean isRealtime;
    public final boolean isFirstOpen;
    public final MeasurementManager logger;
    public final String name;
    public final String origin;
    public final long timestamp;
    public final String sessionId;
    public final Bundle params;

    public EventTask(MeasurementManager logger, String name, String origin, long timestamp, Bundle params, boolean isRealtime, boolean isIgnoringRateLimit, boolean isFirstOpen, String sessionId) {
        this.logger = logger;
        this.name = name;
        this.origin = origin;
        this.timestamp = timestamp;
        this.params = params;
        this.isRealtime = isRealtime;
        this.isIgnoringRateLimit = isIgnoringRateLimit;
        this.isFirstOpen = isFirstOpen;
        this.sessionId = sessionId;
    }

    @Override
    public final void run() {
        // Values go through in constructor order, and params is the same Bundle object received at
        // construction, so later changes to it are seen.
        this.logger.logEventInternal(this.name, this.origin, this.timestamp, this.params, this.isRealtime, this.isIgnoringRateLimit, this.isFirstOpen, this.sessionId);
    }
}
