/*
 * A task that asks the loaded module for the app instance id. execute passes the module the result
 * holder, which the answer comes back through, and onFinish sends null to that same holder.
 */
package app.measurement;

import app.common.Preconditions;

/** Asks the module for the app instance id. */
public final class GetAppInstanceIdTask extends AnalyticsTask {
    public final AnalyticsService service;
    public final BlockingResult result;

    public GetAppInstanceIdTask(AnalyticsService service, BlockingResult result) {
        super(service, true);
        this.service = service;
        this.result = result;
    }

    @Override
    public void execute() {
        Preconditions.checkNotNullRef(AnalyticsService.getMeasurementService(service)).getAppInstanceId(result);
    }

    @Override
    public void onFinish() {
        result.send(null);
    }
}
