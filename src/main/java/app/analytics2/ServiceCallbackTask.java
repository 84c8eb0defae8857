/*
 * Runnable that asks the service's measurement manager, through its upload manager, for the cached
 * app instance id, passing along the callback captured at construction.
 */
package app.analytics2;

import app.measurement.ResultCallback;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceCallbackTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final ResultCallback callback;

    public ServiceCallbackTask(AppMeasurementDynamiteService service, ResultCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void run() {
        service.measurementManager.getUploadManager().getCachedAppInstanceId(callback);
    }
}
