/*
 * Runnable that applies one user property change on the measurement component when run. It first
 * makes sure the component is initialized, then deletes the property when the parcel's value is
 * null and stores it otherwise, so a null value expresses removal.
 */
package app.analytics2;

public final class DeferredEventTask implements Runnable {
   public final MeasurementServiceImpl owner;
   public final UserPropertyParcel event;
   public final ConditionalUserProperty requestInfo;

   public DeferredEventTask(MeasurementServiceImpl owner, UserPropertyParcel event, ConditionalUserProperty requestInfo) {
      this.owner = owner;
      this.event = event;
      this.requestInfo = requestInfo;
   }

   @Override
   public final void run() {
      MeasurementServiceImpl.getAppMeasurement(this.owner).ensureInitialized();
      if (this.event.value.getValue() == null) {
         MeasurementServiceImpl.getAppMeasurement(this.owner).deleteProperty(this.event);
      } else {
         MeasurementServiceImpl.getAppMeasurement(this.owner).storeProperty(this.event);
      }

   }
}
