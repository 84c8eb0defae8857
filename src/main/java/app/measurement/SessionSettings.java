package app.measurement;

import app.phenotype.flags.FlagSettings;

/**
 * The client's session id flag (SessionIdSupplier loads it), off unless served.
 */
public final class SessionSettings {
    public static final FlagValue FLAG = new FlagSettings(ConfigUris.getContentUri("com.google.android.gms.measurement"))
            .createBoolean("measurement.client.session_id", false);

    private SessionSettings() {
    }

    public static boolean sessionId() {
        return ((Boolean) FLAG.get()).booleanValue();
    }
}
