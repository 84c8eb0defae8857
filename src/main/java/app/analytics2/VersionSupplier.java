package app.analytics2;

import app.measurement.MetricsProvider;

/**
 * Singleton supplier that returns MetricsProvider.getValue() on every get() call.
 */
public final class VersionSupplier implements Supplier {
    public static final VersionSupplier INSTANCE = new VersionSupplier();

    @Override
    public final Object get() {
        ConfigRegistry registry = ConfigKeys.REGISTRY;
        return MetricsProvider.getValue();
    }
}
