package app.ads;

/** Gates of an interstitial's load: ENABLED with the render flag lets it load off the main thread. */
public final class FeatureGates {
    public static final Flag ENABLED = Flag.ofBoolean("feature_gates_enabled", false);
}
