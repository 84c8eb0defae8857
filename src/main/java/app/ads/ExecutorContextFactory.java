/*
 * Provides a new ContextSignalSource on each get, using the shared AdExecutors.defaultExecutor and
 * the context taken from contextProvider.
 */
package app.ads;

import android.content.Context;
import app.common.Preconditions;

public final class ExecutorContextFactory implements Provider3 {
  public final Provider2 executorProvider;
  public final Provider2 contextProvider;

  public ExecutorContextFactory(Provider2 executorProvider, Provider2 contextProvider) {
    this.executorProvider = executorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    ListeningExecutorService executorService = AdExecutors.defaultExecutor;
    Preconditions.checkNotNullRef(executorService);
    // contextProvider must be a ContextHolder, or this cast fails.
    Context appContext = ((ContextHolder) this.contextProvider).getContext();
    return new ContextSignalSource(executorService, appContext);
  }
}
