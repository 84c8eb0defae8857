package app.analytics2;

import app.measurement.FlagsHolder2;

/**
 * Singleton supplier that returns FlagsHolder2.getMaxBundlesPerIteration() on every loadValue() call.
 */
public final class SupplierB implements Supplier {
    public static final SupplierB INSTANCE = new SupplierB();

    @Override
    public final Object loadValue() {
        FlagValue registry = ConfigKeys.GENERIC_FLAG;
        return FlagsHolder2.getMaxBundlesPerIteration();
    }
}
