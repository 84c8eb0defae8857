/*
 * Produces signal type 50 as a future. When disabled, the future completes with null at once. When
 * enabled, PayloadFetchTask runs on the listening executor under a timeout from
 * SignalFlags.SIGNAL_TIMEOUT, scheduled on the scheduled executor. Any Exception from the chain,
 * including the timeout, goes to a SignalFallback bound to this instance.
 */
package app.ads;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TrustlessTokenSignal implements SignalProvider {
    public final ListeningExecutorService executorService;
    public final boolean enabled;
    public final AppState appState;
    public final SignalConfig signalConfig;
    public final ScheduledExecutorService scheduledExecutor;
    public final String label;

    public TrustlessTokenSignal(AppState appState, boolean enabled, SignalConfig signalConfig, ListeningExecutorService listeningExecutorService, String label, ScheduledExecutorService scheduledExecutorService, byte[] bArr) {
        this.appState = appState;
        this.enabled = enabled;
        this.signalConfig = signalConfig;
        this.executorService = listeningExecutorService;
        this.label = label;
        this.scheduledExecutor = scheduledExecutorService;
    }

    @Override
    public final ListenableFuture collectSignals() {
        if (!this.enabled) {
            // No executor is used when disabled.
            return FutureUtil.immediateFuture(null);
        }
        // An already completed null future gives transform its input, so PayloadFetchTask runs on
        // executorService right away.
        ListenableFuture objectImmediateFuture = FutureUtil.immediateFuture(null);
        PayloadFetchTask payloadFetchTask = PayloadFetchTask.INSTANCE;
        ListeningExecutorService listeningExecutorService = this.executorService;
        // The timeout in milliseconds is read from the flag on each call, so a changed flag
        // applies to the next collection.
        ListenableFuture withTimeout = FutureUtil.withTimeout(
                FutureUtil.transform(objectImmediateFuture, payloadFetchTask, listeningExecutorService),
                (Long) SignalFlags.SIGNAL_TIMEOUT.get(), TimeUnit.MILLISECONDS,
                this.scheduledExecutor);
        SignalFallback signalFallback = new SignalFallback(this);
        // The fallback runs on the same listening executor as the fetch.
        return FutureUtil.catching(withTimeout, Exception.class, signalFallback, listeningExecutorService);
    }

    /** Reports the failure and yields no token. */
    public final TrustlessToken handleFailure(Exception e) {
        // Failures are reported under the fixed tag "TrustlessTokenSignal", not the label field.
        // Returning null leaves the signal without a token.
        this.appState.reportThrowable(e, "TrustlessTokenSignal");
        return null;
    }

    @Override
    public final int getSignalType() {
        // Fixed signal type number.
        return 50;
    }
}
