package app.ads;

/**
 * Supplies a {@link PayloadWrapper} wrapping the value from a {@link ValueProvider}.
 */
public final class ValueSupplier2 implements Provider3 {
    public final Provider2 source;

    public ValueSupplier2(Provider2 source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        Payload value = ((ValueProvider) this.source).getValue();
        return new PayloadWrapper(value);
    }
}
