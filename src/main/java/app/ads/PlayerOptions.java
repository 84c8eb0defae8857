package app.ads;

import android.os.Looper;

/** What a {@link PlayerCore} is built from: its renderers, track selector, load control and looper. */
public final class PlayerOptions {
    public final PlayerSession[] renderers;
    public final TrackSelector trackSelector;
    public final LoadController loadControl;
    /** The looper the player works on; null for a thread of its own. */
    public final Looper looper;
    public final int videoScalingMode;

    public PlayerOptions(PlayerSession[] renderers, TrackSelector trackSelector, LoadController loadControl, Looper looper,
            int videoScalingMode) {
        this.renderers = renderers;
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
        this.looper = looper;
        this.videoScalingMode = videoScalingMode;
    }
}
