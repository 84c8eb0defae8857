package ads.common;

import adsapi.AdSize;

/** The banner sizes a mediation adapter is asked for, made from the ad client's size holder. */
public final class AdSizeFactory {
    private AdSizeFactory() {
    }

    /** A fluid banner is as high as its content, whatever size the holder gives. */
    public static AdSize createFluid(int width, int height) {
        return AdSize.FLUID;
    }

    public static AdSize createAnchored(int width, int height, boolean orientation) {
        return new AdSize(width, height);
    }

    public static AdSize createInterscroller(int width, int height) {
        return new AdSize(width, height);
    }
}
