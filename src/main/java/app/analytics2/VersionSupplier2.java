package app.analytics2;

import app.measurement.MetricsProvider;

/**
 * Singleton supplier returning the version reported by MetricsProvider to callers.
 */
public final class VersionSupplier2 implements ValueSupplier {
    public static final VersionSupplier2 INSTANCE = new VersionSupplier2();

    @Override
    public final Object get() {
        // ensures the shared flag context is loaded
        FlagContext context = FlagContexts.DEFAULT;
        return MetricsProvider.getVersion();
    }
}
