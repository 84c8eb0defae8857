package app.analytics2;

import app.measurement.ConfigHolder;

/**
 * Singleton supplier that returns ConfigHolder.isConfigured() on every loadValue() call.
 */
public final class SupplierD implements Supplier {
    public static final SupplierD INSTANCE = new SupplierD();

    @Override
    public final Object loadValue() {
        FlagValue registry = ConfigKeys.GENERIC_FLAG;
        return ConfigHolder.isConfigured();
    }
}
