/*
 * Builds fixed-size thread pools with unbounded queues whose idle threads exit, and both
 * single-thread variants route through createExecutor.
 */
package app.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorFactory2 implements ThreadPoolFactory {
  public ExecutorFactory2(EmptyHolder10 holder) {}

  @Override
  public final ExecutorService createSingleThread(int threadPriority) {
    return createExecutor(1, Executors.defaultThreadFactory(), 2);
  }

  @Override
  public final ExecutorService createExecutor(int poolSize, ThreadFactory threadFactory, int priority) {
    // With an unbounded queue, tasks beyond poolSize wait rather than add threads.
    ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(poolSize, poolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
    // Core threads also exit after 60 idle seconds.
    threadPoolExecutor.allowCoreThreadTimeOut(true);
    // Callers cannot resize or reconfigure the wrapped pool.
    return Executors.unconfigurableExecutorService(threadPoolExecutor);
  }

  @Override
  public final ExecutorService createWithFactory(ThreadFactory threadFactory, int priority) {
    return createExecutor(1, threadFactory, 1);
  }
}
