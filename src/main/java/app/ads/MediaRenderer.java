package app.ads;

/**
 * A media track renderer.
 */
public interface MediaRenderer extends MessageTarget {

  String getName();

  int getTrackType();

  CapabilityInfo getCapabilities();

  int getState();

  long getReadingPosition();

  /**
   * enable, render, resetPosition and setPlaybackSpeed declare RendererException; replaceStream
   * declares none, so implementations cannot throw checked exceptions from it.
   */
  void enable(RendererSettings settings, TrackFormat[] formats, TrackSampleStream stream, long positionUs,
      boolean joining, boolean mayRenderStartOfStream, long startPositionUs, long offsetUs)
      throws RendererException;

  void replaceStream(TrackFormat[] formats, TrackSampleStream stream, long startPositionUs, long offsetUs);

  TrackSampleStream getStream();

  /**
   * Throws StreamException, not RendererException.
   */
  void maybeThrowError() throws StreamException;

  boolean hasReadStreamToEnd();

  void setCurrentStreamFinal();

  boolean isCurrentStreamFinal();

  void stop();

  void disable();

  PlaybackClock getMediaClock();

  void handleMessage(int messageType, LogSessionWrapper message);

  void render(long positionUs, long elapsedRealtimeUs) throws RendererException;

  boolean isSourceReady();

  boolean isEnded();

  void release();

  void resetPosition(long newPositionUs) throws RendererException;

  void reset();

  void setPlaybackSpeed(float speed, float targetSpeed) throws RendererException;
}
