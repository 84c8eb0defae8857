package app.measurement;

import app.phenotype.flags.FlagSettings;

/**
 * The client's long value flag (IntValueSupplier loads it as an int), zero unless served.
 */
public final class LongFlagProvider {
    public static final FlagValue FLAG = new FlagSettings(ConfigUris.getContentUri("com.google.android.gms.measurement"))
            .createLong("measurement.client.long_value", 0L);

    private LongFlagProvider() {
    }

    public static long getValue() {
        return ((Long) FLAG.get()).longValue();
    }
}
