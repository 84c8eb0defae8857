/*
 * Holds one track's info, callback and output. It creates an EventBridge only when the format's
 * metadataTitle equals "audio/true-hd"; otherwise trueHdReader is null.
 */
package app.ads;

public final class TrackHolder {

  public final ConfigArgs trackInfo;
  public final TrackCallback callback;
  public final TrackOutput bufferPool;
  public final EventBridge trueHdReader;
  public int lastSampleIndex;
  public TrackHolder(ConfigArgs trackSectionInfo, TrackCallback callback, TrackOutput output) {
    this.trackInfo = trackSectionInfo;
    this.callback = callback;
    this.bufferPool = output;
    this.trueHdReader = "audio/true-hd".equals(trackSectionInfo.format.metadataTitle) ? new EventBridge()
        : null;
  }
}
