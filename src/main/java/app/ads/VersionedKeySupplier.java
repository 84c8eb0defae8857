/*
 * Each get call creates a RequesterTypeProvider from the shared default executor and the media
 * config held by the registry provider.
 */
package app.ads;

import app.common.Preconditions;

public final class VersionedKeySupplier implements Provider3 {
    public final Provider2 keysetProvider;

    public final Provider2 registry;

    public VersionedKeySupplier(Provider2 provider, Provider2 provider2) {
        this.keysetProvider = provider;
        this.registry = provider2;
    }

    @Override
    public final Object get() {
        ListeningExecutorService executor = AdExecutors.defaultExecutor;
        // The executor is checked before anything is built from it.
        Preconditions.checkNotNullRef(executor);
        // registry must be a DaProviderHolder. Each call builds a new RequesterTypeProvider.
        MediaConfig config = ((DaProviderHolder) this.registry).getMediaConfig();
        return new RequesterTypeProvider(executor, config);
    }
}
