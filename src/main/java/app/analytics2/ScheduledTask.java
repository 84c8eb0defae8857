package app.analytics2;

/**
 * Posts an {@link AppBackgroundRunnable} for this task to the scheduler.
 */
public final class ScheduledTask implements Runnable {
  public final IntervalTracker owner;
  public final long startTime;
  public final long endTime;

  public ScheduledTask(IntervalTracker owner, long startTime, long endTime) {
    this.owner = owner;
    this.startTime = startTime;
    this.endTime = endTime;
  }

  @Override
  public final void run() {
    // Work is posted to the scheduler rather than run inline; the runnable wraps this task.
    owner.service.module.getExecutor().post(new AppBackgroundRunnable(this));
  }
}
