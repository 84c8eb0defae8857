/*
 * Blocks a thread until a task settles. Success, failure and cancellation each count down a
 * one-count latch, so the first of them to fire releases every waiter in await or awaitTimed, and
 * any later countdown leaves the latch at zero.
 */
package tasks;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BlockingCompletionListener implements TaskListener {
    public final CountDownLatch latch = new CountDownLatch(1);

    public BlockingCompletionListener(AccessMarker marker) {
    }

    public final void await() throws InterruptedException {
        this.latch.await();
    }

    /**
     * Returns false if the timeout passes before any of the three callbacks has fired.
     */
    public final boolean awaitTimed(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.latch.await(timeout, timeUnit);
    }

    @Override
    public final void onCanceled() {
        this.latch.countDown();
    }

    @Override
    public final void onFailure(Exception exception) {
        this.latch.countDown();
    }

    @Override
    public final void onSuccess(Object result) {
        this.latch.countDown();
    }
}
