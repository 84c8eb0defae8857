/*
 * Runnable that applies a stored conditional user property through the owner's app measurement
 * object.
 */
package app.analytics2;

public final class ScheduledFlush implements Runnable {
    public final ConditionalUserProperty flushTask;
    public final MeasurementServiceImpl owner;

    public ScheduledFlush(MeasurementServiceImpl owner, ConditionalUserProperty flushTask) {
        this.owner = owner;
        this.flushTask = flushTask;
    }

    @Override
    public final void run() {
        // Initialization must run first, so apply sees an initialized object.
        MeasurementServiceImpl.getAppMeasurement(owner).ensureInitialized();
        MeasurementServiceImpl.getAppMeasurement(owner).apply(this.flushTask);
    }
}
