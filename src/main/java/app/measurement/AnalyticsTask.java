package app.measurement;

public abstract class AnalyticsTask implements Runnable {
  public final AnalyticsService owner;
  public final long creationTime;
  public final long startTime;

  /** Passed to the error handler when the task fails. */
  public final boolean reportErrors;

  public AnalyticsTask(AnalyticsService service, boolean reportErrors) {
    this.owner = service;
    this.creationTime = service.clock.currentTimeMillis();
    this.startTime = service.clock.elapsedRealtime();
    this.reportErrors = reportErrors;
  }

  /** Subclasses can implement this method for implementation of the actual task */
  public abstract void execute() throws android.os.RemoteException;

  @Override
  public final void run() {
    if (AnalyticsService.isDataCollectionDisabled(owner)) {
      onFinish();
      return;
    }

    try {
      execute();
    } catch (Exception ex) {
      AnalyticsService.handleError(owner, ex, false, reportErrors);
      onFinish();
    }
  }

  /** Called when the task is skipped or fails. */
  public void onFinish() {
    // No default implementation.
  }
}
