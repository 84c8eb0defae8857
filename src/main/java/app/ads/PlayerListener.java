package app.ads;

/** Listens to a player. */
public interface PlayerListener {
    /** The timeline of the player's source changed; reason 1 means the source refreshed it. */
    void onTimelineChanged(Timeline timeline, int reason);

    /** The player's state: 1 idle, 2 buffering, 3 ready, 4 ended. */
    void onPlaybackStateChanged(int state);
}
