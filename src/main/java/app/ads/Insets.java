/*
 * Immutable holder of four int edge values, given to the constructor in left, top, right, bottom
 * order.
 */
package app.ads;

public final class Insets {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Insets(int i, int i2, int i3, int i4) {
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
    }
}
