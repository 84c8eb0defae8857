/*
 * Task that passes a bundle, a callback and the inherited creationTime to the measurement
 * service's performAction. onFinish sends null through the same callback.
 */
package app.measurement;

import android.os.Bundle;

import app.common.Preconditions;

public final class PerformActionTask extends AnalyticsTask {

    public final AnalyticsService service;
    public final Bundle params;
    public final BlockingResult callback;

    public PerformActionTask(AnalyticsService service,
                             Bundle params, BlockingResult callback) {

        super(service, true);
        this.service = service;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void execute() {

        AnalyticsService service = this.service;
        Bundle params = this.params;
        BlockingResult callback = this.callback;

        // creationTime is the inherited field, not a fresh clock read when execute runs.
        Preconditions.checkNotNullRef
                (AnalyticsService.getMeasurementService(service)).performAction(params, callback, creationTime);
    }

    @Override
    public final void onFinish() {
        callback.send(null);
    }
}
