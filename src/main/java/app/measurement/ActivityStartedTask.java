/*
 * Task that reports an activity start to the measurement service. It passes the activity wrapped
 * by ObjectUnwrapper and the startTime taken when the task was built, not the time it runs.
 */
package app.measurement;

import android.app.Activity;
import app.common.Preconditions;
import app.ads.ObjectUnwrapper;

public final class ActivityStartedTask extends AnalyticsTask {
  public final ActivityListener owner;
  public final Activity activity;

  public ActivityStartedTask(ActivityListener owner, Activity activity) {
    super(owner.service, true);
    this.owner = owner;
    this.activity = activity;
  }

  @Override
  public final void execute() {
    Preconditions.checkNotNullRef(AnalyticsService.getMeasurementService(owner.service))
        .onActivityStarted(ObjectUnwrapper.wrap(activity), startTime);
  }
}
