package app.measurement;

/**
 * A feature's remote flag, and whether this build supports the feature.
 */
public interface FlagSnapshot {
    boolean get();

    boolean isSupported();
}
