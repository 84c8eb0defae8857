package app.analytics2;

import android.os.Handler;
import android.os.Looper;

import app.measurement.LooperHandler;

/**
 * Tells that the app went to the background: a pause posts a {@link ScheduledTask} on the main
 * looper that reports it after a short delay, unless an activity resumes first.
 */
public final class IntervalTracker {
    public static final long BACKGROUND_DELAY_MS = 2000L;
    public final MeasurementService service;
    public final Handler handler;
    public ScheduledTask pending;

    public IntervalTracker(MeasurementService service) {
        this.service = service;
        this.handler = new LooperHandler(Looper.getMainLooper());
    }

    public final void schedule(long startTime, long endTime) {
        cancel();
        pending = new ScheduledTask(this, startTime, endTime);
        handler.postDelayed(pending, BACKGROUND_DELAY_MS);
    }

    public final void cancel() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }

    /**
     * Tracking starts with no background report pending.
     */
    public final void start() {
        service.assertOnExecutor();
        cancel();
    }
}
