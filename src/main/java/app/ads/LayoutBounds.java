/*
 * Immutable record of a name, width, height, and left and top padding. The version and marker
 * constructor arguments are not stored.
 */
package app.ads;

public final class LayoutBounds {
    public final String name;
    public final int width;
    public final int height;
    public final int paddingLeft;
    public final int paddingTop;

    public LayoutBounds(String name, int version, int width, int height, int paddingLeft, int paddingTop, PlaceholderA2 marker) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
    }
}
