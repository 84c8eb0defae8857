package app.measurement;

public final class EnabledCheckSupplier implements FlagsSource {
    public static final EnabledCheckSupplier INSTANCE = new EnabledCheckSupplier();
    public final FlagsSource supplier;

    public EnabledCheckSupplier() {
        FlagsSource supplier = ValueWrappers.toSupplier(new EnabledCheckSource());
        this.supplier = ValueWrappers.memoizeSupplier(supplier);
    }

    public static boolean isAvailable() {
        return INSTANCE.get().isEnabled();
    }

    @Override // app.measurement.FlagsSource
    public final EnabledCheck get() {
        return (EnabledCheck) this.supplier.get();
    }
}
