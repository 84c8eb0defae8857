/*
 * Declares three boolean flags, each off by default, looked up under the given keys.
 */
package app.ads;

public final class FeatureFlags2 {
    public static final Flag forceDynamiteLoadingEnabled =
            Flag.ofBoolean("gad:force_dynamite_loading_enabled", false);
    public static final Flag forceLocalLoadingEnabled =
            Flag.ofBoolean("gad:force_local_loading_enabled", false);
    public static final Flag sdkCsiWriteToFile =
            Flag.ofBoolean("gads:sdk_csi_write_to_file", false);
}
