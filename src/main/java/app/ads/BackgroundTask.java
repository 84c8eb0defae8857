package app.ads;

import ads.ServiceLocator;

import java.util.Iterator;

/**
 * Posted by ActivityTracker when an activity pauses, to run after the foreground delay. If no
 * activity has resumed by then, the app has gone to the background: the tracker says so and tells
 * its foreground listeners.
 */
public final class BackgroundTask implements Runnable {
    public final ActivityTracker tracker;

    public BackgroundTask(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        synchronized (ActivityTracker.getLock(this.tracker)) {
            if (ActivityTracker.isInForeground(this.tracker) && ActivityTracker.isPaused(this.tracker)) {
                ActivityTracker.clearForeground(this.tracker, false);
                AdLog.info("App went background");
                Iterator<ForegroundListener> iterator = ActivityTracker.getForegroundListeners(this.tracker).iterator();
                while (iterator.hasNext()) {
                    try {
                        iterator.next().onForegroundChanged(false);
                    } catch (Exception e) {
                        ServiceLocator.getThreadPool().reportThrowable(e, "AppActivityTracker.ActivityListener.onActivityPaused");
                        AdLog.error("", e);
                    }
                }
            } else {
                AdLog.info("App is still foreground");
            }
        }
    }
}
