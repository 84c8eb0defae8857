package app.ads;

/**
 * Boolean flags that are all off by default. The strings are their lookup keys.
 */
public final class FeatureFlags2 {
    public static final FlagValue2 forceDynamiteLoadingEnabled =
            FlagValue2.ofBoolean("gad:force_dynamite_loading_enabled", false);
    public static final FlagValue2 forceLocalLoadingEnabled =
            FlagValue2.ofBoolean("gad:force_local_loading_enabled", false);
    public static final FlagValue2 sdkCsiWriteToFile =
            FlagValue2.ofBoolean("gads:sdk_csi_write_to_file", false);
}
