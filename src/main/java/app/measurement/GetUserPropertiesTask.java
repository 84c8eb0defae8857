/*
 * Fetches user properties through the loaded module. The origin, the name prefix and the
 * includeInternal choice are fixed when the task is built. execute hands them, with the holder, to
 * the module, and onFinish sends the holder null.
 */
package app.measurement;

import app.common.Preconditions;

/** Asks the module for the user properties. */
public final class GetUserPropertiesTask extends AnalyticsTask {
    public final AnalyticsService service;
    public final String origin;
    public final String prefix;
    public final boolean includeInternal;
    public final BlockingResult result;

    public GetUserPropertiesTask(AnalyticsService service, String origin, String prefix, boolean includeInternal, BlockingResult result) {
        super(service, true);
        this.service = service;
        this.origin = origin;
        this.prefix = prefix;
        this.includeInternal = includeInternal;
        this.result = result;
    }

    @Override
    public void execute() {
        // The arguments go in the order that MeasurementService.getUserProperties declares.
        Preconditions.checkNotNullRef(AnalyticsService.getMeasurementService(service)).getUserProperties(origin, prefix, includeInternal, result);
    }

    @Override
    public void onFinish() {
        result.send(null);
    }
}
