/*
 * Defers setMeasurementEnabledFromApi on the owner with the captured Boolean, which may be null,
 * and true as the third argument.
 */
package app.analytics2;

public final class SetMeasurementEnabledRunnable
    implements Runnable
{
    public final Boolean enabled;
    public final MeasurementManager owner;

    public SetMeasurementEnabledRunnable(MeasurementManager measurementmanager, Boolean boolean1)
    {
        owner = measurementmanager;
        enabled = boolean1;
    }

    @Override
    public final void run()
    {
        MeasurementManager.setMeasurementEnabledFromApi(owner, enabled, true);
    }
}
