package app.ads;

public final class FeatureFlags {
    /** Whether a view's visibility tracking may start after DELAY_MILLIS (ViewVisibilityTracker). */
    public static final Flag DELAY_ENABLED = Flag.ofBoolean("view_tracking_delay_enabled", false);
    public static final Flag DELAY_MILLIS = Flag.ofLong("view_tracking_delay_millis", 0L);

    public static boolean isEnabled() {
        return false;
    }
}
