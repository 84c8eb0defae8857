package app.ads;

/** Holds the one ConfigSupplier2, made when the class initializes. */
public final class ConfigSupplier2Holder {
    public static final ConfigSupplier2 INSTANCE = new ConfigSupplier2();

    public static ConfigSupplier2 instance() {
        return INSTANCE;
    }
}
