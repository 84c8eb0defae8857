package tasks;

/**
 * Marks constructors meant for this package's own use; callers pass null.
 */
public final class AccessMarker {
    private AccessMarker() {
    }
}
