package app.ads;

/**
 * Always supplies {@code null}; the {@link ValueSource} is only held.
 */
public final class NullSupplier implements Provider3 {
    public final ValueSource source;

    public NullSupplier(ValueSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return null;
    }
}
