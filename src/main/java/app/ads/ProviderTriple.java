/*
 * Builds a new Session on each get(), using the shared default executor and either a TaskLogger or
 * a LocalConfig. FeatureFlags3.useTaskLogger is read from AdServiceRegistry at call time to pick
 * between them. primaryProvider supplies the LocalConfig and fallbackProvider the TaskLogger.
 */
package app.ads;

import app.common.Preconditions;
import ads.client.AdServiceRegistry;

public final class ProviderTriple implements Provider3 {
  public final Provider2 primaryProvider;
  
  public final Provider2 secondaryProvider;
  
  public final Provider2 fallbackProvider;
  
  public ProviderTriple(Provider2 paramProvider21, Provider2 paramProvider22, Provider2 paramProvider23) {
    this.primaryProvider = paramProvider21;
    this.secondaryProvider = paramProvider22;
    this.fallbackProvider = paramProvider23;
  }
  
  @Override
  public final Object get() {
    // Both providers are called before the flag is checked, so both values are fetched even though
    // only one reaches the Session.
    LocalConfig localConfig = (LocalConfig)this.primaryProvider.get();
    ListeningExecutorService listeningExecutorService = AdExecutors.defaultExecutor;
    Preconditions.checkNotNullRef(listeningExecutorService);
    TaskLogger taskLogger = (TaskLogger)this.fallbackProvider.get();
    Flag flag = FeatureFlags3.useTaskLogger;
    return ((Boolean)AdServiceRegistry.getInstance().get(flag)).booleanValue() ? 
      new Session(taskLogger, listeningExecutorService) : 
      new Session(localConfig, listeningExecutorService);
  }
}
