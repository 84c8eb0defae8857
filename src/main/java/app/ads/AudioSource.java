/*
 * Declares a media period that adds buffered position, track format, seeking, stream processing,
 * sample reading and event scheduling, and restates the loading methods it inherits from
 * MediaPeriod.
 */
package app.ads;

public interface AudioSource extends MediaPeriod {

  long getBufferedPosition();

  TrackGroupArray getFormat();

  @Override
  long getLoadedPosition();

  @Override
  void updateLoadPosition(long positionUs);

  @Override
  boolean requestLoad(long positionUs);

  @Override
  boolean isLoading();

  @Override
  long getNextLoadPosition();

  long seekOffset(long positionUs);

  long processStreams(
    TrackSelection[] trackSelections,
    boolean[] mayRetainStreamFlags,
    SampleStream[] streams,
    boolean[] streamResetFlags,
    long positionUs);

  void reset();

  void setCurrentPosition(long positionUs, boolean playWhenReady);

  long readSamples(long positionUs, DecoderInputBuffer buffer);

  void scheduleEvent(ScheduledEvent event, long delayUs);
}
