/*
 * Runs on the service executor and forwards an activity pause to the loaded measurement service,
 * wrapping the activity and passing along the start time that the base task recorded when it was
 * built.
 */
package app.measurement;

import android.app.Activity;

import app.ads.ObjectUnwrapper;

import app.common.Preconditions;

public final class ActivityPausedTask extends AnalyticsTask {
    public final Activity activity;
    public final ActivityListener callbacks;

    public ActivityPausedTask(ActivityListener callbacks, Activity activity) {
        super(callbacks.service, true);
        this.callbacks = callbacks;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        Preconditions.checkNotNullRef(AnalyticsService.getMeasurementService(this.callbacks.service)).onActivityPaused(ObjectUnwrapper.wrap(this.activity), this.startTime);
    }
}
