/*
 * Supplies a Set from SetModule.provideSet, built from the first provider's SetConfig and the
 * shared default executor. Both the executor and the resulting set pass a not-null check.
 */
package app.ads;

import java.util.Set;
import app.common.Preconditions;

public final class SetSource implements Provider3 {
  public final SetModule owner;
  
  public final Provider2 provider;
  
  public final Provider2 fallback;
  
  public SetSource(SetModule paramSetModule, Provider2 paramProvider21, Provider2 paramProvider22) {
    this.owner = paramSetModule;
    this.provider = paramProvider21;
    this.fallback = paramProvider22;
  }
  
  @Override
  public final Object get() {
    // Nothing is cached in this class, so each get() repeats the provider lookup and the
    // provideSet call.
    SetConfig setConfig = (SetConfig)this.provider.get();
    ListeningExecutorService listeningExecutorService = AdExecutors.defaultExecutor;
    Preconditions.checkNotNullRef(listeningExecutorService);
    Set set = SetModule.provideSet(setConfig, listeningExecutorService);
    Preconditions.checkNotNullRef(set);
    return set;
  }
}
