/*
 * Forwards the app's activity callbacks to the scheduler and the diagnostics, both reached through
 * the owner's module; it keeps no state of its own, so every call reads the module anew.
 */
package app.analytics2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The engine's activity callbacks: screens go to the screen tracker, resumes and pauses to the
 * foreground and background tracking.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final MeasurementManager owner;

    /**
     * The second argument is not kept.
     */
    public ActivityLifecycleTracker(MeasurementManager owner, Object unused) {
        this.owner = owner;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        owner.module.getScheduler().restoreScreenState(activity, savedInstanceState);
    }

    /**
     * Start and stop are ignored: the scheduler learns of a visible screen on resume and of its
     * leaving on pause.
     */
    @Override
    public final void onActivityStarted(Activity activity) {
    }

    /**
     * A resume reaches the scheduler through its onActivityStarted before the diagnostics hear of
     * it; pause keeps the same order.
     */
    @Override
    public final void onActivityResumed(Activity activity) {
        owner.module.getScheduler().onActivityStarted(activity);
        owner.module.getDiagnostics().onActivityResumed();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        owner.module.getScheduler().onActivityPaused(activity);
        owner.module.getDiagnostics().onActivityPaused();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        owner.module.getScheduler().saveScreenState(activity, outState);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        owner.module.getScheduler().onActivityDestroyed(activity);
    }
}
