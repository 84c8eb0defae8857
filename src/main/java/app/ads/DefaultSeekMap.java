package app.ads;

/** Converts a seek's target time to the stream's time unchanged. */
public final class DefaultSeekMap {
}
