/*
 * Supplies signal type 9 by submitting a task to the executor. The task builds a
 * SignalCollectorImpl from the settings' signal config, the version info and a value from
 * tokenProvider.
 */
package app.ads;

public final class SignalTaskSupplier implements SignalProvider {
    public final VersionInfo provider;
    public final Executor2 tokenProvider;
    public final ListeningExecutorService executor;
    public final MediaConfig settings;

    public SignalTaskSupplier(ListeningExecutorService executor2, MediaConfig configSettings, VersionInfo versionInfo, Executor2 versionInfo2) {
        this.executor = executor2;
        this.settings = configSettings;
        this.provider = versionInfo;
        this.tokenProvider = versionInfo2;
    }

    @Override
    public final ListenableFuture collectSignals() {
        // The signal config and the tokenProvider value are read when the task runs on the
        // executor, not when collectSignals is called.
        return this.executor.submitCallable(() -> new SignalCollectorImpl(this.settings.signalConfig, this.provider, this.tokenProvider.get()));
    }

    @Override
    public final int getSignalType() {
        return 9;
    }
}
