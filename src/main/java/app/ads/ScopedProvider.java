/*
 * Provider that, on each get, fetches a WorkerFactory from settingsProvider, passes it to
 * Preconditions.checkNotNullRef, and returns that same instance. A provider yielding any other
 * type causes a ClassCastException.
 */
package app.ads;

import app.common.Preconditions;

public final class ScopedProvider implements Provider3 {
    public final ProviderModule contextProvider;
    public final Provider2 settingsProvider;

    public ScopedProvider(ProviderModule contextProvider, Provider2 settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final WorkerFactory get() {
        WorkerFactory workerFactory = (WorkerFactory) settingsProvider.get();
        Preconditions.checkNotNullRef(workerFactory);
        return workerFactory;
    }
}
