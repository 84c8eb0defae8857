package app.measurement;

import app.phenotype.flags.FlagSettings;

/**
 * The client's shared value flag (SharedValueLoader loads it), off unless served.
 */
public final class SharedValueFlags {
    public static final FlagValue FLAG = new FlagSettings(ConfigUris.getContentUri("com.google.android.gms.measurement"))
            .createBoolean("measurement.client.shared_value", false);

    private SharedValueFlags() {
    }

    public static boolean sharedValue() {
        return ((Boolean) FLAG.get()).booleanValue();
    }
}
