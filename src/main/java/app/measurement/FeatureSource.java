package app.measurement;

/**
 * The session stitching feature: whether this build has it, and its two remote flags.
 */
public interface FeatureSource {
    boolean isSupported();

    boolean isFeatureAEnabled();

    boolean isFeatureBEnabled();
}
