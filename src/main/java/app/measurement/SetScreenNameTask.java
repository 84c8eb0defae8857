/*
 * Task that asks the MeasurementService for the current screen name, passing the BlockingResult
 * through, and sends null to that result in onFinish.
 */
package app.measurement;

import app.common.Preconditions;

public final class SetScreenNameTask extends AnalyticsTask {
    public final AnalyticsService service;
    public final BlockingResult result;

    public SetScreenNameTask(AnalyticsService analyticsService, BlockingResult blockingResult) {
        super(analyticsService, true);
        this.service = analyticsService;
        this.result = blockingResult;
    }

    @Override // app.measurement.AnalyticsTask
    public final void execute() {
        MeasurementService measurementService = AnalyticsService.getMeasurementService(this.service);
        Preconditions.checkNotNullRef(measurementService);
        // The result object itself is handed over, so the service and onFinish both act on the
        // same BlockingResult.
        measurementService.getCurrentScreenName(this.result);
    }

    @Override // app.measurement.AnalyticsTask
    public final void onFinish() {
        this.result.send(null);
    }
}
