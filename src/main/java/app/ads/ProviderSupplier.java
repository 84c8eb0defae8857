package app.ads;

public final class ProviderSupplier implements Supplier {
    public final TrackerFactory factory;
    public final Provider2 provider;

    public ProviderSupplier(TrackerFactory trackerFactory, Provider2 provider2) {
        this.factory = trackerFactory;
        this.provider = provider2;
    }

    @Override
    public final Object get() {
        AdViewTracker adViewTracker = (AdViewTracker) this.provider.get();
        NullChecks.checkNotNull(adViewTracker);
        return adViewTracker;
    }
}
