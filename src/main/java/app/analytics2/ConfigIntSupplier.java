package app.analytics2;

import app.measurement.FlagsHolder2;

/**
 * Singleton supplier returning FlagsHolder2's int flag, cast to int and boxed.
 */
public final class ConfigIntSupplier implements ValueSupplier {
    public static final ConfigIntSupplier INSTANCE = new ConfigIntSupplier();

    @Override
    public final Object get() {
        // ensures the shared flag context is loaded
        FlagContext context = FlagContexts.DEFAULT;
        return Integer.valueOf((int) FlagsHolder2.getIntFlag());
    }
}
