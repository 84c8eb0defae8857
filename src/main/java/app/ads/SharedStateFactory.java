package app.ads;

/** Provides a new HasherHolder on each get (the hasher of the app component's CuiMonitor). */
public final class SharedStateFactory implements Provider3 {
    private static final SharedStateFactory INSTANCE = new SharedStateFactory();

    public static SharedStateFactory instance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new HasherHolder();
    }
}
