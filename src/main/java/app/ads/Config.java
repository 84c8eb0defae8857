package app.ads;

/** The ad size configuration that an ad host or web view is laid out with. */
public final class Config {
    public final int width;
    public final int height;
    public final boolean interstitial;
    public final boolean customFormat;
    /** Parameters every CSI event made under this configuration carries (CallContext). */
    public final java.util.Map metadata = new java.util.HashMap();

    public Config(int width, int height, boolean interstitial, boolean customFormat) {
        this.width = width;
        this.height = height;
        this.interstitial = interstitial;
        this.customFormat = customFormat;
    }

    /** A configuration without a size, not interstitial, not a custom format (the ad inspector's). */
    public static Config createDefault() {
        return new Config(0, 0, false, false);
    }

    /** A banner-like configuration of the given size in pixels (a resized web view's). */
    public static Config forSize(int width, int height) {
        return new Config(width, height, false, false);
    }

    /** The configuration of an ad of the given size, in pixels; a fluid size has no fixed format. */
    public static Config fromSize(ads.client.AdSizeHolder size) {
        return new Config(size.widthPixels, size.heightPixels, size.interstitial, size.fluid);
    }

    public final boolean isInterstitial() {
        return interstitial;
    }

    public final boolean isCustomFormat() {
        return customFormat;
    }

    public final java.util.Map getMetadata() {
        return metadata;
    }
}
