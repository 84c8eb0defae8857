/*
 * Works like the feature gate but for a FeatureRolloutFlag: a shared instance wraps the flag
 * through ValueWrappers and hands out FlagSnapshot values, which isAllowed reads.
 */
package app.measurement;

import app.phenotype.flags.ValueSupplier;

public final class LazyFlagGate implements ValueSupplier {
    public static final LazyFlagGate INSTANCE = new LazyFlagGate();
    public final ValueSupplier supplier;
    
    public static boolean isAllowed() {
        return INSTANCE.get().get();
    }
    
    @Override
    public final FlagSnapshot get() {
        return (FlagSnapshot) this.supplier.get();
    }
    
    public LazyFlagGate() {
        ValueSupplier wrapFactory = ValueWrappers.wrapObject(new FeatureRolloutFlag());
        this.supplier = ValueWrappers.wrap(wrapFactory);
    }

    /**
     * Calls isSupported only for its side effects, discards the answer and always returns true.
     */
    public static boolean initializeAndCheck() {
        INSTANCE.get().isSupported();
        return true;
    }
}
