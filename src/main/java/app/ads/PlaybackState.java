package app.ads;

/** The player's playback state, whose updates {@link StateFlags} collects. */
public final class PlaybackState {
    public Timeline timeline;
}
