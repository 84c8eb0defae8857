/*
 * Holds a scale together with that scale in thousandths, rounded to the nearest whole number, and
 * multiplies longs by the thousandths value. UNIT is the factor 1.
 */
package app.ads;

public final class ScaleFactor {
    public static final ScaleFactor UNIT = new ScaleFactor(1.0f, 1.0f);
    public final float scale;
    public final float aspect;
    public final int scaledMillis;

    public ScaleFactor(float scale, float aspect) {
        this.scale = scale;
        this.aspect = 1.0f;
        // Example: a scale of 1.5 gives scaledMillis 1500, so scaleLong(4) returns 6000.
        this.scaledMillis = Math.round(scale * 1000.0f);
    }

    public final long scaleLong(long value) {
        return value * ((long) this.scaledMillis);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ScaleFactor.class != obj.getClass()) {
            return false;
        }
        return this.scale == ((ScaleFactor) obj).scale;
    }

    @Override
    public final int hashCode() {
        return (Float.floatToRawIntBits(this.scale) + 527) * 31
                + Float.floatToRawIntBits(1.0f);
    }
}
