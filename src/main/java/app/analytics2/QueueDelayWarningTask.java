/*
 * A DelayedTask2 whose callback only logs, through the owning client's module, a warning that
 * tasks have been queued for a long time. Scheduling and cancelling come from the base class.
 */
package app.analytics2;

public final class QueueDelayWarningTask extends DelayedTask2 {
    public final MeasurementServiceClient owner;

    public QueueDelayWarningTask(MeasurementServiceClient owner,
                          MeasurementHost appMeasurement) {
        super(appMeasurement);
        this.owner = owner;
    }

    @Override
    public final void onRun() {
        this.owner.module.getLogger().getWarnLogger()
                .log("Tasks have been queued for a long time");
    }
}
