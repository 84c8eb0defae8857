/*
 * Supplies the AdViewTracker taken from the wrapped provider, passing it through
 * Preconditions.checkNotNullRef before returning it.
 */
package app.ads;

import app.common.Preconditions;

public final class ProviderSupplier implements Provider3 {
    public final TrackerFactory factory;
    public final Provider2 provider;

    public ProviderSupplier(TrackerFactory trackerFactory, Provider2 provider2) {
        this.factory = trackerFactory;
        this.provider = provider2;
    }

    @Override
    public final Object get() {
        AdViewTracker adViewTracker = (AdViewTracker) this.provider.get();
        Preconditions.checkNotNullRef(adViewTracker);
        return adViewTracker;
    }
}
