/*
 * Stores an activity and, when dispatched to a lifecycle callback, reports that activity as paused
 * through onActivityPaused.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;

public final class ActivityPauseNotifier
    implements LifecycleCallbackAction {
  public final Activity activity;

  public ActivityPauseNotifier(ActivityContext context, Activity activity) {
    this.activity = activity;
  }


  @Override
  public final void dispatchTo(Application.ActivityLifecycleCallbacks callback) {
    callback.onActivityPaused(activity);
  }

}
