package app.measurement;

/**
 * A feature's remote flag, and whether this build has the feature.
 */
public interface FeatureState {
    boolean invoke();

    boolean isAvailable();
}
