/*
 * Builds a new Session on each get, backed by the shared default executor and one of two sources
 * chosen by a registry flag. When the flag is true the map-getter factory is used, otherwise the
 * session event listener. Both sources are fetched from their providers before the flag is read,
 * so both providers run even though one result is dropped.
 */
package app.ads;

import app.common.Preconditions;
import ads.client.AdServiceRegistry;

/** Provides a {@link Session} built on one of two sources, chosen by a flag. */
public final class SessionFactoryProvider implements Provider3 {

  public final Provider2 sessionEventListenerProvider;
  public final Provider2 sessionEventEmitterProvider;
  public final Provider2 mapGetterFactoryProvider;

  public SessionFactoryProvider(
      Provider2 sessionEventListenerProvider,
      Provider2 sessionEventEmitterProvider,
      Provider2 mapGetterFactoryProvider) {
    this.sessionEventListenerProvider = sessionEventListenerProvider;
    this.sessionEventEmitterProvider = sessionEventEmitterProvider;
    this.mapGetterFactoryProvider = mapGetterFactoryProvider;
  }

  @Override
  public Object get() {
    CsiActionsListener sessionEventListener =
        ((CsiActionsListener) sessionEventListenerProvider.get());
    ListeningExecutorService backgroundExecutor = AdExecutors.defaultExecutor;
    // The static default executor is checked for null before it is handed to either Session.
    Preconditions.checkNotNullRef(backgroundExecutor);
    MapGetterFactory mapGetterFactory =
        ((MapGetterFactory) mapGetterFactoryProvider.get());
    Flag enableJaseMapGetter = FeatureFlags3.ENABLE_MAP_GETTER;
    // The cast unboxes the registry value, so it must be a non-null Boolean.
    boolean val = (boolean) AdServiceRegistry.getInstance().get(enableJaseMapGetter);
    return val ? new Session(
        mapGetterFactory, backgroundExecutor)
        : new Session(
        sessionEventListener, backgroundExecutor);
  }
}
