package app.ads;

import ads.ServiceLocator;
import app.util.Clock;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs a task once, a number of seconds after schedule, counting foreground time only: it listens
 * on ServiceLocator.getLogger(), stops while the app is in the background and starts again with the
 * time left when the app comes back. The banner's refresh and a full-screen ad's delayed step use
 * it; their destroy removes it from the logger.
 */
public final class RefreshTimer implements ForegroundListener {
    public final ScheduledExecutorService scheduler;
    public final Clock clock;
    public Runnable task;
    public ScheduledFuture<?> future;
    /** Elapsed-realtime at which the task is due while counting. */
    public long deadlineMs;
    /** Time left when paused; -1 when nothing was pending. */
    public long remainingMs = -1L;
    public boolean paused = false;

    public RefreshTimer(ScheduledExecutorService scheduler, Clock clock) {
        this.scheduler = scheduler;
        this.clock = clock;
    }

    public final synchronized void schedule(int seconds, Runnable task) {
        this.task = task;
        ServiceLocator.getLogger().addListener(this);
        long delayMs = TimeUnit.SECONDS.toMillis(seconds);
        if (this.paused) {
            this.remainingMs = delayMs;
            return;
        }
        this.deadlineMs = this.clock.elapsedRealtime() + delayMs;
        this.future = this.scheduler.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void onForegroundChanged(boolean foreground) {
        if (foreground) {
            resume();
        } else {
            pause();
        }
    }

    public final synchronized void pause() {
        if (this.paused) {
            return;
        }
        if (this.future == null || this.future.isDone()) {
            this.remainingMs = -1L;
        } else {
            this.future.cancel(false);
            this.remainingMs = Math.max(0L, this.deadlineMs - this.clock.elapsedRealtime());
        }
        this.paused = true;
    }

    public final synchronized void resume() {
        if (!this.paused) {
            return;
        }
        if (this.remainingMs >= 0L && this.task != null) {
            this.deadlineMs = this.clock.elapsedRealtime() + this.remainingMs;
            this.future = this.scheduler.schedule(this.task, this.remainingMs, TimeUnit.MILLISECONDS);
        }
        this.paused = false;
    }
}
