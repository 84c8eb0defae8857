/*
 * Runs the upload manager's conditional-properties lookup for one origin from the dynamite
 * service's measurement manager, passing the callback, app id and package name it was built with.
 */
package app.analytics2;

import app.measurement.ResultCallback;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

/**
 * The fields are all fixed at construction, and run only forwards them.
 */
public final class ConditionalPropertiesTask implements Runnable {
   public final AppMeasurementDynamiteService service;
   public final ResultCallback callback;
   public final String appId;
   public final String packageName;

   public ConditionalPropertiesTask(AppMeasurementDynamiteService service, ResultCallback callback, String appId, String packageName) {
      this.service = service;
      this.callback = callback;
      this.appId = appId;
      this.packageName = packageName;
   }

   @Override
   public final void run() {
      // Passes callback, appId and packageName unchanged to the service client.
      this.service.measurementManager.getUploadManager().getConditionalPropertiesForOrigin(this.callback, this.appId, this.packageName);
   }
}
