package app.ads;

/**
 * Marks the constructor of ContextInfo that takes a builder; never instantiated, callers pass null.
 */
public final class ContextInfoMarker {
    private ContextInfoMarker() {
    }
}
