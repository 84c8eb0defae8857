/*
 * Pairs a track with a byte offset for one range of samples.
 */
package app.ads;

public final class SampleRange {
    public final Timeline track;
    public final long offset;
    public final int index;

    public SampleRange(Timeline track, int index, long offset) {
        this.track = track;
        this.index = 0;
        this.offset = offset;
    }
}
