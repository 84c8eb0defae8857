package app.measurement;

public final class BooleanFlagsSupplier implements FlagsSource {
    public static final BooleanFlagsSupplier INSTANCE = new BooleanFlagsSupplier();
    public final FlagsSource supplier;

    public BooleanFlagsSupplier() {
        this.supplier = ValueWrappers.memoizeSupplier(ValueWrappers.toSupplier(new BooleanFlagsSource()));
    }

    public static boolean isEnabledValue() {
        return INSTANCE.get().hasValue();
    }

    public static boolean isAvailable() {
        INSTANCE.get().isEnabledFlag();
        return true;
    }

    @Override // app.measurement.FlagsSource
    public final BooleanFlags get() {
        return (BooleanFlags) this.supplier.get();
    }
}
