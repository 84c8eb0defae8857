/*
 * Singleton that supplies EnabledCheck, built by passing an EnabledCheckSource through
 * ValueWrappers.wrapObject and then wrap; isAvailable returns isEnabled of whatever get yields.
 */
package app.measurement;

import app.phenotype.flags.ValueSupplier;

public final class EnabledCheckSupplier implements ValueSupplier {
    public static final EnabledCheckSupplier INSTANCE = new EnabledCheckSupplier();
    public final ValueSupplier supplier;

    public EnabledCheckSupplier() {
        ValueSupplier supplier = ValueWrappers.wrapObject(new EnabledCheckSource());
        this.supplier = ValueWrappers.wrap(supplier);
    }

    public static boolean isAvailable() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final EnabledCheck get() {
        return (EnabledCheck) this.supplier.get();
    }
}
