package app.ads;

/** A source that a {@link PlaybackRateState} may be built from; the state reads nothing of it. */
public final class PlaybackRateSource {
}
