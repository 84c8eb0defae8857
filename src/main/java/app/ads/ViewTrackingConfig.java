package app.ads;

/** How a ViewVisibilityTracker starts tracking a view: at once, or after the flagged delay. */
public final class ViewTrackingConfig {
    public final boolean useDelay;

    public ViewTrackingConfig(boolean useDelay) {
        this.useDelay = useDelay;
    }
}
