package app.analytics2;

import app.measurement.FlagsHolder2;

/**
 * Singleton supplier returning FlagsHolder2's string flag unchanged to callers.
 */
public final class ConfigStringSupplier implements ValueSupplier {
    public static final ConfigStringSupplier INSTANCE = new ConfigStringSupplier();

    @Override
    public final Object get() {
        // ensures the shared flag context is loaded
        FlagContext context = FlagContexts.DEFAULT;
        return FlagsHolder2.getStringFlag();
    }
}
