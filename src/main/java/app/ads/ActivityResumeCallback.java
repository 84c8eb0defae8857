package app.ads;

import android.app.Activity;
import android.app.Application;

// Passes a resume of the stored activity to the given lifecycle callbacks.

public final class ActivityResumeCallback implements LifecycleCallbackAction {
  public final Activity activity;

  public ActivityResumeCallback(ActivityContext unused, Activity activity) {
    this.activity = activity;
  }

  @Override
  public void dispatchTo(Application.ActivityLifecycleCallbacks listener) {
    listener.onActivityResumed(activity);
  }
}
