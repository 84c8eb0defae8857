package app.ads;

/**
 * Told when an MRAID resize places the ad web view (position and size in pixels) and when the
 * resized view closes.
 */
public interface ResizeListener {
    void onResized(int x, int y, int width, int height);

    void onResizeClosed();
}
