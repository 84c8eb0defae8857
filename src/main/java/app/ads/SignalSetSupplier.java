/*
 * On each get call, builds the set of signal collectors for the current session. The set holds one
 * SessionSignal over that session and the default executor when both the collectSignals and
 * collectSessionSignals flags are true. Otherwise it is an empty set.
 */
package app.ads;

import ads.client.AdServiceRegistry;

import java.util.Collections;
import java.util.Set;
import app.common.Preconditions;

public final class SignalSetSupplier
    implements Provider3 {
  public final Provider2 sessionProvider;
  public final Provider2 flagProvider;

  public SignalSetSupplier(
      Provider2 sessionProvider, 
      Provider2 flagProvider) {
    this.sessionProvider = sessionProvider;
    this.flagProvider = flagProvider;
  }

  @Override
  public Object get() {
    // The session is fetched even when the flags lead to an empty set.
    Session session = (Session) sessionProvider.get();
    ListeningExecutorService executor = AdExecutors.defaultExecutor;
    Preconditions.checkNotNullRef(executor);
    Set<?> signals =
        (Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.collectSignals)
                && (Boolean) AdServiceRegistry.getInstance().get(FeatureFlags3.collectSessionSignals)
            ? Collections.singleton(new SessionSignal(session, executor))
            : Collections.emptySet();
    Preconditions.checkNotNullRef(signals);
    return signals;
  }
}
