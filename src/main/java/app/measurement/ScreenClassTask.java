package app.measurement;

import app.common.Preconditions;

/** A task for getting screen class. */
public final class ScreenClassTask extends AnalyticsTask {
  public final AnalyticsService owner;
  public final BlockingResult screenCallback;

  public ScreenClassTask(AnalyticsService service, BlockingResult screenCallback) {
    super(service, true);
    this.owner = service;
    this.screenCallback = screenCallback;
  }

  @Override
  public final void execute() {
    Preconditions.checkNotNullRef(AnalyticsService.getMeasurementService(owner))
        .getCurrentScreenClass(screenCallback);
  }

  @Override
  public final void onFinish() {
    // When the task is skipped or fails, the callback still gets an empty result.
    screenCallback.send(null);
  }
}
