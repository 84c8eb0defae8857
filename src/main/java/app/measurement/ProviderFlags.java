package app.measurement;

import app.phenotype.flags.FlagSettings;

/**
 * The client's provider flag (ProviderSupplier loads it), off unless served.
 */
public final class ProviderFlags {
    public static final FlagValue FLAG = new FlagSettings(ConfigUris.getContentUri("com.google.android.gms.measurement"))
            .createBoolean("measurement.client.provider_flag", false);

    private ProviderFlags() {
    }

    public static boolean getValue() {
        return ((Boolean) FLAG.get()).booleanValue();
    }
}
