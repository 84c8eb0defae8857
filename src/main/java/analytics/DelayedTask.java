/*
 * Runs fire() once after a delay, using one main-looper Handler shared by all tasks. scheduledTime
 * holds the clock's elapsed realtime at scheduling, and zero means not scheduled. cancel and
 * TaskRunnable clear it, and TaskRunnable fires only if it was still set, so a cancel before the
 * run suppresses the fire. reschedule keeps the original start and moves only the deadline.
 */
package analytics;

import android.os.Handler;
import app.common.Preconditions;
import app.measurement.LooperHandler;

public abstract class DelayedTask {
    public static volatile Handler handler;
    public final Analytics analytics;
    public final Runnable runnable;
    public volatile long scheduledTime;

    public abstract void fire();

    public DelayedTask(Analytics analytics) {
        Preconditions.checkNotNullRef(analytics);
        this.analytics = analytics;
        this.runnable = new TaskRunnable(this);
    }

    // Clears the scheduled time; the time argument is not used
    public static long resetScheduledTime(DelayedTask task, long time) {
        task.scheduledTime = 0L;
        return 0L;
    }

    public static Analytics getAnalytics(DelayedTask task) {
        return task.analytics;
    }

    /**
     * Delay counts from the original schedule time: scheduled 2000 ms ago with a new delay of
     * 5000, it posts after 3000; if 6000 ms had passed, it posts with 0. A negative delay cancels,
     * and an unscheduled task is left untouched.
     */
    public final void reschedule(long j) {
        if (isScheduled()) {
            if (j < 0) {
                cancel();
                return;
            }
            long abs = Math.abs(this.analytics.getClock().elapsedRealtime() - this.scheduledTime);
            long j2 = abs < j ? j - abs : 0;
            getHandler().removeCallbacks(this.runnable);
            if (!getHandler().postDelayed(this.runnable, j2)) {
                this.analytics.requireLogger().logWarning("Failed to adjust delayed post. time", Long.valueOf(j2));
            }
        }
    }

    /**
     * Pending runs are cancelled first, so repeated calls leave a single post; a negative delay
     * only cancels.
     */
    public final void schedule(long j) {
        cancel();
        if (j >= 0) {
            this.scheduledTime = this.analytics.getClock().elapsedRealtime();
            if (!getHandler().postDelayed(this.runnable, j)) {
                this.analytics.requireLogger().logWarning("Failed to schedule delayed post. time", Long.valueOf(j));
            }
        }
    }

    public final void cancel() {
        this.scheduledTime = 0;
        getHandler().removeCallbacks(this.runnable);
    }

    public final boolean isScheduled() {
        return this.scheduledTime != 0;
    }

    public final long getElapsed() {
        return this.scheduledTime == 0 ? 0 : Math.abs(this.analytics.getClock().elapsedRealtime() - this.scheduledTime);
    }

    /**
     * The handler is created once, lazily, under the class lock and then reused by every task.
     */
    public final Handler getHandler() {
        if (handler != null) {
            return handler;
        }
        synchronized (DelayedTask.class) {
            if (handler == null) {
                handler = new LooperHandler(this.analytics.getAppContext().getMainLooper());
            }
            return handler;
        }
    }
}
