package app.measurement;

import app.phenotype.flags.FlagSettings;

/**
 * The reset-session flag (the engine's reset_session_on_reset loads it), off unless served; the
 * build always has the feature.
 */
public final class BooleanFlagsSource implements BooleanFlags {
    public static final FlagValue RESET_SESSION = new FlagSettings(ConfigUris.getContentUri("com.google.android.gms.measurement"))
            .createBoolean("measurement.reset_session_on_reset", false);

    @Override
    public final boolean hasValue() {
        return ((Boolean) RESET_SESSION.get()).booleanValue();
    }

    @Override
    public final boolean isEnabledFlag() {
        return true;
    }
}
