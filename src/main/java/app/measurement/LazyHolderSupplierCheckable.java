/*
 * Singleton that supplies Checkable, built by passing a CheckableSource through
 * ValueWrappers.wrapObject and then wrap; isAvailable reports check() on the supplied value.
 */
package app.measurement;

import app.phenotype.flags.ValueSupplier;

public final class LazyHolderSupplierCheckable implements ValueSupplier {
    public static final LazyHolderSupplierCheckable INSTANCE;
    public final ValueSupplier supplier;

    static {
        // INSTANCE is assigned in the static initializer, so the static isAvailable can reach it
        // as soon as the class has loaded.
        LazyHolderSupplierCheckable lazyHolderSupplier = new LazyHolderSupplierCheckable();
        INSTANCE = lazyHolderSupplier;
    }

    public LazyHolderSupplierCheckable() {
        ValueSupplier supplier = ValueWrappers.wrapObject(new CheckableSource());
        this.supplier = ValueWrappers.wrap(supplier);
    }

    public static boolean isAvailable() {
        Checkable checkable = INSTANCE.get();

        boolean check = checkable.check();
        return check;
    }

    @Override
    public final Checkable get() {
        return (Checkable) supplier.get();
    }

}
