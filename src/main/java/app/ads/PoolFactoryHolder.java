package app.ads;

/** Holds the one PoolFactory, made when the class initializes. */
public final class PoolFactoryHolder {
    public static final PoolFactory INSTANCE = new PoolFactory();

    public static PoolFactory getInstance() {
        return INSTANCE;
    }
}
