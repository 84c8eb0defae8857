package app.measurement;

public final class LazyHolderSupplierCheckable implements FlagsSource {
    public static final LazyHolderSupplierCheckable INSTANCE;
    public final FlagsSource supplier;

    static {
        LazyHolderSupplierCheckable lazyHolderSupplier = new LazyHolderSupplierCheckable();
        INSTANCE = lazyHolderSupplier;
    }

    public LazyHolderSupplierCheckable() {
        FlagsSource supplier = ValueWrappers.toSupplier(new CheckableSource());
        this.supplier = ValueWrappers.memoizeSupplier(supplier);
    }

    public static boolean isAvailable() {
        Checkable checkable = INSTANCE.get();

        boolean check = checkable.isChecked();
        return check;
    }

    @Override // app.measurement.FlagsSource
    public final Checkable get() {
        return (Checkable) supplier.get();
    }

}
