package app.analytics2;

import app.measurement.ConfigHolder;

/**
 * Singleton supplier that returns ConfigHolder.getValue() on every get() call.
 */
public final class SupplierD implements Supplier {
    public static final SupplierD INSTANCE = new SupplierD();

    @Override
    public final Object get() {
        ConfigRegistry registry = ConfigKeys.REGISTRY;
        return ConfigHolder.getValue();
    }
}
