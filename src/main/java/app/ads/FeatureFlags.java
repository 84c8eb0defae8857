package app.ads;

public final class FeatureFlags {
    public static boolean isEnabled() {
        return false;
    }
}
