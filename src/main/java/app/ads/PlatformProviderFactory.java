/*
 * Each get builds a new PlatformContext from the default executor, the current settings, storage
 * from the storage provider and a fresh StorageHelper.
 */
package app.ads;

import app.common.Preconditions;

/** Provides a {@link PlatformContext}. */
public final class PlatformProviderFactory implements Provider3 {
  public final Provider2 contextProvider;
  public final Provider2 settingsProvider;
  public final Provider2 storageProvider;
  public final Provider2 configProvider;

  public PlatformProviderFactory(
      Provider2 contextProvider,
      Provider2 settingsProvider,
      Provider2 storageProvider,
      Provider2 configProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.storageProvider = storageProvider;
    this.configProvider = configProvider;
  }

  @Override
  public final Object get() {
    // The executor comes from AdExecutors, not from any injected provider.
    ListeningExecutorService executor = AdExecutors.defaultExecutor;
    Preconditions.checkNotNullRef(executor);
    ConfigSettings settings = (ConfigSettings) settingsProvider.get();
    // storageProvider must be a PlatformStorageProvider, or this cast throws ClassCastException.
    PlatformStorage storage = ((PlatformStorageProvider) storageProvider).get();
    StorageHelper storageHelper = new StorageHelper();
    return new PlatformContext(executor, settings, storage, storageHelper);
  }
}
