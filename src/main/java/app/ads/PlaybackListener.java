/*
 * Callback interface for seek requests, time updates and events carrying info bits.
 */
package app.ads;

public interface PlaybackListener {
    boolean onSeek(ExtractorInput extractor, long offset);

    void onTimeUpdate(long timeUs);

    void onEvent(int infoBits, long data);
}
