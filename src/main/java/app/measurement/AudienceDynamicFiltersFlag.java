package app.measurement;

public final class AudienceDynamicFiltersFlag implements FeatureState {
    public static final FlagValue audienceFilterFlag = new FlagsBuilder(ConfigNamespace.forPackage("com.google.android.gms.measurement")).configure().prepare().createBooleanFlag("measurement.audience.dynamic_filters.oob_fix", true);

    @Override
    public final boolean invoke() {
        return ((Boolean) audienceFilterFlag.get()).booleanValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
