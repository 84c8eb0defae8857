/*
 * Holds a mute flag and a volume behind synchronized accessors, and separately computes the
 * device's music-stream volume as a fraction of its maximum.
 */
package ads.core;

import android.content.Context;
import android.media.AudioManager;

public final class VolumeController {
  public boolean muted = false;
  public float volume = 1.0f;

  /**
   * Gets the current device volume ratio, with respect to it's Max volume. If it's 0, returns 0.
   */
  public static float getDeviceVolume(Context context) {
    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    // A missing audio service reports 0, the same as a silent device.
    if (null == audioManager) {
      return 0;
    }
    float deviceVolume;
    int audioVolumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    int audioVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    // A maximum of 0 is treated as silent instead of dividing by zero. Otherwise, for example, 5
    // of 15 gives about 0.33.
    if (audioVolumeMax == 0) {
      deviceVolume = 0;
    } else {
      deviceVolume = (float) audioVolume / audioVolumeMax;
    }
    return deviceVolume;
  }

  public synchronized void setVolume(float volume) {
    this.volume = volume;
  }

  public synchronized float getVolume() {
    // A negative volume means unset, and getVolume then reports full volume, 1.0.
    if (hasVolume()) {
      return volume;
    } else {
      return 1.0f;
    }
  }

  public synchronized boolean hasVolume() {
    return this.volume >= 0.0f;
  }

  public synchronized void setMuted(boolean muted) {
    this.muted = muted;
  }

  public synchronized boolean isMuted() {
    return this.muted;
  }
}
