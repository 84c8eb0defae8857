package app.measurement;

import app.phenotype.flags.FlagSettings;

/**
 * The client's instance flag (InstanceSupplier loads it), off unless served.
 */
public final class InstanceFlags {
    public static final FlagValue FLAG = new FlagSettings(ConfigUris.getContentUri("com.google.android.gms.measurement"))
            .createBoolean("measurement.client.instance_flag", false);

    private InstanceFlags() {
    }

    public static boolean getValue() {
        return ((Boolean) FLAG.get()).booleanValue();
    }
}
