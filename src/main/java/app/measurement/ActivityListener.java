/*
 * Forwards the app's activity lifecycle callbacks to an AnalyticsService. Creation (with its saved
 * state), start and pause each become a task passed to AnalyticsService.executeTask. Resume, stop,
 * state saving and destruction are ignored.
 */
package app.measurement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Hands the app's activity creations, starts and pauses to the measurement module. */
public final class ActivityListener implements Application.ActivityLifecycleCallbacks {
    public final AnalyticsService service;

    public ActivityListener(AnalyticsService service) {
        this.service = service;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The saved state is null for a freshly created activity; it is passed on as it is.
        AnalyticsService.executeTask(service, new ActivityCreatedTask(this, savedInstanceState, activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AnalyticsService.executeTask(service, new ActivityStartedTask(this, activity));
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AnalyticsService.executeTask(service, new ActivityPausedTask(this, activity));
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
