/*
 * Immutable value key pairing a width with a scale factor, with equality and hashing based on
 * both.
 */
package app.ads;

public final class ScaleKey {
    public final int width;
    public final float scale;

    public ScaleKey(int width, float scale) {
        this.width = width;
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ScaleKey.class == obj.getClass()) {
            ScaleKey scaleKey = (ScaleKey) obj;
            // Float.compare makes NaN equal to NaN and tells 0.0f apart from -0.0f, which matches
            // floatToIntBits in hashCode.
            return this.width == scaleKey.width && Float.compare(this.scale, scaleKey.scale) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: width 0 and scale 0.0f give 527 * 31 = 16337.
        return (527 + this.width) * 31 + Float.floatToIntBits(this.scale);
    }
}
