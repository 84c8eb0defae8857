package app.measurement;

import app.phenotype.flags.FlagSettings;

/**
 * Client flags that the flag wrapper's loaders read: the config refresh on reset (the engine's
 * refresh_config_on_reset loads it), consent, app instance id and a long value. The tree names only
 * the getters, so the flags are named after them, off or zero unless served.
 */
public final class Platform {
    public static final FlagValue REFRESH_CONFIG;
    public static final FlagValue CONSENT;
    public static final FlagValue APP_INSTANCE_ID;
    public static final FlagValue VALUE;

    static {
        FlagSettings factory = new FlagSettings(ConfigUris.getContentUri("com.google.android.gms.measurement"));
        REFRESH_CONFIG = factory.createBoolean("measurement.refresh_config_on_reset", false);
        CONSENT = factory.createBoolean("measurement.client.consent_flag", false);
        APP_INSTANCE_ID = factory.createBoolean("measurement.client.app_instance_id", false);
        VALUE = factory.createLong("measurement.client.platform_value", 0L);
    }

    private Platform() {
    }

    public static boolean getConfigFlag() {
        return ((Boolean) REFRESH_CONFIG.get()).booleanValue();
    }

    public static boolean getConsentFlag() {
        return ((Boolean) CONSENT.get()).booleanValue();
    }

    public static boolean appInstanceId() {
        return ((Boolean) APP_INSTANCE_ID.get()).booleanValue();
    }

    public static long getValue() {
        return ((Long) VALUE.get()).longValue();
    }
}
