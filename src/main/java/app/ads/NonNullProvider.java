package app.ads;

public final class NonNullProvider implements Provider3 {
    public final Holder2 provider;

    public NonNullProvider(final Holder2 provider) {
        this.provider = provider;
    }

    public final Value getValue() {
        final Value value = provider.get();
        Preconditions.checkNotNull(value);
        return value;
    }

    @Override
    public final Object get() {
        final Value value = provider.get();
        Preconditions.checkNotNull(value);
        return value;
    }

}
