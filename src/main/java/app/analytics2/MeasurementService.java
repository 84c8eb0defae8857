package app.analytics2;

/**
 * The engine's foreground and background tracking: engagement (resetOwner), sessions
 * (sessionController) and the report of going to the background (uploadScheduler). Activity
 * resumes and pauses reach it on the worker through DeferredInvoker and DelayedFlushTask.
 */
public final class MeasurementService extends InitializableComponent2 {
    public final ResetOwner resetOwner;
    public final SessionController sessionController;
    public final IntervalTracker uploadScheduler;
    public boolean inForeground;

    public MeasurementService(MeasurementManager2 module) {
        super(module);
        this.resetOwner = new ResetOwner(this);
        this.sessionController = new SessionController(this);
        this.uploadScheduler = new IntervalTracker(this);
    }

    @Override
    public final boolean shouldDefer() {
        return false;
    }

    /**
     * Drops a background report still pending, as after a reset of the app's data.
     */
    public final void init() {
        assertOnExecutor();
        uploadScheduler.cancel();
    }

    public final void onActivityResumed() {
        module.getExecutor().execute(new DeferredInvoker(this, module.getClock().elapsedRealtime()));
    }

    public final void onActivityPaused() {
        module.getExecutor().execute(new DelayedFlushTask(this, module.getClock().elapsedRealtime()));
    }

    /**
     * On the worker, when an activity resumed at startMs.
     */
    public static void runDeferred(MeasurementService service, long startMs) {
        service.assertOnExecutor();
        service.init();
        service.inForeground = true;
        service.module.getLogger().getVerboseLogger().log("Activity resumed, time", startMs);
        service.sessionController.onForeground(service.module.getClock().currentTimeMillis());
        service.resetOwner.start(startMs);
    }

    /**
     * On the worker, when an activity paused at time: the pause time is kept for the session
     * timeout and the background report posted. The engagement so far was logged by the screen
     * tracker's pause (ScreenEndRunnable), or without automatic screen reporting is logged by that
     * report (AppBackgroundRunnable).
     */
    public static void flushAt(MeasurementService service, long time) {
        service.assertOnExecutor();
        service.init();
        service.inForeground = false;
        service.module.getLogger().getVerboseLogger().log("Activity paused, time", time);
        long now = service.module.getClock().currentTimeMillis();
        service.uploadScheduler.schedule(now, time);
        service.module.getStorage().lastPauseTime.setValue(now);
    }
}
