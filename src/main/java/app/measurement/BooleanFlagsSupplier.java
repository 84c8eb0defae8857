/*
 * Process-wide singleton that supplies BooleanFlags, built by wrapping a BooleanFlagsSource
 * through ValueWrappers; the static helpers read through INSTANCE.
 */
package app.measurement;

import app.phenotype.flags.ValueSupplier;

public final class BooleanFlagsSupplier implements ValueSupplier {
    public static final BooleanFlagsSupplier INSTANCE = new BooleanFlagsSupplier();
    public final ValueSupplier supplier;

    public BooleanFlagsSupplier() {
        this.supplier = ValueWrappers.wrap(ValueWrappers.wrapObject(new BooleanFlagsSource()));
    }

    public static boolean isEnabledValue() {
        return INSTANCE.get().hasValue();
    }

    public static boolean isAvailable() {
        // The isEnabledFlag result is discarded, so this returns true whenever that call completes
        // without throwing.
        INSTANCE.get().isEnabledFlag();
        return true;
    }

    @Override
    public final BooleanFlags get() {
        return (BooleanFlags) this.supplier.get();
    }
}
