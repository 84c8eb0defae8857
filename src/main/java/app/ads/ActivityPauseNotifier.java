package app.ads;

import android.app.Activity;
import android.app.Application;

public final class ActivityPauseNotifier
    implements ActivityLifecycleListener {
  public final Activity activity;

  public ActivityPauseNotifier(ActivityContext context, Activity activity) {
    this.activity = activity;
  }


  @Override
  public final void dispatchPause(Application.ActivityLifecycleCallbacks callback) {
    callback.onActivityPaused(activity);
  }

}
