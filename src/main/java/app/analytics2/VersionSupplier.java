package app.analytics2;

import app.measurement.MetricsProvider;

/**
 * Singleton supplier that returns MetricsProvider.getBooleanValue() on every loadValue() call.
 */
public final class VersionSupplier implements Supplier {
    public static final VersionSupplier INSTANCE = new VersionSupplier();

    @Override
    public final Object loadValue() {
        FlagValue registry = ConfigKeys.GENERIC_FLAG;
        return MetricsProvider.getBooleanValue();
    }
}
