package app.ads;

/** What a player tells of its playback: state, timeline, tracks and positions in milliseconds. */
public interface PlayerApi {
    Timeline getTimeline();

    int getPlaybackState();

    void seekTo(int mediaItemIndex, long positionMs);

    int getVideoScalingMode();

    long getCurrentPosition();

    boolean isPlayingAd();

    int getCurrentAdGroupIndex();

    int getCurrentAdIndexInAdGroup();

    int getCurrentMediaItemIndex();

    int getCurrentPeriodIndex();

    boolean getPlayWhenReady();

    int getPlaybackSuppressionReason();

    TrackGroupArray getCurrentTracks();

    long getDuration();

    long getTotalBufferedDuration();

    boolean isLoading();
}
