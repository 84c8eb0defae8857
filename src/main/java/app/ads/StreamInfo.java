/*
 * Declares a query view of playback state: the timeline, period and ad indices, positions and
 * duration, and status and mode values. It also declares a single seek taking an index and a long
 * value.
 */
package app.ads;

public interface StreamInfo {
  StreamState getState();

  int getIndex();

  void seek(int index, long value);

  int getItemIndex();

  long getPosition();

  boolean isActive();

  int getStatus();

  boolean isReady();

  int getMode();

  int getGroup();

  int getSlot();

  boolean isEnabled();

  int getReason();

  TrackInfo getTracks();

  long getBufferedPosition();

  long getDuration();

  boolean isRunning();

  boolean isLive();

  boolean isSeekable();

  Timeline getCurrentTimeline();

  int getCurrentPeriodIndex();

  boolean isPlayingAd();

  /** The content position in milliseconds. */
  long getContentPosition();

  int getCurrentAdGroupIndex();

  int getCurrentAdIndexInAdGroup();
}
