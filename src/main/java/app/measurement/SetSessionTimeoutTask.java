/*
 * Passes a session timeout in milliseconds to the measurement service when its AnalyticsTask base
 * runs the task.
 */
package app.measurement;

import app.common.Preconditions;

/** Sets how long a session lasts without activity. */
public final class SetSessionTimeoutTask extends AnalyticsTask {
    public final AnalyticsService service;
    public final long timeoutMillis;

    public SetSessionTimeoutTask(AnalyticsService service, long timeoutMillis) {
        super(service, true);
        this.service = service;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void execute() {
        // The value goes through unchecked, so zero or a negative value is left for the service to
        // handle. No creationTime is sent.
        Preconditions.checkNotNullRef(AnalyticsService.getMeasurementService(service)).setSessionTimeoutDuration(timeoutMillis);
    }
}
