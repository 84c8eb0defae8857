package app.ads;

/** A change of playback that discarded a seek. */
public final class PlaybackUpdate {
}
