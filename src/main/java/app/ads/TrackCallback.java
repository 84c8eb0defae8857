package app.ads;

/** The sample table of an MP4 track: each sample's offset, size, time and key frame mark, in decoding order. */
public final class TrackCallback {
    public final long[] offsets;
    public final int[] sizes;
    public final long[] timesUs;
    public final boolean[] keyFrames;

    public TrackCallback(long[] offsets, int[] sizes, long[] timesUs, boolean[] keyFrames) {
        this.offsets = offsets;
        this.sizes = sizes;
        this.timesUs = timesUs;
        this.keyFrames = keyFrames;
    }
}
