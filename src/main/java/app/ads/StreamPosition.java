package app.ads;

/** A position in a stream that a load event reports. */
public final class StreamPosition {
}
