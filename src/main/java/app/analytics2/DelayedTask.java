package app.analytics2;

/**
 * Defers EventBuffer.begin with a captured event name and timestamp, so it can run on an executor.
 */
public final class DelayedTask implements Runnable {
   public final EventBuffer owner;
   public final String eventName;
   public final long timestampMillis;

   public DelayedTask(EventBuffer owner, String eventName, long timestampMillis) {
      this.owner = owner;
      this.eventName = eventName;
      this.timestampMillis = timestampMillis;
   }

   @Override
   public final void run() {
      EventBuffer.begin(this.owner, this.eventName, this.timestampMillis);
   }
}
