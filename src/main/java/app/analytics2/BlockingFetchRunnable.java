/*
 * Stores the long flag read for the app id under ConfigKeys.dataKey into the shared
 * AtomicReference while holding its monitor. It then notifies one waiter in a finally block, so
 * that waiter wakes even if the read throws.
 */
package app.analytics2;

import java.util.concurrent.atomic.AtomicReference;

public final class BlockingFetchRunnable implements Runnable
{
    public final MeasurementManager owner;
    public final AtomicReference resultHolder;

    public BlockingFetchRunnable(MeasurementManager measurementmanager, AtomicReference atomicreference)
    {
        owner = measurementmanager;
        resultHolder = atomicreference;
    }

    @Override
    public final void run()
    {
        synchronized(resultHolder)
        {
            try {
        resultHolder.set(owner.module.getSettings().readLongFlag(owner.module.getAppConfig().getAppId(), ConfigKeys.dataKey));
            }
            finally {resultHolder.notify();}
        }
    }
}
