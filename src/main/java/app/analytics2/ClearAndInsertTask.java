/*
 * Runnable that hands one event parcel and its package name to the service's measurement instance
 * for processing.
 */
package app.analytics2;

public final class ClearAndInsertTask implements Runnable {
   public final MeasurementServiceImpl owner;
   public final EventParcel parcel;
   public final String packageName;

   public ClearAndInsertTask(MeasurementServiceImpl owner, EventParcel parcel, String packageName) {
      this.owner = owner;
      this.parcel = parcel;
      this.packageName = packageName;
   }

   @Override
   public final void run() {
      // Initialization runs first so processEvent never sees an uninitialized instance.
      MeasurementServiceImpl.getAppMeasurement(this.owner).ensureInitialized();
      MeasurementServiceImpl.getAppMeasurement(this.owner).processEvent(this.parcel, this.packageName);
   }
}
