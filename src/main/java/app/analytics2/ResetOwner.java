package app.analytics2;

import android.os.Bundle;

/**
 * Engagement time of the app in the foreground: resetTime is when the current stretch began;
 * reset logs the stretch as an engagement (_et on the screen's engagement event) and starts a new
 * one. While in the foreground, a ResetTask closes a stretch every hour.
 */
public final class ResetOwner {
    public static final long MIN_ENGAGEMENT_MS = 1000L;
    public static final long PERIOD_MS = 3600000L;
    public final MeasurementService owner;
    public long startTime;
    public long resetTime;
    public final DelayedTask2 task;

    public ResetOwner(MeasurementService owner) {
        this.owner = owner;
        this.task = new ResetTask(this, owner.module);
        long now = owner.module.getClock().elapsedRealtime();
        this.startTime = now;
        this.resetTime = now;
    }

    /**
     * Logs the time since resetTime as engagement, when it is at least a second or force is set, and
     * starts a new stretch. Returns whether it logged.
     */
    public final boolean reset(boolean force, boolean isCurrent, long time) {
        owner.assertOnExecutor();
        owner.ensureInitialized();
        long now = owner.module.getClock().elapsedRealtime();
        long engagement = now - resetTime;
        if (!force && engagement < MIN_ENGAGEMENT_MS) {
            owner.module.getLogger().getVerboseLogger().log("Screen exposed for less than 1000 ms. Event not sent. time", engagement);
            return false;
        }
        if (!isCurrent) {
            engagement = now - startTime;
            startTime = now;
        }
        owner.module.getLogger().getVerboseLogger().log("Recording user engagement, ms", engagement);
        Bundle params = new Bundle();
        params.putLong("_et", engagement);
        owner.module.getLifecycle().logEventWithTimestamp("auto", "_e", time, params);
        resetTime = now;
        task.cancel();
        task.schedule(PERIOD_MS);
        return true;
    }

    /**
     * Closes the foreground stretch when the app goes to the background.
     */
    public final void stopSession(long time) {
        owner.assertOnExecutor();
        task.cancel();
    }

    /**
     * Starts a new stretch now, as after the app's data was reset.
     */
    public final void clear() {
        task.cancel();
        long now = owner.module.getClock().elapsedRealtime();
        startTime = now;
        resetTime = now;
    }

    /**
     * Starts a stretch when the app comes to the foreground.
     */
    public final void start(long time) {
        owner.assertOnExecutor();
        task.cancel();
        long now = owner.module.getClock().elapsedRealtime();
        startTime = now;
        resetTime = now;
        task.schedule(PERIOD_MS);
    }
}
