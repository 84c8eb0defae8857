/*
 * Contract for a per-track renderer driven by a player. The player enables it with formats, a
 * stream and an offset, calls render and seek with positions, then disables or resets it. It is
 * also a MessageTarget and reports its track type, state, media clock and stream details;
 * replaceStream, render and seek may throw PlaybackError.
 */
package app.ads;

public interface PlayerSession extends MessageTarget {
    int getTrackType();

    int getState();

    void setIndex(int index);

    void enable(
        Format[] formats,
        StreamChannel stream,
        long offsetUs);

    void disable();

    void prepare();

    void maybeThrowStreamError();

    boolean isSourceReady();

    boolean isEnded();

    boolean isCurrentStreamFinal();

    void reset();

    StreamChannel getStream();

    void replaceStream(ZeroIdentifier config, Format[] formats, StreamChannel stream, long positionUs, boolean joining, long offsetUs) throws PlaybackError;

    boolean hasReadStreamToEnd();

    PlaybackClock getMediaClock();

    void setCurrentStreamFinal();

    void render(
        long positionUs,
        long elapsedRealtimeUs) throws PlaybackError;

    void seek(long positionUs) throws PlaybackError;

    StreamInfo getStreamInfo();
}
