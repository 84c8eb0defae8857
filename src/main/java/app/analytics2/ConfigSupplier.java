package app.analytics2;

import app.measurement.MetricsProvider;

/**
 * Supplier that returns the current MetricsProvider value on each get call.
 */
public final class ConfigSupplier implements Supplier {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    @Override
    public final Object get()
    {
        // reads the key holder before the flag value is taken
        ConfigKey configkey = ConfigKeys.flagValue;
        return MetricsProvider.getValue();
    }
}
