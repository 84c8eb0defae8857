package app.ads;

/** Holds the one ProviderFactory, made when the class initializes. */
public final class ProviderFactoryHolder {
    public static final ProviderFactory INSTANCE = new ProviderFactory();

    public static ProviderFactory getInstance() {
        return INSTANCE;
    }
}
