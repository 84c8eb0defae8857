/*
 * Sets the user id on the measurement service when its AnalyticsTask base runs the task.
 */
package app.measurement;

import app.common.Preconditions;

/** Sets the user id. */
public final class SetUserIdValueTask extends AnalyticsTask {
    public final AnalyticsService service;
    public final String userId;

    public SetUserIdValueTask(AnalyticsService service, String userId) {
        super(service, true);
        this.service = service;
        this.userId = userId;
    }

    @Override
    public void execute() {
        // The id goes through as given, null included, with the inherited creationTime, after
        // checkNotNullRef has checked the service.
        Preconditions.checkNotNullRef(AnalyticsService.getMeasurementService(service)).setUserId(userId, creationTime);
    }
}
