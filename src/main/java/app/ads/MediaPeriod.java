package app.ads;

/** A period of media: once prepared, it exposes track groups and streams of the selected tracks. */
public interface MediaPeriod extends SequenceableLoader {
    /** Prepares the period; the callback is told when it is prepared. */
    void prepare(MediaPeriodCallback callback, long positionUs);

    void maybeThrowPrepareError();

    TrackGroupArray getTrackGroups();

    /**
     * Sets the streams for the selections (null to disable): a stream that may not be kept is
     * replaced. Returns the position the streams start at.
     */
    long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, StreamChannel[] streams, boolean[] streamResetFlags, long positionUs);

    void discardBuffer(long positionUs);

    /** The position to continue from after a discontinuity, or -9223372036854775807 for none. */
    long readDiscontinuity();

    /** Seeks and returns the position actually sought to. */
    long seekToUs(long positionUs);
}
