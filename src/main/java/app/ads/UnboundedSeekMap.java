/*
 * Reports a duration of -1 and maps seek times to byte positions through the base class's seekTo,
 * passing false as its last constructor argument.
 */
package app.ads;

/** A {@link SeekMap} whose duration is not known. */
public final class UnboundedSeekMap extends SeekMapBase implements SeekMap {

  public UnboundedSeekMap(
      long firstFramePosition, long inputLength, TrackFormat format, boolean mimicSinglePoint) {
    super(firstFramePosition, inputLength, format.frameSize, format.sampleCount, false);
  }
  @Override
  public final long getDurationUs() {
    return -1;
  }
  @Override
  public final long getPosition(long timeUs) {
    return seekTo(timeUs);
  }
}
