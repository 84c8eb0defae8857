/*
 * Asks the measurement service, looked up from the session when the task runs, to generate an
 * event id and report it through the BlockingResult.
 */
package app.measurement;

import app.common.Preconditions;

public final class GenerateEventIdTask extends AnalyticsTask {
    public final BlockingResult callback;
    public final AnalyticsService session;

    public GenerateEventIdTask(AnalyticsService service, BlockingResult result) {
        super(service, true);
        this.session = service;
        this.callback = result;
    }

    @Override
    public final void execute() {
        Preconditions.checkNotNullRef(AnalyticsService.getMeasurementService(this.session))
                .generateEventId(this.callback);
    }

    @Override
    public final void onFinish() {
        // On finish, null is sent to the same callback that execute handed to the service.
        this.callback.send(null);
    }
}
