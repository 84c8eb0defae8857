package app.ads;

/** The speed and pitch a player plays at. */
public final class PlaybackParameters {
}
