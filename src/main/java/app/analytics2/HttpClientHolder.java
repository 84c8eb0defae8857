package app.analytics2;

/**
 * The engine's network component: the HTTP requests (HttpUploadTask) run through it on the worker,
 * after its checks.
 */
public final class HttpClientHolder extends DeferredInitializer {
    public final MeasurementManager2 runtime;

    public HttpClientHolder(MeasurementManager2 module) {
        super(module);
        this.runtime = module;
    }

    @Override
    public final boolean canInitialize() {
        return false;
    }

    public final void ensureReady() {
        checkInitialized();
    }

    /**
     * Requests do their I/O on the engine's worker, never on the main thread.
     */
    public final void ensureWorkerThread() {
        assertOnExecutor();
    }
}
