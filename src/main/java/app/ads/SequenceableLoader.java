package app.ads;

/** A loader that loads in order, asked to continue up to a playback position. */
public interface SequenceableLoader {
    /** Asks the loader to load on; returns whether it made progress. */
    boolean continueLoading(long positionUs);

    /** The position the next load starts at, or Long.MIN_VALUE when loading has finished. */
    long getNextLoadPositionUs();

    /** The position up to which data is buffered, or Long.MIN_VALUE at the end of the source. */
    long getBufferedPositionUs();
}
