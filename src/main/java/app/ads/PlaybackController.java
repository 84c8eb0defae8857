/*
 * Declares playback controls, volume and mute, listener registration, queue edits, repeat and
 * shuffle modes, and duration, position and state queries for a media player. The static helper
 * casts to the default implementation to deliver a looper message, so it accepts only that
 * implementation.
 */
package app.ads;

import android.os.Message;

public interface PlaybackController {

  void stop();

  void release();

  void pause();

  void resume();

  void seekTo(long positionMs);

  void setVolumeLevel(int level);

  void setMuted(boolean muted);

  void addListener(PlayerListener listener);

  void removeListener(PlayerListener listener);

  void addItems(MediaItem... items);

  void removeItems(MediaItem... items);

  void setRepeatMode(int mode);

  void setShuffleMode(int mode);

  void setPlaybackParams(MediaSource data);

  long getDuration();

  long getPosition();

  long getBufferedPosition();

  int getState();

  /** Runs a message of the player's playback looper on the player. */
  static void processMessage(PlaybackController player, Message message) {
    ((DefaultPlaybackController) player).processMessage(message);
  }
}
