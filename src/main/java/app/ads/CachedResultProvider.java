/*
 * Provides an ObserverAdapter by passing the source provider's value to the settings factory on
 * every call. A null result fails the not-null precondition instead of being returned.
 */
package app.ads;

import app.common.Preconditions;

public final class CachedResultProvider implements Provider3 {
    public final AppSettings factory;
    public final Provider2 sourceProvider;

    public CachedResultProvider(AppSettings appSettings, Provider2 provider2) {
        this.factory = appSettings;
        this.sourceProvider = provider2;
    }

    @Override
    public final Object get() {
        // The source provider must be a SetProviderFactory, or this cast throws
        // ClassCastException.
        ObserverAdapter observerAdapter = this.factory.create(((SetProviderFactory) this.sourceProvider).get());
        Preconditions.checkNotNullRef(observerAdapter);
        return observerAdapter;
    }
}
