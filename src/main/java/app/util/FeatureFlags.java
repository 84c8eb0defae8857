package app.util;

/** Feature flag check that is always off. */
public class FeatureFlags {

    public static boolean isEnabled() {
        // Always false, so every check guarded by this flag takes the off path.
        return false;
    }
}
