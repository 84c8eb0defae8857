/*
 * Holds an activity and its saved state so a later dispatch can replay onActivityCreated on
 * whichever lifecycle callbacks object it is given.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityCreatedCallback implements LifecycleCallbackAction {
   public final Activity activity;
   public final Bundle savedInstanceState;

   public ActivityCreatedCallback(ActivityContext registry, Activity activity, Bundle savedInstanceState) {
      this.activity = activity;
      this.savedInstanceState = savedInstanceState;
   }

   /**
    * Forwards the stored activity and bundle unchanged, so every callbacks object it is dispatched
    * to receives the same pair.
    */
   @Override
   public final void dispatchTo(Application.ActivityLifecycleCallbacks callbacks) {
      callbacks.onActivityCreated(this.activity, this.savedInstanceState);
   }
}
