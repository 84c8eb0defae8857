package app.analytics2;

import app.measurement.MetricsProvider;

/**
 * Supplier that returns the current MetricsProvider value on each loadValue call.
 */
public final class ConfigSupplier implements Supplier {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    @Override
    public final Object loadValue()
    {
        // reads the key holder before the flag value is taken
        FlagValue configkey = ConfigKeys.GENERIC_FLAG;
        return MetricsProvider.getLongValue();
    }
}
