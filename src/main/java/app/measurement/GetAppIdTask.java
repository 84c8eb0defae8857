/*
 * Task that asks the service's measurement service for the app id and passes it the callback to
 * fill. onFinish sends null through that same callback.
 */
package app.measurement;

import app.common.Preconditions;

public final class GetAppIdTask extends AnalyticsTask {

    public final AnalyticsService service;
    public final BlockingResult callback;

    public GetAppIdTask(AnalyticsService service,
                        BlockingResult blockingResult) {

        super(service, true);
        this.service = service;
        this.callback = blockingResult;
    }

    @Override
    public final void execute() {

        AnalyticsService service = this.service;
        final BlockingResult callback = this.callback;

        Preconditions.checkNotNullRef
                (AnalyticsService.getMeasurementService(service)).getGmpAppId(callback);
    }

    @Override
    public final void onFinish() {
        callback.send(null);
    }
}
