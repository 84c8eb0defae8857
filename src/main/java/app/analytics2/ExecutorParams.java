package app.analytics2;

/**
 * What the engine's app executor is built from: the instance config and the engine.
 */
public final class ExecutorParams {
    public final InstanceConfig config;
    public final MeasurementManager2 module;

    public ExecutorParams(InstanceConfig config, MeasurementManager2 module) {
        this.config = config;
        this.module = module;
    }
}
