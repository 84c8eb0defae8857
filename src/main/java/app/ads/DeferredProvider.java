/*
 * Collects a DeferredSignal asynchronously: collectSignals submits a task to the executor and
 * returns that task's future.
 */
package app.ads;

public final class DeferredProvider implements SignalProvider {
    public final ListeningExecutorService executor;
    public final SignalSource source;

    public DeferredProvider(ListeningExecutorService executorService, SignalSource deferredSource) {
        this.executor = executorService;
        this.source = deferredSource;
    }

    @Override
    public final int getSignalType() {
        return 23;
    }

    @Override
    public final ListenableFuture collectSignals() {
        // The two source values and the AdRuntime store snapshot are read when the task runs on
        // the executor, not when collectSignals is called.
        return this.executor.submit(
                () -> new DeferredSignal(
                        source.getPrimaryValue(),
                        source.getSecondaryValue(),
                        runtime.AdRuntime.getStore().snapshot()));
    }
}
