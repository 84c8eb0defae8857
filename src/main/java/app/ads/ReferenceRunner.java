/*
 * Runnable that passes its AtomicReference to ReferenceUtil.process each time it runs.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceRunner implements Runnable {
    public final AtomicReference reference;

    public ReferenceRunner(AtomicReference atomicReference) {
        this.reference = atomicReference;
    }

    @Override
    public final void run() {
        ReferenceUtil.process(this.reference);
    }
}
