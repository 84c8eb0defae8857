/*
 * Immutable value holding a position, a width and a pixel density, compared field by field. ZERO
 * sets density to 1, not 0.
 */
package app.ads;

public final class ViewportMetrics {
    public static final Factory CONVERTER = Converters.INSTANCE;
    public final int x, y;
    public final int width;
    public final float density;
    public static final ViewportMetrics ZERO = new ViewportMetrics(0, 0, 0, 1);

    public ViewportMetrics(int x, int y, int width, float density) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.density = density;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ViewportMetrics)) {
            return false;
        }
        ViewportMetrics that = (ViewportMetrics) o;
        return x == that.x &&
                y == that.y &&
                width == that.width &&
                density == that.density;
    }

    @Override
    public int hashCode() {

        // Worked example for ZERO: 7 becomes 217, then 6727, then 208537; 31 times that is
        // 6464647, and adding the bits of 1.0f (1065353216) gives 1071817863.
        int result = 7;
        result = 31 * result + x;
        result = 31 * result + y;
        result = 31 * result + width;
        result = 31 * result + Float.floatToRawIntBits(density);
        return result;
    }
}
