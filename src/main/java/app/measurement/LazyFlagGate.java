package app.measurement;

public final class LazyFlagGate implements FlagsSource {
    public static final LazyFlagGate INSTANCE = new LazyFlagGate();
    public final FlagsSource supplier;
    
    public static boolean isAllowed() {
        return INSTANCE.get().isAllowed();
    }
    
    @Override
    public final FlagSnapshot get() {
        return (FlagSnapshot) this.supplier.get();
    }
    
    public LazyFlagGate() {
        FlagsSource wrapFactory = ValueWrappers.wrapFactory(new FeatureRolloutFlag());
        this.supplier = ValueWrappers.memoize(wrapFactory);
    }

    public static boolean initializeAndCheck() {
        INSTANCE.get().load();
        return true;
    }
}
