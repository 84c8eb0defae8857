/*
 * Runs a list of futures in sequence on the given executor. Each step waits for the previous one,
 * recovers its failure through ErrorRecovery, hands any non-null result to the callback, then
 * starts a timed wait on the next future. The last timed future goes to a ChainedLoadCallback, and
 * addCloseListener reports the separate close future to a callback. markStopped clears the running
 * flag asynchronously.
 */
package app.ads;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs signal futures one after another, each with a timeout, and
 * reports their results to a callback.
 */
public final class ServiceLifecycle {

    /**
     * Marked volatile so the write made on the lightweight executor is visible to threads calling
     * isRunning.
     */
    public volatile boolean running = true;
    public final Executor executor;
    public final ScheduledExecutorService scheduler;
    public final ListenableFuture closeFuture;

    public ServiceLifecycle(final Executor executor,
                             final ScheduledExecutorService scheduler,
                             final ListenableFuture closeFuture) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.closeFuture = closeFuture;
    }

    /**
     * Marks this lifecycle as stopped.
     */
    public static void markStopped(final ServiceLifecycle self) {
        // The flag is changed on the lightweight executor, so isRunning may still return true
        // right after markStopped returns.
        AdExecutors.lightweightExecutor.execute(() -> {
            self.running = false;
        });
    }

    /**
     * Chains the futures in order; each result is passed to the callback.
     */
    public static void chainFutures(final ServiceLifecycle self, final List futures, final SignalResultCallback callback) {
        if (futures == null || futures.isEmpty()) {
            self.executor.execute(new NoSignalsRunnable(callback));
            return;
        } else {
            // Seeding with a completed null future lets the first step skip the callback, because
            // null results are not reported.
            ListenableFuture accumulator = FutureUtil.immediateFuture(null);
            final Iterator iterator = futures.iterator();
            while (iterator.hasNext()) {
                final ListenableFuture currentFuture = (ListenableFuture) iterator.next();
                final ListenableFuture handledAccumulator = FutureUtil.catchingAsync(accumulator,
                        Throwable.class, new ErrorRecovery(callback), self.executor);

                accumulator = FutureUtil.transformAsync(handledAccumulator, val -> {
                    RequestContext signalData = (RequestContext) val;
                    if (signalData != null) {
                        callback.onSignal(signalData);
                    }
                    // The timeout is reread for each step. Example: with three futures, the
                    // callback receives the first two results inside the chain, and the third
                    // result reaches ChainedLoadCallback.
                    long timeoutMs = ((Long) AdTimeouts.renderingTimeoutMs.get()).longValue();
                    return FutureUtil.withTimeout(currentFuture, timeoutMs, TimeUnit.MILLISECONDS, self.scheduler);
                }, self.executor);
            }

            FutureUtil.addCallback(accumulator, new ChainedLoadCallback(self, callback), self.executor);
        }
    }

    public final boolean isRunning() {
        return this.running;
    }

    public final void addCloseListener(final SignalResultCallback callback) {
        FutureUtil.addCallback(this.closeFuture, new CloseCallback(this, callback), this.executor);
    }

}  // END CLASS
