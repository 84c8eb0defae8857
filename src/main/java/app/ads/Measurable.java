/*
 * Reports three integer extents: width, height and depth.
 */
package app.ads;

public interface Measurable {
    int getWidth();

    int getHeight();

    int getDepth();
}
