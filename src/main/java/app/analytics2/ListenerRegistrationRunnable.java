/*
 * When run, passes the stored EventInterceptorProxy to setEventInterceptor on the lifecycle of the
 * service's measurementManager. Until then, the runnable only carries the two references.
 */
package app.analytics2;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

/**
 * Регистрирует перехватчик событий.
 */
public final class ListenerRegistrationRunnable implements Runnable {

    public final AppMeasurementDynamiteService service;
    public final EventInterceptorProxy interceptor;

    public ListenerRegistrationRunnable(AppMeasurementDynamiteService eventBundle2, EventInterceptorProxy eventBundle3) {
        this.service = eventBundle2;
        this.interceptor = eventBundle3;
    }

    @Override
    public final void run() {
        service.measurementManager.getLifecycle().setEventInterceptor(interceptor);
    }
}
