package app.analytics2;

/**
 * The engine's second setup phase, on its worker: the components built there, then consent and
 * the start of collection.
 */
public final class InitializeTask implements Runnable {
    public final MeasurementManager2 manager;
    public final InstanceConfig config;

    public InitializeTask(MeasurementManager2 manager, InstanceConfig config) {
        this.manager = manager;
        this.config = config;
    }

    @Override
    public final void run() {
        MeasurementManager2.initialize(manager, config);
        manager.applyConsentAndStart(config.settings);
    }
}
