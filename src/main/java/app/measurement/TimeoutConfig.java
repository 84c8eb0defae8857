package app.measurement;

import app.phenotype.flags.FlagSettings;

/**
 * The client's timeout flag (IntConfigProvider loads it as an int), zero unless served.
 */
public final class TimeoutConfig {
    public static final FlagValue FLAG = new FlagSettings(ConfigUris.getContentUri("com.google.android.gms.measurement"))
            .createLong("measurement.client.timeout", 0L);

    private TimeoutConfig() {
    }

    public static long getValue() {
        return ((Long) FLAG.get()).longValue();
    }
}
