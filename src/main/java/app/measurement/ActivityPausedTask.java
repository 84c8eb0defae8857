package app.measurement;

import android.app.Activity;

import app.ads.ObjectUnwrapper;

import app.common.Preconditions;

public final class ActivityPausedTask extends AnalyticsTask {
    public final Activity activity;
    public final ActivityListener callbacks;

    public ActivityPausedTask(ActivityListener callbacks, Activity activity) {
        this.callbacks = callbacks;
        this.activity = activity;
        super(callbacks.service, true);
    }

    @Override
    public final void execute() {
        Preconditions.checkNotNullRef(AnalyticsService.getMeasurementService(this.callbacks.service)).onActivityPaused(ObjectUnwrapper.unwrap(this.activity), this.timestamp);
    }
}
