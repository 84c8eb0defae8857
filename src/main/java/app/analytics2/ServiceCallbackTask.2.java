package app.analytics2;

import app.measurement.RemoteCallback;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceCallbackTask implements Runnable {
   public final AppMeasurementDynamiteService service;
   public final RemoteCallback callback;
   public final String appId;
   public final String packageName;

   public ServiceCallbackTask(AppMeasurementDynamiteService service, RemoteCallback callback, String appId, String packageName) {
      this.service = service;
      this.callback = callback;
      this.appId = appId;
      this.packageName = packageName;
   }

   @Override
   public final void run() {
      // Passes callback, appId and packageName unchanged to fetchValueFor.
      this.service.rZy0.getServiceClient().fetchValueFor(this.callback, this.appId, this.packageName);
   }
}
