package app.analytics2;

import app.measurement.FlagProvider2;

/**
 * Singleton supplier returning FlagProvider2's boolean flag unchanged to callers.
 */
public final class ConfigFlagSupplier implements Supplier {
    public static final ConfigFlagSupplier INSTANCE = new ConfigFlagSupplier();

    @Override
    public final Object loadValue() {
        // ensures the shared flag context is loaded
        FlagValue context = ConfigKeys.GENERIC_FLAG;
        return FlagProvider2.isEnabled();
    }
}
