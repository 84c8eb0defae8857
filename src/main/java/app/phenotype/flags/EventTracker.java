package app.phenotype.flags;

/**
 * Told when the flag values of a content provider have changed.
 */
public interface EventTracker {
    void onChange();
}
