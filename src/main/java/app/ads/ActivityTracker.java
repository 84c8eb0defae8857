/*
 * Follows the app's current Activity and whether the app is in the foreground, once init has
 * registered the tracker for activity lifecycle callbacks. A pause notifies activity listeners and
 * posts a BackgroundTask on DebugHelper.handler to run after foregroundDelayMs. A resume cancels
 * that task, notifies activity listeners and, only when the app had left the foreground, tells
 * foreground listeners. Screen lock and unlock go through stop and start instead of the delay.
 * Both listener lists are guarded by lock, and static accessors hand the lists, flags and lock to
 * other code.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import ads.ServiceLocator;
import ads.client.AdServiceRegistry;
import ads.core.DebugHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Guards both listener lists and the flags in start and stop; onActivityPaused and
     * onActivityResumed write paused and isForeground outside it.
     */
    public final Object lock = new Object();
    public final List<ForegroundListener> foregroundListeners = new ArrayList();
    public final List<ActivityListener> activityListeners = new ArrayList();
    /**
     * Starts true, so the first resume does not fire foreground listeners.
     */
    public boolean isForeground = true;
    public boolean paused = false;
    public boolean initialized = false;
    public Activity currentActivity;
    public Context appContext;
    /**
     * Read once in init from FOREGROUND_DELAY_FLAG; it is how long a pause must last before the
     * background task runs.
     */
    public long foregroundDelayMs;
    /**
     * The background task last posted by onActivityPaused, kept so a later pause or resume can
     * cancel it.
     */
    public Runnable pendingBackgroundTask;

    /** The ad client's one tracker, the one ServiceLocator.getLogger() hooks to the activity callbacks. */
    public static ActivityTracker getInstance() {
        sponge.ReportLogger logger = ServiceLocator.getLogger();
        // Creation happens under the logger's lock, so concurrent first calls share one tracker.
        synchronized (logger.lock) {
            if (logger.tracker == null) {
                logger.tracker = new ActivityTracker();
            }
            return logger.tracker;
        }
    }

    /** The screen was locked: the app leaves the foreground as after a pause, listeners told. */
    public final void stop() {
        synchronized (lock) {
            paused = true;
        }
        // Runs the background task at once instead of posting it with the delay used after a
        // pause.
        new BackgroundTask(this).run();
    }

    /** The screen was unlocked: the app is back in the foreground, listeners told. */
    public final void start() {
        synchronized (lock) {
            // Already foreground: nothing changes and no listener is called.
            if (isForeground) {
                return;
            }
            isForeground = true;
            paused = false;
            // Listeners are called while holding lock and without a try block, so an exception
            // from one stops the loop and reaches the caller.
            for (ForegroundListener listener : foregroundListeners) {
                listener.onForegroundChanged(true);
            }
        }
    }

    public static List<ForegroundListener> getForegroundListeners(ActivityTracker tracker) {
        return tracker.foregroundListeners;
    }

    public static boolean isInForeground(ActivityTracker tracker) {
        return tracker.isForeground;
    }

    public static boolean isPaused(ActivityTracker tracker) {
        return tracker.paused;
    }

    public static Object getLock(ActivityTracker tracker) {
        return tracker.lock;
    }

    // The flag is always cleared, whatever value is passed.
    public static void clearForeground(ActivityTracker tracker, boolean value) {
        tracker.isForeground = false;
    }

    public final void removeForegroundListener(ForegroundListener listener) {
        Object lock = this.lock;
        synchronized (lock) {
            // addForegroundListener allows duplicates and remove drops only the first match, so a
            // listener added twice needs two removals.
            if (this.foregroundListeners.contains(listener)) {
                this.foregroundListeners.remove(listener);
            }

        }
    }

    public final void updateActivity(Activity activity) {
        Object lock = this.lock;
        synchronized (lock) {
            if (!activity.getClass().getName().startsWith("")) {
                this.currentActivity = activity;
            }

        }
    }

    public final Activity getCurrentActivity() {
        return this.currentActivity;
    }

    public final void init(Application application, Context context) {
        // Only the first call registers callbacks and reads the delay; later calls do nothing.
        if (!this.initialized) {
            application.registerActivityLifecycleCallbacks(this);
            if (context instanceof Activity) {
                this.updateActivity((Activity) context);
            }

            // The Application itself, not the passed context, is kept as the app context.
            this.appContext = application;
            // The flag value must be a Long; the cast throws otherwise.
            this.foregroundDelayMs = ((Long) AdServiceRegistry.getInstance().get(FeatureFlags3.FOREGROUND_DELAY_FLAG)).longValue();
            this.initialized = true;
        }

    }

    public final void addForegroundListener(ForegroundListener listener) {
        Object lock = this.lock;
        synchronized (lock) {
            this.foregroundListeners.add(listener);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        this.updateActivity(activity);
        Object lock = this.lock;
        synchronized (lock) {
            Iterator iterator = this.activityListeners.iterator();
            while (iterator.hasNext()) {
                ActivityListener listener = (ActivityListener) iterator.next();

                // Each listener runs in its own try block, so a failing one is reported and logged
                // and the rest still get onPaused.
                try {
                    listener.onPaused();
                } catch (Exception e) {
                    ServiceLocator.getThreadPool().reportThrowable(e, "AppActivityTracker.ActivityListener.onActivityPaused");
                    AdLog.error("", e);
                }
            }
        }

        this.paused = true;
        // Cancelling the earlier task keeps at most one pending; e.g. with a 1000 ms delay,
        // pausing at 0 ms and again at 500 ms leaves only the second task, due at 1500 ms.
        if (this.pendingBackgroundTask != null) {
            DebugHelper.handler.removeCallbacks(this.pendingBackgroundTask);
        }

        this.pendingBackgroundTask = new BackgroundTask(this);
        DebugHelper.handler.postDelayed(this.pendingBackgroundTask, this.foregroundDelayMs);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.updateActivity(activity);
        this.paused = false;
        // Computed before isForeground is set, so it is true only on a background-to-foreground
        // change; e.g. a resume within the delay cancels the task, isForeground is still true, and
        // only activity listeners hear of it.
        boolean becameForeground = false;
        if (!this.isForeground) {
            becameForeground = true;
        }

        this.isForeground = true;
        if (this.pendingBackgroundTask != null) {
            DebugHelper.handler.removeCallbacks(this.pendingBackgroundTask);
        }

        Object lock = this.lock;
        synchronized (lock) {
            Iterator iterator = this.activityListeners.iterator();

            while (iterator.hasNext()) {
                ActivityListener listener = (ActivityListener) iterator.next();

                try {
                    listener.onResumed();
                } catch (Exception e) {
                    ServiceLocator.getThreadPool().reportThrowable(e, "AppActivityTracker.ActivityListener.onActivityResumed");
                    AdLog.error("", e);
                }
            }

            if (becameForeground) {
                iterator = this.foregroundListeners.iterator();

                while (iterator.hasNext()) {
                    ForegroundListener foregroundListener = (ForegroundListener) iterator.next();

                    try {
                        foregroundListener.onForegroundChanged(true);
                    } catch (Exception e) {
                        // Unlike the activity listeners, failures here are only logged, not
                        // reported to the thread pool.
                        AdLog.error("", e);
                    }
                }
            } else {
                AdLog.info("App is still foreground.");
            }

        }
    }

    public final Context getAppContext() {
        return this.appContext;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Object lock = this.lock;
        synchronized (lock) {
            // With no current activity, neither the clearing nor the pruning below happens.
            if (this.currentActivity != null) {
                if (this.currentActivity.equals(activity)) {
                    this.currentActivity = null;
                }

                Iterator iterator = this.activityListeners.iterator();
                while (iterator.hasNext()) {
                    ActivityListener listener = (ActivityListener) iterator.next();
                    try {
                        // Listeners asking to be removed are dropped through the iterator, which
                        // avoids ConcurrentModificationException while walking the list.
                        if (listener.shouldRemove()) {
                            iterator.remove();
                        }
                    } catch (Exception e) {
                        ServiceLocator.getThreadPool().reportThrowable(e, "AppActivityTracker.ActivityListener.onActivityDestroyed");
                        AdLog.error("", e);
                    }
                }

            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.updateActivity(activity);
    }
}
