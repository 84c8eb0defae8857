/*
 * Creates a new AdEventForwarder2 on each get, around the value from the wrapped provider. That
 * value must be an AdEventSource, or the cast fails.
 */
package app.ads;

public final class SupplierWrapper implements Provider3 {
    public final Provider2 eventSourceProvider;

    public SupplierWrapper(Provider2 eventSourceProvider) {
        this.eventSourceProvider = eventSourceProvider;
    }

    @Override
    public final Object get() {
        Provider2 provider2 = this.eventSourceProvider;
        return new AdEventForwarder2((AdEventSource) provider2.get());
    }
}
