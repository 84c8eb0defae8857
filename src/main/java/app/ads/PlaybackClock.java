package app.ads;

/** A clock that a renderer keeps, giving the playback position it has reached. */
public interface PlaybackClock {
}
