package app.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/** Creates the thread pools of the ad executors ({@link ExecutorFactory2} is the one in use). */
public interface ThreadPoolFactory {
    ExecutorService createSingleThread(int threadPriority);

    ExecutorService createExecutor(int poolSize, ThreadFactory threadFactory, int priority);

    ExecutorService createWithFactory(ThreadFactory threadFactory, int priority);

    static ThreadPoolFactory getInstance() {
        return Shared.INSTANCE;
    }

    /** Holds the one factory, made when first asked for. */
    final class Shared {
        static final ThreadPoolFactory INSTANCE = new ExecutorFactory2(null);
    }
}
