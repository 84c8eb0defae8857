/*
 * Stores the string flag read for the app id under ConfigKeys.settingKey into the shared
 * AtomicReference inside its monitor. One waiting thread is notified in finally, even when the
 * read throws.
 */
package app.analytics2;

import java.util.concurrent.atomic.AtomicReference;

public final class BlockingGetRunnable
    implements Runnable
{
    public final MeasurementManager owner;
    public final AtomicReference resultHolder;

    public BlockingGetRunnable(MeasurementManager measurementmanager, AtomicReference atomicreference)
    {
        owner = measurementmanager;
        resultHolder = atomicreference;
    }

    @Override
    public final void run()
    {
        synchronized (resultHolder)
        {
            try {
            resultHolder.set(owner.module.getSettings().readStringFlag(owner.module.getAppConfig().getAppId(), ConfigKeys.settingKey));
            }
            finally {resultHolder.notify();}
        }
    }
}
