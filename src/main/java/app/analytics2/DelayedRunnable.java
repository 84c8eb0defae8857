package app.analytics2;

/**
 * What a {@link DelayedTask2} posts on the main looper: it hands the task on to the worker, where
 * onRun runs if the post was not cancelled meanwhile.
 */
public final class DelayedRunnable implements Runnable {
    public final DelayedTask2 task;
    public final MeasurementHost host;

    public DelayedRunnable(DelayedTask2 task, MeasurementHost host) {
        this.task = task;
        this.host = host;
    }

    @Override
    public final void run() {
        if (!host.getExecutor().isOnAnalyticsThread()) {
            host.getExecutor().execute(this);
            return;
        }
        boolean scheduled = task.isScheduled();
        DelayedTask2.clearScheduledAt(task, 0L);
        if (scheduled) {
            task.onRun();
        }
    }
}
