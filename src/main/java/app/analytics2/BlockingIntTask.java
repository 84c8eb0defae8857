package app.analytics2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Reads the int test flag on the worker into result and wakes the waiting caller.
 */
public final class BlockingIntTask implements Runnable {
    public final MeasurementManager owner;
    public final AtomicReference result;

    public BlockingIntTask(MeasurementManager owner, AtomicReference result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        synchronized (result) {
            try {
                result.set(owner.module.getSettings().readIntFlag(owner.module.getAppConfig().getAppId(), ConfigKeys.intTestFlag));
            } finally {
                result.notify();
            }
        }
    }
}
