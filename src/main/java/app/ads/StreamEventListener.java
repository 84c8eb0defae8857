/*
 * Listener interface for stream loading and playback events, most of them tagged with the
 * StreamSource they came from.
 */
package app.ads;

import java.io.IOException;

/**
 * Listener for playback events.
 */
public interface StreamEventListener {

  /**
   * Reports a move from one stream position to another together with an integer reason.
   */
  void onLoadStarted(StreamSource streamSource, StreamPosition oldPosition,
      StreamPosition newPosition, int reason);

  /**
   * The final flag tells whether the IOException also caused a playback error.
   */
  void onLoadError(StreamSource streamSource,
      LoadEventInfo loadEventInfo, LoadData mediaLoadData, IOException e, boolean causePlaybackError);

  void onUpstreamDiscarded(StreamSource streamSource, int value);

  void onDownstreamFormatChanged(StreamSource streamSource, DataSource dataSource);

  void onBytesLoaded(StreamSource streamSource, int value, long first,
      long second);

  void onDrmKeysLoaded(StreamSource streamSource, DrmInfo drmInfo);

  void onMediaInfo(Player player, PlayerEvents events);

  void onBufferedPosition(StreamSource streamSource, int value, long time);

  void onLoadCanceled(StreamSource streamSource, Object obj, long time);

  /**
   * Takes the same parameters as onLoadStartedWithFormat: the source, its Format and the
   * CodecInfo.
   */
  void onLoadCompleted(StreamSource streamSource,
      Format format, CodecInfo decoderInfo);

  void onSeekDiscarded(StreamSource streamSource, PlaybackUpdate update);

  /**
   * Unlike onLoadCanceled, which takes an object and a time, this variant carries the LoadData.
   */
  void onLoadCancelled(StreamSource streamSource, LoadData mediaLoadData);

  void onLoadStartedWithFormat(StreamSource streamSource,
      Format format, CodecInfo decoderInfo);

}
