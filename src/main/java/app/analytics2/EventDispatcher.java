package app.analytics2;

/**
 * Checks, once consent is settled at start, that the start runs on the engine's worker.
 */
public final class EventDispatcher {
    public final MeasurementManager2 module;

    public EventDispatcher(MeasurementManager2 module) {
        this.module = module;
    }

    public final void flush() {
        module.getExecutor().assertOnExecutor();
    }
}
