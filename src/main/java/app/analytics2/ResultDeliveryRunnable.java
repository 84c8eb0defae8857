/*
 * When run, calls MeasurementManager2.initialize with the InstanceConfig first, then
 * applyConsentAndStart with the config's settings, so consent is applied after initialization.
 */
package app.analytics2;

public final class ResultDeliveryRunnable implements Runnable {
    public final MeasurementManager2 manager;
    public final InstanceConfig config;

    public ResultDeliveryRunnable(MeasurementManager2 eventBundle2, InstanceConfig
            eventBundle3) {
        this.manager = eventBundle2;
        this.config = eventBundle3;
    }

    @Override
    public final void run() {
        MeasurementManager2.initialize(manager, config);
        manager.applyConsentAndStart(config.settings);
    }
}
