package app.ads;

/** Holds the one DefaultSettingsSupplier, made when the class initializes. */
public final class DefaultSettingsHolder {
    public static final DefaultSettingsSupplier INSTANCE = new DefaultSettingsSupplier();

    public static DefaultSettingsSupplier getInstance() {
        return INSTANCE;
    }
}
