/*
 * Builds a new ClientSignals on each get, fetching all three dependencies anew. Supplier results
 * are cast to Clock, SettingsStore and FirebaseAnalyticsBridge in constructor order, so a swapped
 * supplier fails with ClassCastException when get runs, not when the object is built.
 */
package app.ads;

import ads.core.SettingsStore;
import app.util.Clock;

public final class ClientSignalsSupplier implements Provider3 {
    public final Provider2 contextSupplier;
    public final Provider2 signalSupplier;
    public final Provider2 bundleSupplier;

    public ClientSignalsSupplier(Provider2 contextSupplier, Provider2 signalSupplier, Provider2 bundleSupplier) {
        this.contextSupplier = contextSupplier;
        this.signalSupplier = signalSupplier;
        this.bundleSupplier = bundleSupplier;
    }

    @Override // Factory
    public Object get() {
        Clock clock = (Clock) contextSupplier.get();
        SettingsStore settings = (SettingsStore) signalSupplier.get();
        FirebaseAnalyticsBridge bridge = (FirebaseAnalyticsBridge) bundleSupplier.get();
        return new ClientSignals(clock, settings, bridge);
    }
}
