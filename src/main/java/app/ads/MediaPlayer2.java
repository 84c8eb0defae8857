/*
 * Declares the operations a media player implementation must provide: listener registration, the
 * video surface, seeking, position, duration and buffering queries, playback and volume control,
 * looping and repeat settings, data sources, and reset and release. Two static atomic counters are
 * shared by every subclass and read through static getters.
 */
package app.ads;

import android.net.Uri;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class MediaPlayer2 {
  public abstract void addListener(MediaPlayerListener listener);

  public abstract void setVideoSurface(Surface surface, boolean requestLayout);

  public abstract int getSelectedTrack();

  public abstract void seekTo(long positionMs);

  public abstract long getCurrentPosition();

  public abstract long getDuration();

  public abstract long getBufferedPosition();

  public abstract long getBitrate();

  public abstract boolean isPlaying();

  public abstract void setPlayWhenReady(boolean playWhenReady);

  public abstract void setAudioSessionId(int audioSessionId);

  public abstract void setVolume(float volume, boolean shouldDuck);

  public abstract int getState();

  public abstract void setMuted(boolean muteState);

  public abstract void setLooping(int repeatCount);

  public abstract void setRepeatMode(int repeatMode);

  public abstract void setBufferSize(int durationMs);

  public abstract long getBufferSize();

  public abstract long getTimestamp();

  public abstract long getBytesRead();

  public abstract void setScalingMode(int contentScale);

  public abstract void reset();

  public abstract void release();

  public abstract void setDataSource(Uri[] uriArray, String customData);

  public abstract void setDataSourceBuffer(Uri[] uriArray, String customData, ByteBuffer segment, boolean isInitial);

  /**
   * AtomicInteger keeps reads and updates of these counters consistent across threads without a
   * lock. Each getter below returns a snapshot that may change right after it is read.
   */
  public static final AtomicInteger createdCount = new AtomicInteger(0);

  public static final AtomicInteger releasedCount = new AtomicInteger(0);

  public static int getReleasedCount() {
    return releasedCount.get();
  }

  public static int getCreatedCount() {
    return createdCount.get();
  }
}
