/*
 * Snapshot of one boolean rollout flag, built once in the static initializer from the measurement
 * content URI. get unboxes the flag's current value, and isSupported always returns true.
 */
package app.measurement;

import app.phenotype.flags.FlagSettings;

public final class FeatureRolloutFlag implements FlagSnapshot {
    public static final FlagValue FEATURE_ROLLOUT_FLAG;

    static {
        FlagSettings build = new FlagSettings(ConfigUris.getContentUri("com.google.android.gms.measurement"));
        FEATURE_ROLLOUT_FLAG = build.createBoolean("measurement.client.firebase_feature_rollout.v1.enable", true);
    }

    @Override // app.measurement.FlagSnapshot
    public final boolean get() {
        // A null flag value would throw NullPointerException on unboxing.
        return ((Boolean) FEATURE_ROLLOUT_FLAG.get()).booleanValue();
    }

    @Override // app.measurement.FlagSnapshot
    public final boolean isSupported() {
        return true;
    }
}
