/*
 * Builds a new AdRequestTask on each get() call. It takes a listener set, a request context and a
 * scheduler from three of the injected providers, and adds the process-wide default background
 * executor.
 */
package app.ads;

import java.util.concurrent.ScheduledExecutorService;
import app.common.Preconditions;

public final class AdRuntimeProvider implements Provider3 {
  public final Provider2 configProvider;
  public final Provider2 contextProvider;
  public final Provider2 executorProvider;
  public final Provider2 loggerProvider;

  public AdRuntimeProvider(Provider2 configProvider, Provider2 contextProvider, Provider2 executorProvider, Provider2 loggerProvider) {
     this.configProvider = configProvider;
     this.contextProvider = contextProvider;
     this.executorProvider = executorProvider;
     this.loggerProvider = loggerProvider;
  }

  @Override
  public final Object get() {
     OneShotListenerSet listeners = (OneShotListenerSet)this.configProvider.get();
     // contextProvider must actually be a ContextHolder, because its value is read through
     // getContext() and not through get(). Any other provider type fails this cast.
     RequestContext requestContext = ((ContextHolder)this.contextProvider).getContext();
     ScheduledExecutorService scheduler = (ScheduledExecutorService)this.executorProvider.get();
     BackgroundExecutor executor = AdExecutors.defaultExecutor;
     // Checks that AdExecutors.defaultExecutor is set before it is handed to the task.
     Preconditions.checkNotNullRef(executor);
     return new AdRequestTask(listeners, requestContext, scheduler, executor);
  }
}
