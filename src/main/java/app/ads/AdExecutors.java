package app.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AdExecutors {
    public static final AdExecutorService defaultExecutor;
    public static final AdExecutorService loaderExecutor;
    public static final AdExecutorService activeViewExecutor;
    public static final ScheduledExecutorService scheduledExecutor;
    public static final AdExecutorService lightweightExecutor;
    public static final AdExecutorService utilityExecutor;

    static {
        ExecutorService defaultDelegate;
        if (Pipelines.FeatureFlags.isEnabled()) {
            ExecutorFactory.getInstance();
            defaultDelegate = Executors.unconfigurableExecutorService(Executors.newCachedThreadPool(new AdWorkerThreadFactory("Default")));
        } else {
            defaultDelegate = new ThreadPoolExecutor(2, Integer.MAX_VALUE, 10L, TimeUnit.SECONDS, new SynchronousQueue(), new AdWorkerThreadFactory("Default"));
        }
        defaultExecutor = new ListeningExecutorAdapter(defaultDelegate, null);

        ExecutorService loaderDelegate;
        if (Pipelines.FeatureFlags.isEnabled()) {
            ExecutorFactory config = ExecutorFactory.getInstance();
            loaderDelegate = config.newThreadPool(5, new AdWorkerThreadFactory("Loader"), 1);
        } else {
            ThreadPoolExecutor pool = new ThreadPoolExecutor(5, 5, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new AdWorkerThreadFactory("Loader"));
            pool.allowCoreThreadTimeOut(true);
            loaderDelegate = pool;
        }
        loaderExecutor = new ListeningExecutorAdapter(loaderDelegate, null);

        ExecutorService activeViewDelegate;
        if (Pipelines.FeatureFlags.isEnabled()) {
            activeViewDelegate = ExecutorFactory.getInstance().newSingleThreadExecutor(new AdWorkerThreadFactory("Activeview"), 1);
        } else {
            ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new AdWorkerThreadFactory("Activeview"));
            pool.allowCoreThreadTimeOut(true);
            activeViewDelegate = pool;
        }
        activeViewExecutor = new ListeningExecutorAdapter(activeViewDelegate, null);

        scheduledExecutor = new AdScheduledExecutor(3, new AdWorkerThreadFactory("Schedule"));
        lightweightExecutor = new ListeningExecutorAdapter(new LightweightExecutor(), null);
        utilityExecutor = new ListeningExecutorAdapter(ExecutorUtils.getExecutor(), null);
    }
}
