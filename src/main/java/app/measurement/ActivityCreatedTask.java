/*
 * Forwards an activity-created event to the measurement service obtained from the listener's
 * service. It passes the wrapped activity, a filtered copy of the saved state and the task's start
 * time.
 */
package app.measurement;

import android.app.Activity;
import android.os.Bundle;
import app.common.Preconditions;
import app.ads.ObjectUnwrapper;

public final class ActivityCreatedTask extends AnalyticsTask {
    public final Activity activity;
    public final Bundle savedState;
    public final ActivityListener listener;

    public ActivityCreatedTask(ActivityListener lifecycleTracker, Bundle bundle, Activity activity) {
        super(lifecycleTracker.service, true);
        this.listener = lifecycleTracker;
        this.savedState = bundle;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        // Only the screen_service entry is carried over. A null saved state gives null. A saved
        // state that lacks that key, or holds a non-Bundle under it, gives an empty Bundle.
        Bundle bundle = null;
        if (this.savedState != null) {
            bundle = new Bundle();
            if (this.savedState.containsKey("com.google.app_measurement.screen_service")) {
                Object obj = savedState.get("com.google.app_measurement.screen_service");
                if (obj instanceof Bundle) {
                    bundle.putBundle("com.google.app_measurement.screen_service", (Bundle) obj);
                }
            }
        }
        Preconditions.checkNotNullRef(AnalyticsService.getMeasurementService(this.listener.service)).onActivityCreated(ObjectUnwrapper.wrap(this.activity), bundle, this.startTime);
    }
}
