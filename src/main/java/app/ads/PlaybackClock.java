package app.ads;

/** A clock that a renderer keeps, giving the playback position it has reached. */
public interface PlaybackClock {
    /** The position the clock has reached, in microseconds. */
    long getPositionUs();

    /** Asks for the speed and pitch to play at; returns those the clock now plays at. */
    PlaybackParameters setPlaybackParameters(PlaybackParameters playbackParameters);

    PlaybackParameters getPlaybackParameters();
}
