package app.ads;

/** Holds the one BannerAdFactory, made when the class initializes. */
public final class BannerAdFactoryHolder {
    public static final BannerAdFactory INSTANCE = new BannerAdFactory();

    public static BannerAdFactory instance() {
        return INSTANCE;
    }
}
