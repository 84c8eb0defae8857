/*
 * Passes a bundle of session parameters to the measurement service when its AnalyticsTask base
 * runs the task.
 */
package app.measurement;

import android.os.Bundle;

import app.common.Preconditions;

/** Sets the parameters of the current session. */
public final class SetSessionParametersTask extends AnalyticsTask {
    public final AnalyticsService service;
    public final Bundle params;

    public SetSessionParametersTask(AnalyticsService service, Bundle params) {
        super(service, true);
        this.service = service;
        this.params = params;
    }

    @Override
    public void execute() {
        // Only the bundle is sent, with no creationTime, once checkNotNullRef has accepted the
        // service.
        Preconditions.checkNotNullRef(AnalyticsService.getMeasurementService(service)).setSessionParameters(params);
    }
}
