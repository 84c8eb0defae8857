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
   * enable, render, resetPosition and setPlaybackSpeed declare PlaybackError; replaceStream
   * declares none, so implementations cannot throw checked exceptions from it.
   */
  void enable(ZeroIdentifier settings, Format[] formats, SampleStream stream, long positionUs,
      boolean joining, boolean mayRenderStartOfStream, long startPositionUs, long offsetUs)
      throws PlaybackError;

  void replaceStream(Format[] formats, SampleStream stream, long startPositionUs, long offsetUs);

  SampleStream getStream();

  /**
   * Throws SampleException, not PlaybackError.
   */
  void maybeThrowError() throws SampleException;

  boolean hasReadStreamToEnd();

  void setCurrentStreamFinal();

  boolean isCurrentStreamFinal();

  void stop();

  void disable();

  PlaybackClock getMediaClock();

  void handleMessage(int messageType, LogSessionWrapper message);

  void render(long positionUs, long elapsedRealtimeUs) throws PlaybackError;

  boolean isSourceReady();

  boolean isEnded();

  void release();

  void resetPosition(long newPositionUs) throws PlaybackError;

  void reset();

  void setPlaybackSpeed(float speed, float targetSpeed) throws PlaybackError;

  /** Moves a renderer that has no stream (state 0) back to its first state. */
  void prepare();

  /** Starts rendering (state 1 to 2). */
  void start();

  /** Gives the renderer its index among the player's renderers and the session it plays in. */
  void init(int index, LogSessionWrapper clock);

  /** Handles a message of the player (its type and payload). */
  void handleMessage2(int messageType, Object message) throws PlaybackError;
}
