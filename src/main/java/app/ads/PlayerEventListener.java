/*
 * Callback interface for player events, extending PlayerListener with one method per kind of
 * change. These cover loading, playback parameters, errors, shuffle and repeat modes, timeline and
 * tracks, and media items and transitions. They also cover metadata, playing state, volume and
 * video size, device info and position discontinuities. onPlayStateChanged and onSeekProcessed are
 * marked deprecated. None of the methods has a default body, so implementers supply all of them.
 */
package app.ads;

public interface PlayerEventListener extends PlayerListener {
   void onLoadingChanged(boolean isLoading);

   void onPlaybackParametersChanged(PlaybackParameters parameters);

   void onPlayerError(ViewportMetrics error);

   @Deprecated
   void onPlayStateChanged(boolean playWhenReady, int state);

   @Deprecated
   void onSeekProcessed();

   void onShuffleChanged(boolean enabled);

   void onTimelineChanged(Timeline timeline, int reason);

   void onTracksChanged(SampleSize tracks);

   void onMediaItemChanged(MediaItem mediaItem);

   void onMetadataReceived(KeyWrapper metadataOutput);

   void onPlaybackParametersUpdated(PlaybackParameters playbackParameters);

   void onIsPlayingChanged(boolean isPlaying);

   void onVolumeChanged(float volume);

   void onVideoSizeChanged(int width, int height);

   void onDeviceInfoChanged(DeviceInfo deviceInfo);

   void onPlaybackStateChanged(int state);

   void onPlayWhenReadyChanged(int playWhenReady, boolean success);

   void onRepeatModeChanged(int repeatMode);

   void onPlaylistMetadataChanged(ListWrapper metadata);

   void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason);

   void onDeviceVolumeChanged(boolean isDeviceMuted, int previousVolume);

   void onMediaItemTransition(MediaPeriodInfo mediaPeriodInfo, int reason);
}
