package adsapi;

/**
 * The size of a banner in dp. INVALID stands for a size that cannot be worked out.
 */
public final class AdSize {
    public static final AdSize INVALID = new AdSize(0, 0);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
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
