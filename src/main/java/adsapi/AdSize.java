package adsapi;

/**
 * The size of a banner in dp. INVALID stands for a size that cannot be worked out.
 */
public final class AdSize {
    public static final AdSize INVALID = new AdSize(0, 0);
    /** The box a banner shows its error in. */
    public static final AdSize ERROR_SIZE = new AdSize(320, 50);
    /** A banner as high as its content; its dimensions are markers, not dp. */
    public static final AdSize FLUID = new AdSize(-1, -1);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The size an ad manager reports: fluid by its format, else its dp. */
    public static AdSize create(int width, int height, String format) {
        return "fluid".equals(format) ? FLUID : new AdSize(width, height);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AdSize)) {
            return false;
        }
        AdSize that = (AdSize) other;
        return this.width == that.width && this.height == that.height;
    }

    @Override
    public int hashCode() {
        return 31 * this.width + this.height;
    }
}
