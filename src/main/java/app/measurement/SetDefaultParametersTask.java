/*
 * Passes a bundle of default event parameters to the measurement service when its AnalyticsTask
 * base runs the task.
 */
package app.measurement;

import android.os.Bundle;

import app.common.Preconditions;

/** Sets the parameters added to each event. */
public final class SetDefaultParametersTask extends AnalyticsTask {
    public final AnalyticsService service;
    public final Bundle params;

    public SetDefaultParametersTask(AnalyticsService service, Bundle params) {
        super(service, true);
        this.service = service;
        this.params = params;
    }

    @Override
    public void execute() {
        // Unlike the timed setters, this call sends no creationTime, only the bundle, once
        // checkNotNullRef has accepted the service.
        Preconditions.checkNotNullRef(AnalyticsService.getMeasurementService(service)).setDefaultEventParameters(params);
    }
}
