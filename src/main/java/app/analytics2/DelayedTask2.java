/*
 * Base class for one-shot delayed callbacks posted to a main-looper Handler that all instances
 * share. scheduledAt holds the clock time of the last post, and isScheduled reports whether it is
 * nonzero. Subclasses supply the work in onRun.
 */
package app.analytics2;

import android.os.Handler;
import app.common.Preconditions;
import app.measurement.LooperHandler;

public abstract class DelayedTask2 {
    public static volatile Handler handler;
    public volatile long scheduledAt;
    public final MeasurementHost service;
    public final Runnable runnable;

    public DelayedTask2(MeasurementHost servicesTool) {
        Preconditions.checkNotNullRef(servicesTool);
        this.service = servicesTool;
        this.runnable = new DelayedRunnable(this, service);
    }

    // Сбрасывает отметку времени планирования
    public static void clearScheduledAt(DelayedTask2 task, long time) {
        task.scheduledAt = 0L;
    }

    public final void schedule(long delay) {
        // Cancelling first leaves at most one post of this runnable pending. A negative delay only
        // cancels.
        cancel();
        if (delay >= 0) {
            this.scheduledAt = this.service.getClock().currentTimeMillis();
            // postDelayed returns false when the post is not accepted; that case is logged
            // together with the delay.
            if (!getHandler().postDelayed(this.runnable, delay)) {
                this.service.getLogger().getErrorLogger()
                        .log("Failed to schedule delayed post. time", delay);
            }
        }
    }

    public abstract void onRun();

    public final Handler getHandler() {
        if (handler != null) {
            return handler;
        }
        // Double-checked locking on the class, together with the volatile field, creates the
        // Handler only once even when several instances race.
        synchronized (DelayedTask2.class) {
            if (handler == null) {
                handler = new LooperHandler(this.service.getContext().getMainLooper());
            }
            return handler;
        }
    }

    public final boolean isScheduled() {
        return this.scheduledAt != 0;
    }

    public final void cancel() {
        this.scheduledAt = 0;
        getHandler().removeCallbacks(this.runnable);
    }
}
