/*
 * Runnable that defers a user-property query: when run, it forwards the captured listener, app id,
 * name and flag to the upload manager of the service's measurement manager.
 */
package app.analytics2;

import app.measurement.ResultCallback;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceEventRunnable implements Runnable {
   public final String appId;
   public final String name;
   public final boolean enabled;
   public final ResultCallback listener;
   public final AppMeasurementDynamiteService service;

   public ServiceEventRunnable(AppMeasurementDynamiteService service, ResultCallback listener, String appId, String name, boolean enabled) {
      this.service = service;
      this.listener = listener;
      this.appId = appId;
      this.name = name;
      this.enabled = enabled;
   }

   @Override
   public final void run() {
      AppMeasurementDynamiteService dynamiteService = this.service;
      // getUploadManager throws IllegalStateException while the upload manager is not yet created
      // or initialized, so this must run only after measurement initialization has finished.
      dynamiteService.measurementManager.getUploadManager().getUserProperties(this.listener, this.appId, this.name, this.enabled);
   }
}
