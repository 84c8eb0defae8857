/*
 * Wraps one measurement-enabled change as an AnalyticsTask; execute sets it on the target's
 * measurement service, or clears it when no value was given, passing the inherited creation time.
 */
package app.measurement;

import app.common.Preconditions;

public final class MeasurementToggle extends AnalyticsTask {

    public final AnalyticsService target;

    public final Boolean enabled;

    public MeasurementToggle(AnalyticsService analyticsService, Boolean bool) {
        super(analyticsService, true);
        this.target = analyticsService;
        this.enabled = bool;
    }

    @Override
    public final void execute() {
        // Null means clear the stored setting, not disable measurement.
        if (this.enabled != null) {
            Preconditions.checkNotNullRef(AnalyticsService.getMeasurementService(this.target)).setMeasurementEnabled(this.enabled, this.creationTime);
        } else {
            Preconditions.checkNotNullRef(AnalyticsService.getMeasurementService(this.target)).clearMeasurementEnabled(this.creationTime);
        }
    }
}
