package app.ads;

/** The media period that a {@link TrackPosition} belongs to. */
public final class CachedValue {
}
