/*
 * Creates a new one-thread scheduled executor on each get() call, using the thread factory from
 * the injected provider, and returns it behind an unconfigurable wrapper.
 */
package app.ads;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class SchedulerProvider implements Provider3 {
   public final Provider2 threadFactoryProvider;

   public SchedulerProvider(Provider2 threadFactoryProvider) {
      this.threadFactoryProvider = threadFactoryProvider;
   }

   @Override
   public final Object get() {
      ThreadFactory threadFactory = (ThreadFactory)this.threadFactoryProvider.get();
      ThreadPoolFactory.getInstance();
      // The unconfigurable wrapper hides the pool's setters, so callers cannot change its
      // single-thread size.
      ScheduledExecutorService service = Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, threadFactory));
      Checks.checkNotNull(service);
      return service;
   }
}
