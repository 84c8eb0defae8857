/*
 * Keeps an event listener and, when its AnalyticsTask base runs it, registers that listener with
 * the measurement service that AnalyticsService currently holds.
 */
package app.measurement;

import android.os.RemoteException;

import app.common.Preconditions;

/** Registers an event listener with the module, off the caller's thread. */
public final class RegisterListenerTask extends AnalyticsTask {
    public final AnalyticsService service;
    public final EventListenerWrapper listener;

    public RegisterListenerTask(AnalyticsService service, EventListenerWrapper listener) {
        super(service, true);
        this.service = service;
        this.listener = listener;
    }

    /**
     * checkNotNullRef guards against a missing service, and a RemoteException from the binder call
     * passes straight out of execute. No creationTime is sent, unlike most sibling tasks.
     */
    @Override
    public void execute() throws RemoteException {
        Preconditions.checkNotNullRef(AnalyticsService.getMeasurementService(service)).registerOnMeasurementEventListener(listener);
    }
}
