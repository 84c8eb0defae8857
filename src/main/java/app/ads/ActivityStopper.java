package app.ads;

import android.app.Activity;
import android.app.Application;

/**
 * Delivers onActivityStopped for the held activity to whichever callbacks are passed in.
 */
public final class ActivityStopper implements ActivityLifecycleDispatcher {
    public final Activity activity;

    public ActivityStopper(ActivityOwner activityOwner, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void notifyStopped(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivityStopped(this.activity);
    }
}
