package app.analytics2;

import app.measurement.MetricsProvider;

/**
 * Singleton supplier returning the string value reported by MetricsProvider to callers.
 */
public final class VersionSupplier2 implements Supplier {
    public static final VersionSupplier2 INSTANCE = new VersionSupplier2();

    @Override
    public final Object loadValue() {
        // ensures the shared flag context is loaded
        FlagValue context = ConfigKeys.GENERIC_FLAG;
        return MetricsProvider.getStringValue();
    }
}
