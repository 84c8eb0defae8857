/*
 * Exposes one shared gate whose FlagProvider comes from a ProviderFactory wrapped twice by
 * ValueWrappers. The static isEnabled reads the provider from that shared instance on each call.
 */
package app.measurement;

import app.phenotype.flags.ValueSupplier;

public final class LazyFeatureGate implements ValueSupplier {
    public static final LazyFeatureGate INSTANCE = new LazyFeatureGate();
    public final ValueSupplier supplier;

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    public LazyFeatureGate() {
        ValueSupplier wrapFactory = ValueWrappers.wrapObject(new ProviderFactory());
        this.supplier = ValueWrappers.wrap(wrapFactory);
    }

    @Override
    public final FlagProvider get() {
        return (FlagProvider) supplier.get();
    }
}
