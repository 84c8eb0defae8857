/*
 * Task that reports the current screen to the measurement service. On execute, it wraps the
 * activity with ObjectUnwrapper.wrap and sends it with the screen name, the screen class and the
 * inherited creationTime.
 */
package app.measurement;

import android.app.Activity;

import app.common.Preconditions;
import app.ads.ObjectUnwrapper;

public final class SetScreenTask extends AnalyticsTask {

    public final AnalyticsService service;
    public final Activity activity;
    public final String screenName;
    public final String screenClass;

    public SetScreenTask(AnalyticsService service, Activity activity,
                         String screenName, String screenClass) {

        super(service, true);
        this.service = service;
        this.activity = activity;
        this.screenName = screenName;
        this.screenClass = screenClass;
    }

    @Override
    public final void execute() {

        AnalyticsService service = this.service;
        Activity activity = this.activity;
        // The inherited creationTime is read here, not a fresh clock value.
        long creationTime = this.creationTime;
        String screenName = this.screenName;
        String screenClass = this.screenClass;

        // The activity goes out wrapped, not as an Activity. The name and class are passed exactly
        // as given.
        Preconditions.checkNotNullRef
                (AnalyticsService.getMeasurementService(service))
                .setCurrentScreen(ObjectUnwrapper.wrap(activity), screenName, screenClass, creationTime);
    }
}
