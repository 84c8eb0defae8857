/*
 * A seek map for media that cannot seek: it reports a fixed duration and answers every time with
 * the same pair of start points.
 */
package app.ads;

/** A seek map that cannot seek: every time maps to the start position. */
public class SeekMapBase implements SeekableSource {
    private final long durationUs;
    private final TwoPartKey startPoints;

    public SeekMapBase(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        // Position 0 reuses SeekPoint.START; otherwise the point sits at time 0 and the given byte
        // position.
        SeekPoint start = startPosition == 0 ? SeekPoint.START : new SeekPoint(0, startPosition);
        this.startPoints = new TwoPartKey(start, start);
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public TwoPartKey getSeekPoints(long timeUs) {
        return startPoints;
    }
}
