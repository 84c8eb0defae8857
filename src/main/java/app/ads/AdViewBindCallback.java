package app.ads;

/**
 * The resize listener of a bound ad web view: a resize or its end changes what of the ad is
 * visible, so the initializer's viewability check runs again.
 */
public final class AdViewBindCallback implements ResizeListener {
    public final AdViewInitializer initializer;

    public AdViewBindCallback(AdViewInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public final void onResized(int x, int y, int width, int height) {
        initializer.viewabilityChecker.onReady();
    }

    @Override
    public final void onResizeClosed() {
        initializer.viewabilityChecker.onReady();
    }
}
