package app.analytics2;

import app.measurement.FlagsHolder2;

/**
 * Singleton supplier returning the token from FlagsHolder2 unchanged to callers.
 */
public final class ConfigTokenSupplier implements ValueSupplier {
    public static final ConfigTokenSupplier INSTANCE = new ConfigTokenSupplier();

    @Override
    public final Object get() {
        // ensures the shared flag context is loaded
        FlagContext context = FlagContexts.DEFAULT;
        return FlagsHolder2.getToken();
    }
}
