package app.ads;

import android.view.Surface;

/**
 * The player behind {@link LegacyPlayer}: it plays one media source, set before prepare, through a
 * {@link DefaultPlaybackController} made from its options. It plays no ads and one media item, so
 * the item and period index are 0 and the ad indexes -1. Positions are in milliseconds.
 */
public final class PlayerCore {
    /** The reason a timeline change is told with when the source refreshed it. */
    public static final int CODE = 1;

    public final PlayerOptions options;
    public final LegacyPlayer player;
    public final DefaultPlaybackController controller;
    public MediaSource mediaSource;
    public Surface surface;
    public boolean playWhenReady;

    public PlayerCore(PlayerOptions options, LegacyPlayer player) {
        this.options = options;
        this.player = player;
        this.controller = new DefaultPlaybackController(options.renderers, options.trackSelector, options.loadControl,
                options.looper);
    }

    public void release() {
        controller.release();
    }

    public Timeline getTimeline() {
        return controller.timeline;
    }

    public int getPlaybackState() {
        return controller.getState();
    }

    /** Seeks within the one media item there is. */
    public void seekTo(int mediaItemIndex, long positionMs) {
        controller.seekTo(positionMs);
    }

    public int getVideoScalingMode() {
        return options.videoScalingMode;
    }

    public long getContentPosition() {
        return controller.getPosition();
    }

    public long getCurrentPosition() {
        return controller.getPosition();
    }

    public long getBufferedPosition() {
        return controller.getBufferedPosition();
    }

    public long getTotalBufferedDuration() {
        return Math.max(0, controller.getBufferedPosition() - controller.getPosition());
    }

    public long getDuration() {
        return controller.getDuration();
    }

    public boolean isPlayingAd() {
        return false;
    }

    public int getCurrentAdGroupIndex() {
        return -1;
    }

    public int getCurrentAdIndexInAdGroup() {
        return -1;
    }

    public int getCurrentMediaItemIndex() {
        return 0;
    }

    public int getCurrentPeriodIndex() {
        return 0;
    }

    public void addListener(PlayerListener listener) {
        controller.addListener(listener);
    }

    public void removeListener(PlayerListener listener) {
        controller.removeListener(listener);
    }

    public void setMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    /** Prepares the media source set last. */
    public void prepare() {
        controller.setPlaybackParams(mediaSource);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (playWhenReady) {
            controller.resume();
        } else {
            controller.pause();
        }
    }

    /** Starts playing and returns the state the player is in. */
    public int startAndGetState() {
        setPlayWhenReady(true);
        return controller.getState();
    }

    /** Playback is never held back by the player itself. */
    public int getPlaybackSuppressionReason() {
        return 0;
    }

    public TrackGroupArray getCurrentTracks() {
        return controller.trackGroups;
    }

    public TrackSelector getTrackSelector() {
        return options.trackSelector;
    }

    public boolean isLoading() {
        return controller.loading;
    }

    /** Volume from 0 to 1. */
    public void setVolume(float volume) {
        controller.setVolumeLevel(Math.round(volume * 100));
    }

    public void stopPlayback() {
        controller.stop();
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setRepeatMode(boolean repeat) {
        controller.setRepeatMode(repeat ? 1 : 0);
    }
}
