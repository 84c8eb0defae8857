/*
 * Runnable that passes a ConditionalUserProperty to the measurement engine of a
 * MeasurementServiceImpl for deferred handling.
 */
package app.analytics2;

import app.common.Preconditions;

public final class DeferredEventRunnable implements Runnable {
    @Override
    public final void run() {
        MeasurementServiceImpl.getAppMeasurement(service).ensureInitialized();
        AppContext engine = MeasurementServiceImpl.getAppMeasurement(service);
        ConditionalUserProperty task = this.task;
        // The executor check comes before any work, so this runnable is meant to run on the
        // engine's scheduler and not inline; the appId check follows before handleDeferred gets
        // the task.
        engine.getScheduler().assertOnExecutor();
        engine.ensureInitialized();
        Preconditions.checkNonEmptyString(task.appId);
        engine.handleDeferred(task);
    }

    public final MeasurementServiceImpl service;
    public final ConditionalUserProperty task;

    public DeferredEventRunnable(MeasurementServiceImpl service, ConditionalUserProperty task) {
        this.service = service;
        this.task = task;
    }
}
