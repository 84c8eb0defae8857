/*
 * Builds a new BindingsService on every get call from a context provider plus three providers cast
 * to their concrete types for the listener, instance and value.
 */
package app.ads;

import android.content.Context;

public final class ComponentFactory3 implements Provider3 {
    public final Provider2 contextProvider;
    public final Provider2 listenerProvider;
    public final Provider2 daProvider;
    public final Provider2 supplierProvider;

    public ComponentFactory3(Provider2 contextProvider, Provider2 listenerProvider, Provider2 daProvider, Provider2 supplierProvider) {
        this.contextProvider = contextProvider;
        this.listenerProvider = listenerProvider;
        this.daProvider = daProvider;
        this.supplierProvider = supplierProvider;
    }

    @Override
    public final Object get() {
        // Each cast throws ClassCastException if the matching provider is not of the expected
        // class.
        return new BindingsService((Context) this.contextProvider.provide(), ((ClientListenerModule) this.listenerProvider).provideListener(), ((DaProviderHolder) this.daProvider).getInstance(), ((DelegatingSupplier) this.supplierProvider).getValue());
    }
}
