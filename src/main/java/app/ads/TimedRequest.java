/*
 * Seeker built from a DefaultSeekMap and a TsSeeker for the given stream type. It is fed the
 * playback position, the position plus one, the time left and fixed constants.
 */
package app.ads;

public final class TimedRequest extends SeekerBase {

  public TimedRequest(TimestampAdjuster dataSource, long playbackPositionUs, long playbackTimeLeft, int mp4aStreamType, int tsPacketSizeBytes) {
    super(
        new DefaultSeekMap(),
        new TsSeeker(mp4aStreamType, dataSource, 112800),
        playbackPositionUs, 0L, playbackPositionUs + 1L, 0L, playbackTimeLeft, 188L, 940
    );
  }
}
