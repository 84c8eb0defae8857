/*
 * Runnable that captures a measurement service and a start time, then passes both to
 * MeasurementService.runDeferred when run.
 */
package app.analytics2;

public final class DeferredInvoker implements Runnable {
  public final MeasurementService owner;
  public final long timestamp;

  public DeferredInvoker(MeasurementService service, long startMs) {
      this.owner = service;
      this.timestamp = startMs;
  }

  @Override
  public final void run() {
      MeasurementService.runDeferred(this.owner, this.timestamp);
  }
}
