/*
 * Creates a new session on each get call. It uses the callback factory supplied by the first
 * provider and the shared default executor, which is checked non-null first.
 */
package app.ads;

import app.common.Preconditions;

public final class ServiceProvider2 implements Provider3 {
  public final Provider2 firstProvider;
  public final Provider2 secondProvider;

  public ServiceProvider2(
      Provider2 firstProvider,
      Provider2 secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public final Object get() {
    CallbackFactory callbackFactory = (CallbackFactory) firstProvider.get();
    ListeningExecutorService executor = AdExecutors.defaultExecutor;
    Preconditions.checkNotNullRef(executor);
    return new Session(callbackFactory, executor);
  }

}
