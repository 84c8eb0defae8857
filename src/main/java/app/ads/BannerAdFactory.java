/*
 * Provides the banner ad format on each get. create returns the instance held by
 * BannerAdFactoryHolder.
 */
package app.ads;

public final class BannerAdFactory implements Provider3 {

    @Override
    public final Object get() {
        AdFormat format = AdFormat.BANNER;
        Checks.checkNotNull(format);
        return format;
    }

    public static BannerAdFactory create() {
        return BannerAdFactoryHolder.instance();
    }
}
