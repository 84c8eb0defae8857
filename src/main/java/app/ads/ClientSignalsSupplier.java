package app.ads;

/**
 * Builds a fresh ClientSignals on every get(). Each provider must yield the type it is cast to, or
 * get() throws ClassCastException.
 */
public final class ClientSignalsSupplier implements Factory {
    public final Provider contextSupplier;
    public final Provider signalSupplier;
    public final Provider bundleSupplier;

    public ClientSignalsSupplier(Provider contextSupplier, Provider signalSupplier, Provider bundleSupplier) {
        this.contextSupplier = contextSupplier;
        this.signalSupplier = signalSupplier;
        this.bundleSupplier = bundleSupplier;
    }

    @Override // Factory
    public Object get() {
        Pipelines.Clock clock = (Pipelines.Clock) contextSupplier.get();
        AdClient.SettingsStore settings = (AdClient.SettingsStore) signalSupplier.get();
        FirebaseAnalyticsBridge bridge = (FirebaseAnalyticsBridge) bundleSupplier.get();
        return new ClientSignals(clock, settings, bridge);
    }
}
