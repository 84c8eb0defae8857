/*
 * Task that, when executed, hands the stored Bundle to the MeasurementService taken from the
 * AnalyticsService, as that service's default event parameters.
 */
package app.measurement;

import android.os.Bundle;
import app.common.Preconditions;

public final class SetDefaultEventParametersTask extends AnalyticsTask {
    public final AnalyticsService service;
    public final Bundle parameters;

    public SetDefaultEventParametersTask(AnalyticsService analyticsService, Bundle bundle) {
        super(analyticsService, true);
        this.service = analyticsService;
        // The bundle reference is stored as given, so the object passed to the service is whatever
        // state that same Bundle holds when execute runs.
        this.parameters = bundle;
    }

    @Override // app.measurement.AnalyticsTask
    public final void execute() {
        MeasurementService measurementService = AnalyticsService.getMeasurementService(this.service);
        Preconditions.checkNotNullRef(measurementService);
        measurementService.setDefaultEventParameters(this.parameters);
    }
}
