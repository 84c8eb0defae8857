/*
 * Carries a conditional user property bundle that is passed to the measurement service when its
 * AnalyticsTask base runs the task.
 */
package app.measurement;

import android.os.Bundle;

import app.common.Preconditions;

/** Sets a conditional user property given as a bundle. */
public final class SetConditionalUserPropertyTask extends AnalyticsTask {
    public final AnalyticsService service;
    public final Bundle property;

    public SetConditionalUserPropertyTask(AnalyticsService service, Bundle property) {
        super(service, true);
        this.service = service;
        this.property = property;
    }

    @Override
    public void execute() {
        // The bundle goes through as given, together with the inherited creationTime.
        // checkNotNullRef guards against a missing service first.
        Preconditions.checkNotNullRef(AnalyticsService.getMeasurementService(service)).setConditionalUserProperty(property, creationTime);
    }
}
