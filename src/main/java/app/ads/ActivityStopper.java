/*
 * Reports the stop of the Activity captured at construction: each dispatchTo call forwards
 * onActivityStopped for it to the callbacks object passed in.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;

public final class ActivityStopper implements LifecycleCallbackAction {
    public final Activity activity;

    public ActivityStopper(ActivityContext activityOwner, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchTo(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivityStopped(this.activity);
    }
}
