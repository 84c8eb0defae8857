/*
 * Runs an incoming event through filterReferrerEvent and then applyEesAndDispatch, so any referrer
 * renaming happens before EES evaluates the event.
 */
package app.analytics2;

public final class EventFilterTask implements Runnable {
   public final MeasurementServiceImpl service;
   public final EventParcel event;
   public final ConditionalUserProperty appInfo;

   public EventFilterTask(MeasurementServiceImpl service, EventParcel event, ConditionalUserProperty appInfo) {
      this.service = service;
      this.event = event;
      this.appInfo = appInfo;
   }

   @Override
   public final void run() {
      EventParcel filtered = this.service.filterReferrerEvent(this.event, this.appInfo);
      this.service.applyEesAndDispatch(filtered, this.appInfo);
   }
}
