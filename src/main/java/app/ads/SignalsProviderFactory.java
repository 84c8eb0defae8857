/*
 * Each get builds a new Session that pairs the adapter from adapterProvider with the shared
 * default executor from AdExecutors.
 */
package app.ads;

import app.common.Preconditions;

public final class SignalsProviderFactory implements Provider3 {
  public final Provider2 adapterProvider;
  public final Provider2 sessionProvider;

  public SignalsProviderFactory(Provider2 provider, Provider2 provider2) {
    adapterProvider = provider;
    sessionProvider = provider2;
  }

  @Override
  public final Object get() {
    // The adapter is fetched on every call, not cached here.
    Adapter adapter = (Adapter) adapterProvider.get();
    ListeningExecutorService listeningExecutorService = AdExecutors.defaultExecutor;
    Preconditions.checkNotNullRef(listeningExecutorService);
    return new Session(adapter, listeningExecutorService);
  }
}
