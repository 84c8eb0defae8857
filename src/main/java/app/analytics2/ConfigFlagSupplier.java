package app.analytics2;

import app.measurement.FlagsHolder2;

/**
 * Singleton supplier returning FlagsHolder2's boolean flag unchanged to callers.
 */
public final class ConfigFlagSupplier implements ValueSupplier {
    public static final ConfigFlagSupplier INSTANCE = new ConfigFlagSupplier();

    @Override
    public final Object get() {
        // ensures the shared flag context is loaded
        FlagContext context = FlagContexts.DEFAULT;
        return FlagsHolder2.getBooleanFlag();
    }
}
