/*
 * Names the current screen on the measurement service when its AnalyticsTask base runs the task,
 * with no activity involved.
 */
package app.measurement;

import app.common.Preconditions;

/** Names the current screen without an activity. */
public final class SetCurrentScreenNameTask extends AnalyticsTask {
    public final AnalyticsService service;
    public final String screenName;

    public SetCurrentScreenNameTask(AnalyticsService service, String screenName) {
        super(service, true);
        this.service = service;
        this.screenName = screenName;
    }

    @Override
    public void execute() {
        // The name is sent as given, with the inherited creationTime. checkNotNullRef rejects a
        // missing service before the call.
        Preconditions.checkNotNullRef(AnalyticsService.getMeasurementService(service)).setCurrentScreenName(screenName, creationTime);
    }
}
