/*
 * Captures a MeasurementService and a timestamp so that MeasurementService.flushAt can run later
 * as a Runnable.
 */
package app.analytics2;

public final class DelayedFlushTask implements Runnable {
   public final MeasurementService flusher;
   public final long timestamp;

   public DelayedFlushTask(MeasurementService flusher, long timestamp) {
      this.flusher = flusher;
      this.timestamp = timestamp;
   }

   @Override
   public final void run() {
	   MeasurementService.flushAt(this.flusher, this.timestamp);
   }
}
