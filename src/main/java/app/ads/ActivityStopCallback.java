/*
 * Holds one activity so that a stored lifecycle action can later report that activity as stopped
 * to whichever callbacks object it is dispatched to.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;

public final class ActivityStopCallback implements LifecycleCallbackAction {
  public final Activity activity;

  /**
   * The ActivityContext argument is not stored; only the activity is kept.
   */
  public ActivityStopCallback(ActivityContext activityContext, Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void dispatchTo(Application.ActivityLifecycleCallbacks callbacks) {
    callbacks.onActivityStopped(activity);
  }
}
