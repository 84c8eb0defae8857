package app.measurement;

public final class LazyFeatureGate implements FlagsSource {
    public static final LazyFeatureGate INSTANCE = new LazyFeatureGate();
    public final FlagsSource supplier;

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    public LazyFeatureGate() {
        FlagsSource wrapFactory = ValueWrappers.wrapFactory(new ProviderFactory());
        this.supplier = ValueWrappers.memoize(wrapFactory);
    }

    @Override
    public final FlagProvider get() {
        return (FlagProvider) supplier.get();
    }
}
