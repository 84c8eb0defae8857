/*
 * Provider that builds a new Session on each get, pairing an AdRequestLoader taken from its
 * provider with AdExecutors.defaultExecutor.
 */
package app.ads;

import app.common.Preconditions;

/** Returns a new {@link Session} on calls to {@link #get()}. */
public final class AdRequestSessionProvider implements Provider3 {

  public final Provider2 adRequestLoaderProvider;
  public final Provider2 executorProvider;

  public AdRequestSessionProvider(
      Provider2 adRequestLoaderProvider,
      Provider2 executorProvider) {
    this.adRequestLoaderProvider = adRequestLoaderProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    AdRequestLoader loader = (AdRequestLoader) adRequestLoaderProvider.get();
    // Throws before the Session is built if the shared default executor is unset; the loader has
    // already been fetched by then.
    Preconditions.checkNotNullRef(AdExecutors.defaultExecutor);
    return new Session(
        loader,
        AdExecutors.defaultExecutor);
  }
}
