/*
 * Singleton supplier that wraps an AudienceDynamicFiltersFlag through ValueWrappers and exposes
 * static shortcuts reading that flag through INSTANCE.
 */
package app.measurement;

import app.phenotype.flags.ValueSupplier;

public final class FlagsHolder implements ValueSupplier {
    public static final FlagsHolder INSTANCE = new FlagsHolder();
    public final ValueSupplier delegate = ValueWrappers.wrap(ValueWrappers.wrapObject(new AudienceDynamicFiltersFlag()));

    /**
     * Calls isAvailable only for its effect and always returns true, whatever the flag says.
     */
    public static boolean ensureEnabled() {
        INSTANCE.get().isAvailable();
        return true;
    }

    public static boolean isFlagEnabled() {
        return INSTANCE.get().invoke();
    }

    @Override
    public final FeatureState get() {
        // The cast assumes the wrapped supplier yields a FeatureState.
        return (FeatureState) delegate.get();
    }
}
