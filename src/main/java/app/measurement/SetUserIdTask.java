/*
 * Task that sets the user id on the AnalyticsService's MeasurementService, together with the
 * creationTime field inherited from AnalyticsTask.
 */
package app.measurement;

import app.common.Preconditions;

public final class SetUserIdTask extends AnalyticsTask {
    public final AnalyticsService service;
    public final String userId;

    public SetUserIdTask(AnalyticsService analyticsService, String str) {
        super(analyticsService, true);
        this.service = analyticsService;
        this.userId = str;
    }

    @Override // app.measurement.AnalyticsTask
    public final void execute() {
        MeasurementService measurementService = AnalyticsService.getMeasurementService(this.service);
        Preconditions.checkNotNullRef(measurementService);
        // The timestamp passed is the task's creationTime field, not a time read while execute
        // runs.
        measurementService.setUserId(this.userId, this.creationTime);
    }
}
