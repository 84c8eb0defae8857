/*
 * Provides a new AnalyticsSignalSource on each get. It is built from the bridge provider's value,
 * the shared AdExecutors.defaultExecutor and the context of contextProvider.
 */
package app.ads;

import android.content.Context;
import app.common.Preconditions;

public final class ComponentFactory2 implements Provider3 {
  public final Provider2 bridgeProvider;
  public final Provider2 executorProvider;
  public final Provider2 contextProvider;

  public ComponentFactory2(Provider2 bridgeProvider, Provider2 executorProvider, Provider2 contextProvider) {
    this.bridgeProvider = bridgeProvider;
    this.executorProvider = executorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    FirebaseAnalyticsBridge bridge =
        (FirebaseAnalyticsBridge) this.bridgeProvider.get();
    ListeningExecutorService executorService = AdExecutors.defaultExecutor;
    Preconditions.checkNotNullRef(executorService);
    // contextProvider must be a ContextHolder, otherwise this cast throws ClassCastException.
    Context context = ((ContextHolder) this.contextProvider).getContext();
    return new AnalyticsSignalSource(bridge, executorService, context);
  }
}
