package app.measurement;

import app.phenotype.flags.FlagSettings;

/**
 * The session rollout dedupe flag behind LazyFeatureGate (the engine's session_rollout_dedupe
 * loads it), off unless served.
 */
public final class ProviderFactory implements FlagProvider {
    public static final FlagValue SESSION_ROLLOUT_DEDUPE = new FlagSettings(ConfigUris.getContentUri("com.google.android.gms.measurement"))
            .createBoolean("measurement.session_rollout_dedupe", false);

    @Override
    public final boolean isEnabled() {
        return ((Boolean) SESSION_ROLLOUT_DEDUPE.get()).booleanValue();
    }
}
