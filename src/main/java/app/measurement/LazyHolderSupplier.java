/*
 * Singleton that supplies FlagReader, built by wrapping a RetrieveDeeplinkFlag through
 * ValueWrappers; isAvailable returns getValue of the supplied reader.
 */
package app.measurement;

import app.phenotype.flags.ValueSupplier;

public final class LazyHolderSupplier implements ValueSupplier {
    public static final LazyHolderSupplier INSTANCE = new LazyHolderSupplier();
    public final ValueSupplier supplier;

    public LazyHolderSupplier() {
        this.supplier = ValueWrappers.wrap(ValueWrappers.wrapObject(new RetrieveDeeplinkFlag()));
    }

    public static boolean isAvailable() {
        return INSTANCE.get().getValue();
    }

    @Override // app.measurement.ValueSupplier
    public final FlagReader get() {
        // The cast throws ClassCastException if the wrapped supplier yields anything other than a
        // FlagReader.
        return (FlagReader) this.supplier.get();
    }
}
