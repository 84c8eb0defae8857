/*
 * Holds a service, a callback, an event and an origin so that a later run() can pass the last
 * three to returnBundledData on the upload manager of the service's measurementManager.
 */
package app.analytics2;

import app.measurement.ResultCallback;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceDispatchTask implements Runnable {
   public final AppMeasurementDynamiteService service;
   public final ResultCallback callback;
   public final EventParcel event;
   public final String origin;

   public ServiceDispatchTask(AppMeasurementDynamiteService service, ResultCallback callback, EventParcel event, String origin) {
      this.service = service;
      this.callback = callback;
      this.event = event;
      this.origin = origin;
   }

   @Override
   public final void run() {
      // The service's measurementManager is read when run() executes, not when the task is built.
      this.service.measurementManager.getUploadManager().returnBundledData(this.callback, this.event, this.origin);
   }
}
