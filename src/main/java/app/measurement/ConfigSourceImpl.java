package app.measurement;

import app.phenotype.flags.FlagSettings;

/**
 * The remote config check flag, off unless served (the engine's remote_config_check reads it).
 */
public final class ConfigSourceImpl implements ConfigSource {
    public static final FlagValue REMOTE_CONFIG_CHECK = new FlagSettings(ConfigUris.getContentUri("com.google.android.gms.measurement"))
            .createBoolean("measurement.remote_config_check", false);

    @Override
    public final boolean hasConfig() {
        return ((Boolean) REMOTE_CONFIG_CHECK.get()).booleanValue();
    }
}
