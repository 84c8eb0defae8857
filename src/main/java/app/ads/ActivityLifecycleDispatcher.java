/*
 * Wraps one activity so that each dispatch reports that activity as paused to the lifecycle
 * callbacks it is handed.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;

public final class ActivityLifecycleDispatcher implements LifecycleCallbackAction {

  public final Activity activity;

  public ActivityLifecycleDispatcher(ActivityContext token, Activity activity) {
    this.activity = activity;
  }

  @Override
  public void dispatchTo(Application.ActivityLifecycleCallbacks callbacks) {
    callbacks.onActivityPaused(activity);
  }
}
