/*
 * Supplies a new RewardService on each get(). It pairs a context from the injected provider with
 * the shared default executor from AdExecutors rather than an injected one.
 */
package app.ads;

import android.content.Context;
import app.common.Preconditions;

/** Factory that provides {@link RewardService} instances. */
public final class RewardServiceFactory implements Provider3 {
  public final Provider2 contextProvider;
  public final Provider2 clockProvider;

  public RewardServiceFactory(Provider2 contextProvider,
                              Provider2 clockProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public final Object get() {
    Context context = (Context) contextProvider.get();
    ListeningExecutorService executor = AdExecutors.defaultExecutor;
    // The static executor is checked before use, so an unset executor fails here rather than
    // inside RewardService.
    Preconditions.checkNotNullRef(executor);
    return new RewardService(context, executor);
  }
}
