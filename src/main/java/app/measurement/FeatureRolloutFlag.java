package app.measurement;

public final class FeatureRolloutFlag implements FlagSnapshot {
    public static final FlagValue FEATURE_ROLLOUT_FLAG;

    static {
        FlagsBuilder build = new FlagsBuilder(ConfigNamespace.forNamespace("com.google.android.gms.measurement")).build();
        FEATURE_ROLLOUT_FLAG = build.booleanFlag("measurement.client.firebase_feature_rollout.v1.enable", true);
    }

    @Override // app.measurement.FlagSnapshot
    public final boolean get() {
        return ((Boolean) FEATURE_ROLLOUT_FLAG.get()).booleanValue();
    }

    @Override // app.measurement.FlagSnapshot
    public final boolean isSupported() {
        return true;
    }
}
