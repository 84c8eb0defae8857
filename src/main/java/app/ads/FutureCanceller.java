/*
 * Runnable that passes cancellation on: when run after task was cancelled, it cancels future with
 * interruption. Otherwise it does nothing.
 */
package app.ads;

import java.util.concurrent.Future;

public final class FutureCanceller implements Runnable {
    public final DelegatingFuture task;
    public final Future future;

    public FutureCanceller(DelegatingFuture task, Future future) {
        this.task = task;
        this.future = future;
    }

    @Override
    public final void run() {
        DelegatingFuture delegatingFuture = this.task;
        Future future = this.future;
        if (delegatingFuture.isCancelled()) {
            future.cancel(true);
        }
    }
}
