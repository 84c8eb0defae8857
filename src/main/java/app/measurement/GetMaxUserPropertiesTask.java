/*
 * Asks how many user properties an origin may set. execute passes the origin and the result holder
 * to the loaded module, and onFinish sends null to the holder.
 */
package app.measurement;

import app.common.Preconditions;

/** Asks the module how many user properties an origin may set. */
public final class GetMaxUserPropertiesTask extends AnalyticsTask {
    public final AnalyticsService service;
    public final String origin;
    public final BlockingResult result;

    public GetMaxUserPropertiesTask(AnalyticsService service, String origin, BlockingResult result) {
        super(service, true);
        this.service = service;
        this.origin = origin;
        this.result = result;
    }

    @Override
    public void execute() {
        // checkNotNullRef guards the module that AnalyticsService currently holds before the call
        // is made.
        Preconditions.checkNotNullRef(AnalyticsService.getMeasurementService(service)).getMaxUserProperties(origin, result);
    }

    @Override
    public void onFinish() {
        result.send(null);
    }
}
