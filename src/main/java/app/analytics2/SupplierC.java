package app.analytics2;

import app.measurement.LazyFeatureGate;

/**
 * Singleton supplier that returns LazyFeatureGate.isEnabled() on every loadValue() call.
 */
public final class SupplierC implements Supplier {
    public static final SupplierC INSTANCE = new SupplierC();

    @Override
    public final Object loadValue() {
        FlagValue registry = ConfigKeys.GENERIC_FLAG;
        return LazyFeatureGate.isEnabled();
    }
}
