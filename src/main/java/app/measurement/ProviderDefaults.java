package app.measurement;

import app.phenotype.flags.FlagSettings;

/**
 * The client's provider default flag (DefaultObjectProvider loads it), off unless served.
 */
public final class ProviderDefaults {
    public static final FlagValue FLAG = new FlagSettings(ConfigUris.getContentUri("com.google.android.gms.measurement"))
            .createBoolean("measurement.client.provider_default", false);

    private ProviderDefaults() {
    }

    public static boolean getDefault() {
        return ((Boolean) FLAG.get()).booleanValue();
    }
}
