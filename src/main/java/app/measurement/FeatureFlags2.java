/*
 * Shared singleton supplier of a FeatureSourceImpl wrapped by ValueWrappers; its static helpers
 * fetch the FeatureSource through get on each call and read one flag from it.
 */
package app.measurement;

import app.phenotype.flags.ValueSupplier;

public final class FeatureFlags2 implements ValueSupplier {
    public static final FeatureFlags2 INSTANCE = new FeatureFlags2();
    public final ValueSupplier provider = ValueWrappers.wrap(ValueWrappers.wrapObject(new FeatureSourceImpl()));

    @Override
    public final FeatureSource get() {
        return (FeatureSource)this.provider.get();
    }

    /**
     * The answer from isSupported is discarded and true is returned in every case, so the only
     * other outcome is an exception thrown by get or isSupported.
     */
    public static boolean ensureFeatures() {
        INSTANCE.get().isSupported();
        return true;
    }

    public static boolean isFeatureA() {
        return INSTANCE.get().isFeatureAEnabled();
    }

    public static boolean isFeatureB() {
        return INSTANCE.get().isFeatureBEnabled();
    }
}
