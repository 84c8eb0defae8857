/*
 * Runnable that, each time it runs, looks up the FlushHandler for the target's handler and flushes
 * it.
 */
package app.ads;

public final class FlushTask2 implements Runnable {
    public final FlushTarget contextSupplier;

    public FlushTask2(FlushTarget flushTarget) {
        contextSupplier = flushTarget;
    }

    @Override
    public final void run() {
        FlushTarget flushTarget = contextSupplier;
        FlushHandler.of(flushTarget.handler).flush();
    }
}
