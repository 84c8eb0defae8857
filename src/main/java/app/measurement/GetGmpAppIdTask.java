/*
 * Fetches the app id the same way as the other getter tasks. execute gives the module the holder
 * that receives the id, and onFinish sends that holder null.
 */
package app.measurement;

import app.common.Preconditions;

/** Asks the module for the app id. */
public final class GetGmpAppIdTask extends AnalyticsTask {
    public final AnalyticsService service;
    public final BlockingResult result;

    public GetGmpAppIdTask(AnalyticsService service, BlockingResult result) {
        super(service, true);
        this.service = service;
        this.result = result;
    }

    @Override
    public void execute() {
        Preconditions.checkNotNullRef(AnalyticsService.getMeasurementService(service)).getGmpAppId(result);
    }

    @Override
    public void onFinish() {
        result.send(null);
    }
}
