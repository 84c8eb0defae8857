package app.measurement;

public final class LazyHolderSupplier implements FlagsSource {
    public static final LazyHolderSupplier INSTANCE = new LazyHolderSupplier();
    public final FlagsSource supplier;

    public LazyHolderSupplier() {
        this.supplier = ValueWrappers.memoizeSupplier(ValueWrappers.toSupplier(new RetrieveDeeplinkFlag()));
    }

    public static boolean isAvailable() {
        return INSTANCE.get().getValue();
    }

    @Override // app.measurement.FlagsSource
    public final DeeplinkFlags get() {
        return (DeeplinkFlags) this.supplier.get();
    }
}
