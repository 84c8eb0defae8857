/*
 * Captures a service and a result callback so that reporting the service's measurement state can
 * be deferred. The state is read when run executes, not when the runnable is built.
 */
package app.analytics2;

import app.measurement.ResultCallback;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceCallbackRunnable
    implements Runnable
{

    public final ResultCallback callback;
    public final AppMeasurementDynamiteService service;

    public ServiceCallbackRunnable(AppMeasurementDynamiteService appmeasurementdynamiteservice, ResultCallback resultcallback)
    {
        service = appmeasurementdynamiteservice;
        callback = resultcallback;
    }

    @Override
    public final void run()
    {
        // Sends the current state of service.measurementManager to the callback on whatever thread runs this
        // runnable.
        service.measurementManager.getUtils().sendResult(callback, service.measurementManager.getState());
    }
}
