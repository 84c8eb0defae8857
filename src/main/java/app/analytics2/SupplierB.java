package app.analytics2;

import app.measurement.FlagsHolder2;

/**
 * Singleton supplier that returns FlagsHolder2.getValue() on every get() call.
 */
public final class SupplierB implements Supplier {
    public static final SupplierB INSTANCE = new SupplierB();

    @Override
    public final Object get() {
        ConfigRegistry registry = ConfigKeys.REGISTRY;
        return FlagsHolder2.getValue();
    }
}
