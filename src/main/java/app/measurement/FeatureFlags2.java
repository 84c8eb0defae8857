package app.measurement;

public final class FeatureFlags2 implements FlagsSource {
    public static final FeatureFlags2 INSTANCE = new FeatureFlags2();
    public final FlagsSource provider = ValueWrappers.memoize(ValueWrappers.wrap(new FeatureSourceImpl()));

    @Override
    public final FeatureSource getSource() {
        return (FeatureSource)this.provider.getSource();
    }

    public static boolean ensureFeatures() {
        INSTANCE.getSource().isSupported();
        return true;
    }

    public static boolean isFeatureA() {
        return INSTANCE.getSource().isFeatureAEnabled();
    }

    public static boolean isFeatureB() {
        return INSTANCE.getSource().isFeatureBEnabled();
    }
}
