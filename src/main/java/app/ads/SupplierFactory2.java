/*
 * Each get call builds a new Session from the provider's AppStateObserver and the shared utility
 * executor. A provider value of another type throws ClassCastException.
 */
package app.ads;

public final class SupplierFactory2 implements Provider3 {
    public final ListenerFactory listenerFactory;
    public final Provider2 provider;

    public SupplierFactory2(ListenerFactory listenerFactory, Provider2 provider) {
        this.listenerFactory = listenerFactory;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        AppStateObserver appStateObserver = (AppStateObserver) this.provider.get();
        return new Session(appStateObserver, AdExecutors.utilityExecutor);
    }
}
