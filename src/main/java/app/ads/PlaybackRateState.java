/*
 * Mutable holder for a frame count, a speed and a mode, all starting at default values.
 */
package app.ads;

public final class PlaybackRateState {
  public int frameCount;
  public float speed;
  public int mode;

  public PlaybackRateState() {}

  public PlaybackRateState(PlaybackRateSource source) {}
}
