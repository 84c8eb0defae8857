/*
 * Adapts a LogEventService listener to the EventSink interface by passing each event straight
 * through. A RemoteException from the listener is logged on the owning service's measurement
 * manager error logger; when that manager is null the failure is dropped without logging.
 */
package app.analytics2;

import android.os.Bundle;
import android.os.RemoteException;

import app.measurement.LogEventService;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventListenerBridge implements EventSink {
   public final LogEventService listener;
   public final AppMeasurementDynamiteService service;

   public EventListenerBridge(AppMeasurementDynamiteService service, LogEventService listener) {
      this.service = service;
      this.listener = listener;
   }

   @Override
   public final void onEvent(String origin, String name, Bundle params, long timestamp) {
      try {
         // Arguments, including the timestamp, pass through unchanged; only RemoteException is
         // caught, so other exceptions reach the caller.
         this.listener.logEvent(origin, name, params, timestamp);
      } catch (RemoteException e) {
         MeasurementManager2 manager = this.service.measurementManager;
         if (manager != null) {
            LogOutput printer = manager.getLogger().getErrorLogger();
            String message = "Event listener threw exception";
            printer.log(message, e);
            return;
         }
      }

   }
}
