/*
 * Holds process-wide executors, all created in the static initializer the first time any field of
 * the class is read. For the default, loader and active-view executors, FeatureFlags.isEnabled()
 * chooses between pools from ThreadPoolFactory and hand-built ThreadPoolExecutors. Each of those
 * is wrapped in ListeningExecutorAdapter. The scheduled, lightweight and utility executors are
 * built the same way whatever the flag says.
 */
package app.ads;

import app.util.FeatureFlags;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AdExecutors {
    public static final ListeningExecutorService defaultExecutor;
    public static final ListeningExecutorService loaderExecutor;
    public static final ListeningExecutorService activeViewExecutor;
    public static final ScheduledExecutorService scheduledExecutor;
    public static final ListeningExecutorService lightweightExecutor;
    public static final ListeningExecutorService utilityExecutor;

    static {
        ExecutorService defaultDelegate;
        if (FeatureFlags.isEnabled()) {
            ThreadPoolFactory.getInstance();
            defaultDelegate = Executors.unconfigurableExecutorService(Executors.newCachedThreadPool(new AdWorkerThreadFactory("Default")));
        } else {
            // This pool has two core threads and no upper bound. A SynchronousQueue holds no
            // tasks, so each task either goes to an idle thread or starts a new one. Threads above
            // two end after 10 idle seconds.
            defaultDelegate = new ThreadPoolExecutor(2, Integer.MAX_VALUE, 10L, TimeUnit.SECONDS, new SynchronousQueue(), new AdWorkerThreadFactory("Default"));
        }
        defaultExecutor = new ListeningExecutorAdapter(defaultDelegate, null);

        ExecutorService loaderDelegate;
        if (FeatureFlags.isEnabled()) {
            ThreadPoolFactory config = ThreadPoolFactory.getInstance();
            loaderDelegate = config.createExecutor(5, new AdWorkerThreadFactory("Loader"), 1);
        } else {
            ThreadPoolExecutor pool = new ThreadPoolExecutor(5, 5, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new AdWorkerThreadFactory("Loader"));
            // Five threads share an unbounded queue, so a sixth concurrent task waits instead of
            // growing the pool. With core timeout on, even these five threads end after 10 idle
            // seconds.
            pool.allowCoreThreadTimeOut(true);
            loaderDelegate = pool;
        }
        loaderExecutor = new ListeningExecutorAdapter(loaderDelegate, null);

        ExecutorService activeViewDelegate;
        if (FeatureFlags.isEnabled()) {
            activeViewDelegate = ThreadPoolFactory.getInstance().createWithFactory(new AdWorkerThreadFactory("Activeview"), 1);
        } else {
            // With one thread, active-view tasks run one at a time in submit order.
            ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new AdWorkerThreadFactory("Activeview"));
            pool.allowCoreThreadTimeOut(true);
            activeViewDelegate = pool;
        }
        activeViewExecutor = new ListeningExecutorAdapter(activeViewDelegate, null);

        // This one is left unwrapped, so callers get a plain ScheduledExecutorService with three
        // core threads.
        scheduledExecutor = new ScheduledThreadPoolExecutor(3, new AdWorkerThreadFactory("Schedule"));
        lightweightExecutor = new ListeningExecutorAdapter(new LightweightExecutor(), null);
        utilityExecutor = new ListeningExecutorAdapter(ExecutorUtils.directExecutor(), null);
    }
}
