/*
 * A task that clears one conditional user property. It keeps the name, origin and bundle, and
 * execute passes them to the measurement service, which is looked up from the session only when
 * the task runs.
 */
package app.measurement;

import android.os.Bundle;

import app.common.Preconditions;

public final class ClearUserPropertyTask extends AnalyticsTask {
    public final Bundle params;
    public final AnalyticsService session;
    public final String name;
    public final String origin;

    public ClearUserPropertyTask(AnalyticsService service, String str, String str2, Bundle bundle) {
        super(service, true);
        this.session = service;
        this.name = str;
        this.origin = str2;
        this.params = bundle;
    }

    @Override
    public final void execute() {
        Preconditions.checkNotNullRef(AnalyticsService.getMeasurementService(this.session))
                .clearConditionalUserProperty(this.name, this.origin, this.params);
    }
}
