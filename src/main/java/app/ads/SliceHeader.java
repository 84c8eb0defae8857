package app.ads;

/**
 * The header of an H.264 slice, which {@link TrackState} keeps for the current and the previous
 * slice; none of its fields is read yet.
 */
public final class SliceHeader {
}
