/*
 * Turns measurement on or off in the measurement service when its AnalyticsTask base runs the
 * task.
 */
package app.measurement;

import app.common.Preconditions;

/** Turns measurement on or off. */
public final class SetMeasurementEnabledTask extends AnalyticsTask {
    public final AnalyticsService service;
    public final boolean enabled;

    public SetMeasurementEnabledTask(AnalyticsService service, boolean enabled) {
        super(service, true);
        this.service = service;
        this.enabled = enabled;
    }

    @Override
    public void execute() {
        // The flag is sent with the inherited creationTime, after checkNotNullRef has checked the
        // service.
        Preconditions.checkNotNullRef(AnalyticsService.getMeasurementService(service)).setMeasurementEnabled(enabled, creationTime);
    }
}
