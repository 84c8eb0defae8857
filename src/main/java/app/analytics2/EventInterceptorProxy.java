/*
 * Adapts a LogEventService listener to the EventLogger interface, so each logged event goes
 * straight to that listener with its origin, name, params and timestamp. When the listener throws
 * RemoteException, the failure is caught and reported through the warn logger of the service's
 * measurementManager. If that manager is null, the failure is dropped silently, and the event is
 * never retried.
 */
package app.analytics2;

import android.os.Bundle;
import android.os.RemoteException;

import app.measurement.LogEventService;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

/**
 * Forwards events to a remote listener and logs failures of that listener.
 */
public final class EventInterceptorProxy implements EventLogger {

    public final LogEventService listener;
    public final AppMeasurementDynamiteService service;

    public EventInterceptorProxy(final AppMeasurementDynamiteService service, final LogEventService listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void logEvent(final String origin, final String name, final Bundle params, final long timestamp) {
        try {
            this.listener.logEvent(origin, name, params, timestamp);
        } catch (RemoteException e) {
            MeasurementManager2 measurementManager = this.service.measurementManager;
            if (measurementManager != null) {
                final LogOutput channel = measurementManager.getLogger().getWarnLogger();
                final String message = "Event interceptor threw exception";
                channel.log(message, e);
            }
        }

    }
}
