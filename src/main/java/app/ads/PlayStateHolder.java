package app.ads;

/** A player's play state as {@link PlayStateCallback} hands it to its listeners. */
public final class PlayStateHolder {
    public boolean playWhenReady;
    public int playbackState;
}
