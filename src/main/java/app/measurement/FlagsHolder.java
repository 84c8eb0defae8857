package app.measurement;

public final class FlagsHolder implements FlagsSource {
    public static final FlagsHolder INSTANCE = new FlagsHolder();
    public final FlagsSource delegate = ValueWrappers.memoize(ValueWrappers.wrapFlag(new AudienceDynamicFiltersFlag()));

    public static boolean ensureEnabled() {
        INSTANCE.get().isAvailable();
        return true;
    }

    public static boolean isFlagEnabled() {
        return INSTANCE.get().invoke();
    }

    @Override
    public final FeatureState get() {
        return (FeatureState) delegate.get();
    }
}
