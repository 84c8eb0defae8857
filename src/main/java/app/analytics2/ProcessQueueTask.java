/*
 * Runnable that initializes the measurement instance, then stores or deletes one user property
 * through it.
 */
package app.analytics2;

public final class ProcessQueueTask implements Runnable {
   public final MeasurementServiceImpl owner;
   public final UserPropertyParcel parcel;

   public ProcessQueueTask(MeasurementServiceImpl owner, UserPropertyParcel parcel) {
      this.owner = owner;
      this.parcel = parcel;
   }

   @Override
   public final void run() {
      MeasurementServiceImpl.getAppMeasurement(this.owner).ensureInitialized();
      // A null value means removal through deleteProperty; any other value is stored.
      if (this.parcel.value.getValue() == null) {
         MeasurementServiceImpl.getAppMeasurement(this.owner).deleteProperty(this.parcel);
      } else {
         MeasurementServiceImpl.getAppMeasurement(this.owner).storeProperty(this.parcel);
      }

   }
}
