/*
 * Reports a source's duration in microseconds, whether it can seek, and the seek points for a
 * given time.
 */
package app.ads;

public interface SeekableSource {
    TwoPartKey getSeekPoints(long timeUs);

    long getDurationUs();

    boolean isSeekable();
}
